/*
 * Hands ButterKnife's bind request for ForgetPasActivity2 to createBinding, which builds the
 * ViewBinding that finds the activity's views and wires its click handler.
 */
package com.dorradex.xxlc.business.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasActivity2_ViewBinder implements ViewBinder<ForgetPasActivity2> {
  @Override
  public Unbinder bind(Finder finder, ForgetPasActivity2 target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, final ForgetPasActivity2 target, Object source) {
    return new ForgetPasActivity2_ViewBinding<>(target, finder, source);
  }
}
