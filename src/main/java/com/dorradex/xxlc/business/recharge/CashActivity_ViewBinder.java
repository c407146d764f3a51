/*
 * Creates the CashActivity_ViewBinding that connects CashActivity's views for ButterKnife when the
 * activity is bound.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashActivity_ViewBinder implements ViewBinder<CashActivity> {
  @Override
  public Unbinder bind(Finder finder, CashActivity target, Object source) {
    return new CashActivity_ViewBinding<>(target, finder, source);
  }

}
