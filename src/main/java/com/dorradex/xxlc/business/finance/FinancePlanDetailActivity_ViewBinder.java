/*
 * Creates the ButterKnife binding for FinancePlanDetailActivity by passing the activity, finder
 * and source to FinancePlanDetailActivity_ViewBinding and returning it as the Unbinder.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinancePlanDetailActivity_ViewBinder
  implements ViewBinder<FinancePlanDetailActivity>
{
  @Override
  public Unbinder bind(Finder finder, FinancePlanDetailActivity target, Object source)
  {
    return new FinancePlanDetailActivity_ViewBinding<>(target, finder, source);
  }
}
