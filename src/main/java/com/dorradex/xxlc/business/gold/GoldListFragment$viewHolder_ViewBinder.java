/*
 * Supplies the ButterKnife binder for GoldListFragment's row holder: bind only constructs the
 * matching ViewBinding, which assigns the holder's name and count views.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldListFragment$viewHolder_ViewBinder
        implements ViewBinder<GoldListFragment.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, final GoldListFragment.viewHolder target, Object source) {
    return new GoldListFragment$viewHolder_ViewBinding<>(target, finder, source);
  }
}
