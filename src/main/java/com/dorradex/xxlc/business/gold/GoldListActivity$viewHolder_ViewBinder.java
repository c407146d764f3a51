/*
 * Supplies the ButterKnife binder for GoldListActivity's row holder: bind only constructs the
 * matching ViewBinding, which fills the holder's views from source.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldListActivity$viewHolder_ViewBinder
        implements ViewBinder<GoldListActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, final GoldListActivity.viewHolder target, Object source) {
    return new GoldListActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
