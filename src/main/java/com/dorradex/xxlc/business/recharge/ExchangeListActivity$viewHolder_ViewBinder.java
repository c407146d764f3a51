/*
 * Butter Knife entry point for ExchangeListActivity's row holder: bind casts the target to
 * ExchangeListActivity.viewHolder, and createBinding creates the binding that finds its two
 * labels.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeListActivity$viewHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (ExchangeListActivity.viewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, ExchangeListActivity.viewHolder target,
      Object source) {
    return new ExchangeListActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
