/*
 * Butter Knife entry point for CashDetailActivity: bind casts the target and passes it to
 * createBinding, whose CashDetailActivity_ViewBinding constructor does the actual view lookups.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashDetailActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (CashDetailActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, CashDetailActivity target, Object source) {
    return new CashDetailActivity_ViewBinding<>(target, finder, source);
  }
}
