/*
 * Lets ButterKnife bind NewListActivity's row holder: bind hands the finder, holder and source
 * view to a new NewListActivity$viewHolder_ViewBinding, which does the view lookups.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewListActivity$viewHolder_ViewBinder
    implements ViewBinder<NewListActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewListActivity.viewHolder target, Object source) {
    return new NewListActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
