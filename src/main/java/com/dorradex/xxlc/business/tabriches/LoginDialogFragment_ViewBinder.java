/*
 * Gives ButterKnife the factory that builds the click bindings for LoginDialogFragment.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginDialogFragment_ViewBinder implements ViewBinder<LoginDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginDialogFragment target, Object source) {
    return new LoginDialogFragment_ViewBinding<>(target, finder, source);
  }
}
