/*
 * Creates the binding for a recharge-list row holder, passing the holder, finder and source view
 * to a new binding that is returned as the Unbinder.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeListActivity$viewHolder_ViewBinder implements ViewBinder<RechargeListActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, RechargeListActivity.viewHolder target, Object source) {
    return new RechargeListActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
