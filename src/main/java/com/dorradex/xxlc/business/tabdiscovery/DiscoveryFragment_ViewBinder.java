/*
 * Lets ButterKnife bind a DiscoveryFragment by creating a DiscoveryFragment_ViewBinding that finds
 * views through the given finder and source.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryFragment_ViewBinder implements ViewBinder<DiscoveryFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoveryFragment target, Object source) {
    return new DiscoveryFragment_ViewBinding<>(target, finder, source);
  }
}
