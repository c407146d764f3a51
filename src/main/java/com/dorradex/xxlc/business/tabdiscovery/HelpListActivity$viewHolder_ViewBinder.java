/*
 * Gives ButterKnife a factory for HelpListActivity.viewHolder. Each bind call returns a new
 * binding that fills the holder's views and later clears them.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpListActivity$viewHolder_ViewBinder implements ViewBinder<HelpListActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, HelpListActivity.viewHolder target, Object source) {
    return new HelpListActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
