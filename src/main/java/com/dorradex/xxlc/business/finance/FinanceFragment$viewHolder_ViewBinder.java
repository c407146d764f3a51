/*
 * Builds the ButterKnife binding for FinanceFragment.viewHolder, handing target, finder and source
 * view to its ViewBinding constructor.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceFragment$viewHolder_ViewBinder
  implements ViewBinder<FinanceFragment.viewHolder>
{
  @Override
  public Unbinder bind(Finder finder, FinanceFragment.viewHolder target, Object source)
  {
    return new FinanceFragment$viewHolder_ViewBinding<>(target, finder, source);
  }
}
