/*
 * Butter Knife binder for the gold history row holder, where bind wraps the holder and its item
 * view in a binding that sets the holder's two text fields.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldHistoryListActivity$viewHolder_ViewBinder implements ViewBinder<GoldHistoryListActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, GoldHistoryListActivity.viewHolder target, Object source) {
    return new GoldHistoryListActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
