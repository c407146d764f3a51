/*
 * Creates a RechargeActivity_ViewBinding for the target activity, binding its views and clicks and
 * returning it as the Unbinder.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeActivity_ViewBinder implements ViewBinder<RechargeActivity> {
  @Override public Unbinder bind(Finder finder, RechargeActivity target, Object source) {
    return new RechargeActivity_ViewBinding<>(target, finder, source);
  }
}
