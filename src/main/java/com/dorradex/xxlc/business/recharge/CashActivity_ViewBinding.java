/*
 * Binds CashActivity's views to its fields and sends clicks on the 全部提现 label and the next button
 * to the activity's onClick; unbind reverses both. Each lookup is required, so a layout without
 * any of these ids fails at bind time instead of leaving a null field. For each of the two
 * clickable views, the View is found once and serves as both the field and the listener target.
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

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  /**
   * References kept so unbind can detach the listeners set in the constructor.
   */
  private View viewBklimit;

  private View viewNextStep;

  public CashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.input = finder.findRequiredViewAsType(source, R.id.input, "field 'input'", LabelCleanableEditText.class);
    target.acextra = finder.findRequiredViewAsType(source, R.id.acextra, "field 'acextra'", TextView.class);
    target.onPassage = finder.findRequiredViewAsType(source, R.id.onPassage, "field 'onPassage'", TextView.class);
    view = finder.findRequiredView(source, R.id.bklimit, "field 'bklimit' and method 'onClick'");
    // castView checks the type of the view already found instead of looking it up a second time.
    target.bklimit = finder.castView(view, R.id.bklimit, "field 'bklimit'", TextView.class);
    viewBklimit = view;
    // Debouncing drops a click that follows too closely on the previous one, so a quick double tap
    // on 全部提现 fills the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rechargeLayout = finder.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onClick'");
    target.next_step = finder.castView(view, R.id.next_step, "field 'next_step'", TextView.class);
    viewNextStep = view;
    // The same debouncing guards the next button, so a quick double tap does not run the amount
    // checks and start PassGuardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_suggess = finder.findRequiredViewAsType(source, R.id.tv_suggess, "field 'tv_suggess'", TextView.class);
    target.tv_bank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_condition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_problem = finder.findRequiredViewAsType(source, R.id.tv_problem, "field 'tv_problem'", TextView.class);
    target.iv_bank_icon = finder.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.input = null;
    target.acextra = null;
    target.onPassage = null;
    target.bklimit = null;
    target.rechargeLayout = null;
    target.next_step = null;
    target.tv_suggess = null;
    target.tv_bank = null;
    target.tv_condition = null;
    target.tv_title = null;
    target.tv_problem = null;
    target.iv_bank_icon = null;

    // Clearing the listeners drops the anonymous listeners, which hold references to target.
    viewBklimit.setOnClickListener(null);
    viewBklimit = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    this.target = null;
  }
}
