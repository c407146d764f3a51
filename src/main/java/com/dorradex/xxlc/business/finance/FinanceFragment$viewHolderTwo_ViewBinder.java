/*
 * Builds the ButterKnife binding for FinanceFragment.viewHolderTwo by passing the target holder,
 * finder and source view to its ViewBinding constructor.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceFragment$viewHolderTwo_ViewBinder
  implements ViewBinder<FinanceFragment.viewHolderTwo>
{
  @Override
  public Unbinder bind(Finder finder, FinanceFragment.viewHolderTwo target, Object source)
  {
    return new FinanceFragment$viewHolderTwo_ViewBinding<>(target, finder, source);
  }
}
