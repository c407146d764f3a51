/*
 * Entry point ButterKnife calls to bind an InvestFailedActivity: bind passes straight to
 * createBinding, which builds an InvestFailedActivity_ViewBinding that later serves as the
 * Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestFailedActivity_ViewBinder
  implements ViewBinder<InvestFailedActivity>
{
  @Override
  public Unbinder bind(Finder finder, InvestFailedActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, InvestFailedActivity target, Object source)
  {
    return new InvestFailedActivity_ViewBinding<>(target, finder, source);
  }
}
