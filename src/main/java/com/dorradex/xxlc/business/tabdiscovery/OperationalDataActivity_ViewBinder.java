/*
 * Lets ButterKnife bind the operational data activity itself, forwarding the finder, activity and
 * source to a new OperationalDataActivity_ViewBinding.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OperationalDataActivity_ViewBinder
    implements ViewBinder<OperationalDataActivity> {
  @Override
  public Unbinder bind(Finder finder, OperationalDataActivity target, Object source) {
    return new OperationalDataActivity_ViewBinding<>(target, finder, source);
  }
}
