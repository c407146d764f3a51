/*
 * Butter Knife binder that creates the RechargeDetailActivity_ViewBinding for an activity, finder
 * and source, and returns it as the Unbinder.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeDetailActivity_ViewBinder implements ViewBinder<RechargeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeDetailActivity target, Object source) {
    return new RechargeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
