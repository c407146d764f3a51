/*
 * Creates a LoginTip_ViewBinding for the target and returns it as the Unbinder that later detaches
 * the click listeners.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginTip_ViewBinder implements ViewBinder<LoginTip> {
  @Override
  public Unbinder bind(Finder finder, LoginTip target, Object source) {
    return new LoginTip_ViewBinding<>(target, finder, source);
  }
}
