/*
 * Assigns InputDialog's twelve view fields from the source by id. It attaches click listeners to
 * four views (goin, cancel, iv_cancel and tv_complete), and all of them send the clicked view to
 * the single onClick(View), which tells them apart by id. References to those four views are held
 * here so unbind can detach the listeners. unbind also nulls each field and throws on a second
 * call.
 */
package com.dorradex.xxlc.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InputDialog_ViewBinding<T extends InputDialog> implements Unbinder {
    protected T target;
    /**
     * Clickable views kept only so unbind can remove their listeners. iv_cancel and tv_complete
     * have no field on the dialog, so these are the only references to them.
     */
    private View goinView;
    private View cancelView;
    private View ivCancelView;
    private View tvCompleteView;

    public InputDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.msgTitle = (TextView) finder.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", TextView.class);
        target.msgTitle2 = (TextView) finder.findRequiredViewAsType(source, R.id.msgTitle2, "field 'msgTitle2'", TextView.class);
        target.signTip = (EditText) finder.findRequiredViewAsType(source, R.id.signTip, "field 'signTip'", EditText.class);
        // findRequiredView throws with the given description when the id is missing, so every view
        // looked up here must exist in the dialog layout even while its panel is hidden.
        View view = finder.findRequiredView(source, R.id.goin, "field 'goin' and method 'onClick'");
        target.goin = (TextView) finder.castView(view, R.id.goin, "field 'goin'", TextView.class);
        this.goinView = view;
        // Each listener passes on the clicked view, so onClick's switch on view.getId() picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_Title = (TextView) finder.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
        target.tv_Title2 = (TextView) finder.findRequiredViewAsType(source, R.id.tv_Title2, "field 'tv_Title2'", TextView.class);
        target.tv_money = (TextView) finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_freeCount = (TextView) finder.findRequiredViewAsType(source, R.id.tv_freeCount, "field 'tv_freeCount'", TextView.class);
        target.et_password = (EditText) finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // No cast is needed because findRequiredViewAsType already returns the requested
        // LinearLayout type.
        target.ll_password = finder.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        target.ll_investPassword = finder.findRequiredViewAsType(source, R.id.ll_investPassword, "field 'll_investPassword'", LinearLayout.class);
        // Bound for its click only; the dialog has no field for this view.
        view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        this.ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        this.tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit the view references that were
        // already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.msgTitle = null;
            target.msgTitle2 = null;
            target.signTip = null;
            target.goin = null;
            target.cancel = null;
            target.tv_Title = null;
            target.tv_Title2 = null;
            target.tv_money = null;
            target.tv_freeCount = null;
            target.et_password = null;
            target.ll_password = null;
            target.ll_investPassword = null;
            // Listeners are removed before the references are dropped, so a later click cannot
            // reach the released dialog.
            this.goinView.setOnClickListener(null);
            this.goinView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.ivCancelView.setOnClickListener(null);
            this.ivCancelView = null;
            this.tvCompleteView.setOnClickListener(null);
            this.tvCompleteView = null;
            this.target = null;
        }
    }
}
