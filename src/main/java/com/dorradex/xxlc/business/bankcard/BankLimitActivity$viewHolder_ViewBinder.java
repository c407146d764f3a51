/*
 * Creates the binding that fills a BankLimitActivity row holder's text view from the row's view,
 * and returns it as the Unbinder.
 */
package com.dorradex.xxlc.business.bankcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankLimitActivity$viewHolder_ViewBinder implements ViewBinder<BankLimitActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, BankLimitActivity.viewHolder target, Object source) {
    return new BankLimitActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
