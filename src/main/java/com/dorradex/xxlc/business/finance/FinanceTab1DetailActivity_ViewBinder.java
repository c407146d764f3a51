/*
 * Creates a FinanceTab1DetailActivity_ViewBinding for the given target, whose constructor looks up
 * its views, and returns it as the Unbinder that clears them later.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceTab1DetailActivity_ViewBinder implements ViewBinder<FinanceTab1DetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FinanceTab1DetailActivity target, Object source) {
    return new FinanceTab1DetailActivity_ViewBinding<>(target, finder, source);
  }
}
