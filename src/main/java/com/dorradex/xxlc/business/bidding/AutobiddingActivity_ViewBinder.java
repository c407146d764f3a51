/*
 * Creates an AutobiddingActivity_ViewBinding for a target; its constructor does all view lookups
 * and click wiring, and the returned Unbinder undoes them.
 */
package com.dorradex.xxlc.business.bidding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutobiddingActivity_ViewBinder implements ViewBinder<AutobiddingActivity> {
  @Override
  public Unbinder bind(Finder finder, AutobiddingActivity target, Object source) {
    return new AutobiddingActivity_ViewBinding<>(target, finder, source);
  }
}
