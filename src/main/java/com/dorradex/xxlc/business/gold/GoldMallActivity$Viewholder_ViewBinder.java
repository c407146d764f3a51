/*
 * Factory that ButterKnife uses to build a GoldMallActivity$Viewholder_ViewBinding, passing on the
 * holder, the finder and the source of the views.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldMallActivity$Viewholder_ViewBinder
  implements ViewBinder<GoldMallActivity.Viewholder>
{
  @Override
  public Unbinder bind(Finder finder, GoldMallActivity.Viewholder target, Object source)
  {
    return new GoldMallActivity$Viewholder_ViewBinding<>(target, finder, source);
  }
}
