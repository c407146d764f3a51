/*
 * Hands ButterKnife's bind request for ForgetPasActivity1 to createBinding, which builds the
 * ViewBinding that finds the activity's views and wires its click handlers.
 */
package com.dorradex.xxlc.business.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasActivity1_ViewBinder implements ViewBinder<ForgetPasActivity1> {
  @Override
  public Unbinder bind(Finder finder, ForgetPasActivity1 target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, final ForgetPasActivity1 target, Object source) {
    return new ForgetPasActivity1_ViewBinding<>(target, finder, source);
  }
}
