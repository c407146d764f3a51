/*
 * Binds TurnDialog's views. The constructor finds each view in source, stores it in the target's
 * field, and routes clicks on cancel and cancel_action to target.onClick through debouncing
 * listeners. unbind undoes this by clearing the fields and listeners and then the target. A second
 * unbind therefore throws IllegalStateException. The target's view fields are usable only between
 * construction and unbind.
 */
package com.dorradex.xxlc.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class TurnDialog_ViewBinding<T extends TurnDialog> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View cancelView;
    private View cancelActionView;

    public TurnDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.tv_turn_money = finder.findRequiredViewAsType(source, R.id.tv_turn_money, "field 'tv_turn_money'", TextView.class);
        target.tv_scale = finder.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", TextView.class);
        target.tv_redpack = finder.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tv_redpack'", TextView.class);
        target.tv_fee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.checkbox_project = finder.findRequiredViewAsType(source, R.id.checkbox_project, "field 'checkbox_project'", CheckBox.class);
        target.tv_agreement = finder.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.tv_turn = finder.findRequiredViewAsType(source, R.id.tv_turn, "field 'tv_turn'", TextView.class);
        target.ll_turn_list = finder.findRequiredViewAsType(source, R.id.ll_turn_list, "field 'll_turn_list'", LinearLayout.class);
        target.ll_turn_detail = finder.findRequiredViewAsType(source, R.id.ll_turn_detail, "field 'll_turn_detail'", LinearLayout.class);
        View view;
        // cancel is both a bound field and a click target, so it is looked up once and cast
        // separately.
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        this.cancelView = view;
        // Butter Knife's debouncing listener ignores a click that closely follows another, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // cancel_action has no field in TurnDialog; only its click handler is bound.
        view = finder.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
        this.cancelActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means this binding has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_turn_money = null;
        target.tv_scale = null;
        target.tv_redpack = null;
        target.tv_fee = null;
        target.tv_num = null;
        target.checkbox_project = null;
        target.tv_agreement = null;
        target.tv_turn = null;
        target.ll_turn_list = null;
        target.ll_turn_detail = null;
        target.cancel = null;

        // Detaching the listeners drops the references the anonymous classes hold to target.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.cancelActionView.setOnClickListener(null);
        this.cancelActionView = null;

        // Cleared last, so a repeated unbind hits the null check above.
        this.target = null;
    }
}
