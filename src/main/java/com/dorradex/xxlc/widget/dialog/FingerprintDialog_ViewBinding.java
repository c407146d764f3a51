/*
 * Fills FingerprintDialog's three TextView fields from the source by id and routes clicks on the
 * cancel view to onCancelClick. unbind undoes both and can run only once.
 */
package com.dorradex.xxlc.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class FingerprintDialog_ViewBinding<T extends FingerprintDialog> implements Unbinder {
    protected T target;
    private View cancelView;

    public FingerprintDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.titleView = (TextView) finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.contentView = (TextView) finder.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
        // The cancel view is kept in cancelView as well as cast into the field, so unbind can
        // still remove its listener.
        View view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        this.cancelView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a single tap calls
        // onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.titleView = null;
            target.contentView = null;
            target.cancel = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.target = null;
        }
    }
}
