/*
 * Binds RechargeActivity's view fields by id and routes clicks on next_step and tv_problem to its
 * onClick, then undoes all of it in unbind. The constructor looks up each view as a required view
 * of the expected type, stores the target, and keeps the two clickable views so their listeners
 * can be removed later. unbind nulls the activity's fields, removes both listeners, and clears
 * target last, so it can run only once.
 */
package com.dorradex.xxlc.business.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelCleanableEditText;
import com.dorradex.xxlc.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View nextStepView;

  private View tvProblemView;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the view is missing or
    // has another type.
    target.input = finder.findRequiredViewAsType(source, R.id.input, "field 'input'", LabelCleanableEditText.class);
    target.acextra = finder.findRequiredViewAsType(source, R.id.acextra, "field 'acextra'", TextView.class);
    target.bklimit = finder.findRequiredViewAsType(source, R.id.bklimit, "field 'bklimit'", TextView.class);
    target.rechargeLayout = finder.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", LinearLayout.class);
    // The view is looked up once as a plain View so the same reference can be cast to a field and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onClick'");
    target.next_step = finder.castView(view, R.id.next_step, "field 'next_step'", TextView.class);
    nextStepView = view;
    // DebouncingOnClickListener drops rapid repeat taps across bound views before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_suggess = finder.findRequiredViewAsType(source, R.id.tv_suggess, "field 'tv_suggess'", TextView.class);
    target.tv_bank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_condition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_problem, "field 'tv_problem' and method 'onClick'");
    target.tv_problem = finder.castView(view, R.id.tv_problem, "field 'tv_problem'", TextView.class);
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.iv_bank_icon = finder.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input = null;
    target.acextra = null;
    target.bklimit = null;
    target.rechargeLayout = null;
    target.next_step = null;
    target.tv_suggess = null;
    target.tv_bank = null;
    target.tv_condition = null;
    target.tv_problem = null;
    target.iv_bank_icon = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    tvProblemView.setOnClickListener(null);
    tvProblemView = null;

    this.target = null;
  }
}
