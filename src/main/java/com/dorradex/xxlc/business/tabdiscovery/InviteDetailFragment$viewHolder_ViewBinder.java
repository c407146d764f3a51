/*
 * Gives ButterKnife a factory for InviteDetailFragment.viewHolder. Each bind call creates a
 * binding that fills and later clears the row's views.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteDetailFragment$viewHolder_ViewBinder implements ViewBinder<InviteDetailFragment.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteDetailFragment.viewHolder target, Object source) {
    return new InviteDetailFragment$viewHolder_ViewBinding<>(target, finder, source);
  }
}
