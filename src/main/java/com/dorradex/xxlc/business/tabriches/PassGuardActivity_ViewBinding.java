/*
 * Fills each @BindView field of PassGuardActivity from the source's views and sends clicks on the
 * cancel and complete views to onViewClicked. Required lookups throw when a view id is missing.
 * unbind nulls the fields, detaches both listeners and throws on a second call.
 */
package com.dorradex.xxlc.business.tabriches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.passguard.PassGuardEdit;

import com.dorradex.xxlc.R;

public class PassGuardActivity_ViewBinding<T extends PassGuardActivity> implements Unbinder {
    protected T target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View ivCancelView;
    private View tvCompleteView;

    public PassGuardActivity_ViewBinding(final T target, final Finder finder, Object source) {
        this.target = target;
        View ivCancel = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = finder.castView(ivCancel, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        this.ivCancelView = ivCancel;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap reaches onViewClicked only once.
        ivCancel.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tv_Title2, "field 'tvTitle2'", TextView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvFreeCount = finder.findRequiredViewAsType(source, R.id.tv_freeCount, "field 'tvFreeCount'", TextView.class);
        target.edtPassGuard = finder.findRequiredViewAsType(source, R.id.edt_pass_guard, "field 'edtPassGuard'", PassGuardEdit.class);
        View tvComplete = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = finder.castView(tvComplete, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        this.tvCompleteView = tvComplete;
        tvComplete.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llPassword = finder.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.ll_container = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    }

    /**
     * target also marks whether the binding is live. It is cleared last, so a repeat call finds it
     * null and throws.
     */
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivCancel = null;
            target.tvTitle = null;
            target.tvTitle2 = null;
            target.tvMoney = null;
            target.tvFreeCount = null;
            target.edtPassGuard = null;
            target.tvComplete = null;
            target.llPassword = null;
            target.ll_container = null;
            // The listeners are removed so the views stop referring to the target after unbinding.
            this.ivCancelView.setOnClickListener(null);
            this.ivCancelView = null;
            this.tvCompleteView.setOnClickListener(null);
            this.tvCompleteView = null;
            this.target = null;
        }
    }
}
