/*
 * Looks up AuthCompleteActivity's four views in the source and assigns them to the activity's
 * fields. It wires the next and stroll views to the activity's single onClick. unbind clears the
 * fields and both listeners and releases the target, so a second call throws.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class AuthCompleteActivity_ViewBinding<T extends AuthCompleteActivity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View nextView;
    private View strollView;

    public AuthCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'next' and method 'onClick'");
        target.next = finder.castView(view, R.id.tv_next, "field 'next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view to the same onClick, which switches on its
                // id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_stroll, "field 'stroll' and method 'onClick'");
        target.stroll = finder.castView(view, R.id.tv_stroll, "field 'stroll'", TextView.class);
        strollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.message = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
        target.back = finder.findRequiredViewAsType(source, R.id.return_back, "field 'back'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.next = null;
        target.stroll = null;
        target.message = null;
        target.back = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        strollView.setOnClickListener(null);
        strollView = null;

        this.target = null;
    }
}
