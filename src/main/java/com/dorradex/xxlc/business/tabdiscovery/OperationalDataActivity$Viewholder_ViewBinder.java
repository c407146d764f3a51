/*
 * Lets ButterKnife bind OperationalDataActivity's grid item holder: bind forwards the finder,
 * holder and source view to a new OperationalDataActivity$Viewholder_ViewBinding.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OperationalDataActivity$Viewholder_ViewBinder
    implements ViewBinder<OperationalDataActivity.Viewholder> {
  @Override
  public Unbinder bind(Finder finder, OperationalDataActivity.Viewholder target, Object source) {
    return new OperationalDataActivity$Viewholder_ViewBinding<>(target, finder, source);
  }
}
