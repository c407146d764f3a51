/*
 * Entry point ButterKnife calls to bind an InvestSucessActivity: bind hands off to createBinding,
 * which returns a new InvestSucessActivity_ViewBinding acting as the Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestSucessActivity_ViewBinder
  implements ViewBinder<InvestSucessActivity>
{
  @Override
  public Unbinder bind(Finder finder, InvestSucessActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, InvestSucessActivity target, Object source)
  {
    return new InvestSucessActivity_ViewBinding<>(target, finder, source);
  }
}
