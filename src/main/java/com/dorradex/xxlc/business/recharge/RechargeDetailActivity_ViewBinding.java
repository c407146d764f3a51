/*
 * Butter Knife binding that fills the four view fields of RechargeDetailActivity from required
 * lookups by id and clears them in unbind. There are no click listeners, so unbind only nulls the
 * fields and then the target. Calling unbind twice throws IllegalStateException.
 */
package com.dorradex.xxlc.business.recharge;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.dorradex.xxlc.R;

public class RechargeDetailActivity_ViewBinding<T extends RechargeDetailActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  public RechargeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rechargeStatu = finder.findRequiredViewAsType(source, R.id.recharge_statu, "field 'rechargeStatu'", TextView.class);
    target.rechargeTotal = finder.findRequiredViewAsType(source, R.id.recharge_total, "field 'rechargeTotal'", TextView.class);
    target.addtime = finder.findRequiredViewAsType(source, R.id.addtime, "field 'addtime'", LabelEditText.class);
    target.onacoutime = finder.findRequiredViewAsType(source, R.id.onacoutime, "field 'onacoutime'", LabelEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeStatu = null;
    target.rechargeTotal = null;
    target.addtime = null;
    target.onacoutime = null;

    this.target = null;
  }
}
