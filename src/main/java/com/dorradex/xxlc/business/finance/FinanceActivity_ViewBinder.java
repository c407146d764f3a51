/*
 * Factory that the view-binding library calls for a FinanceActivity; it only creates a
 * FinanceActivity_ViewBinding for the given finder and source.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceActivity_ViewBinder implements ViewBinder<FinanceActivity> {
  @Override
  public Unbinder bind(Finder finder, FinanceActivity target, Object source) {
    return new FinanceActivity_ViewBinding<>(target, finder, source);
  }
}
