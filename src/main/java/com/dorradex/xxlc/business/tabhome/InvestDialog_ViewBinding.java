/*
 * Binds an InvestDialog's tip, title and two button views, routing clicks on both buttons through
 * debounced listeners to the dialog's single onClick, which tells them apart by view id. unbind
 * clears the fields and listeners and throws if called twice.
 */
package com.dorradex.xxlc.business.tabhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InvestDialog_ViewBinding<T extends InvestDialog> implements Unbinder {
    protected T target;
    private View posBtnView;
    private View nagBtnView;

    public InvestDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.signTip = finder.findRequiredViewAsType(source, R.id.signTip, "field 'signTip'", TextView.class);
        target.msgTitle = finder.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", TextView.class);
        // Each button is fetched once as a View, cast for the field, and kept so unbind can remove
        // the listener from that same view.
        View view = finder.findRequiredView(source, R.id.goin, "field 'posBtn' and method 'onClick'");
        target.posBtn = finder.castView(view, R.id.goin, "field 'posBtn'", TextView.class);
        this.posBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.cancel, "field 'nagBtn' and method 'onClick'");
        target.nagBtn = finder.castView(view2, R.id.cancel, "field 'nagBtn'", TextView.class);
        this.nagBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.signTip = null;
        t.msgTitle = null;
        t.posBtn = null;
        t.nagBtn = null;
        // The saved views are used here because the button fields were just nulled, and each
        // listener holds target until removed.
        this.posBtnView.setOnClickListener(null);
        this.posBtnView = null;
        this.nagBtnView.setOnClickListener(null);
        this.nagBtnView = null;
        this.target = null;
    }
}
