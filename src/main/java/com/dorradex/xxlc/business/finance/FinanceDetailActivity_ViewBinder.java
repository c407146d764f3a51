/*
 * Hands ButterKnife a new binding for the activity, which fills its view fields at once and
 * returns the Unbinder that clears them.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceDetailActivity_ViewBinder implements ViewBinder<FinanceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final FinanceDetailActivity target, Object source) {
    return new FinanceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
