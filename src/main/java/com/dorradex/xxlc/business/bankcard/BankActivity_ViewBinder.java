/*
 * Hands a BankActivity to a new BankActivity_ViewBinding, which does the view lookups, and returns
 * it as the Unbinder.
 */
package com.dorradex.xxlc.business.bankcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankActivity_ViewBinder implements ViewBinder<BankActivity> {
  @Override
  public Unbinder bind(Finder finder, BankActivity target, Object source) {
    return new BankActivity_ViewBinding<>(target, finder, source);
  }
}
