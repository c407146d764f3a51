/*
 * Butter Knife binder that builds a RechargeConfirmActivity_ViewBinding for the given activity,
 * finder and source, and returns it as the Unbinder.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeConfirmActivity_ViewBinder implements ViewBinder<RechargeConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeConfirmActivity target, Object source) {
    return new RechargeConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
