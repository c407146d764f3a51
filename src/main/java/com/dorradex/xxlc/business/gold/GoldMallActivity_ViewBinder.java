/*
 * Factory that ButterKnife uses to create a GoldMallActivity_ViewBinding for a given activity,
 * finder and source.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldMallActivity_ViewBinder
  implements ViewBinder<GoldMallActivity>
{
  @Override
  public Unbinder bind(Finder finder, GoldMallActivity target, Object source)
  {
    return new GoldMallActivity_ViewBinding<>(target, finder, source);
  }
}
