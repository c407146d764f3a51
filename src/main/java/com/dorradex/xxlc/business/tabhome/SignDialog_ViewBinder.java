/*
 * Gives ButterKnife the SignDialog binder: bind returns a SignDialog_ViewBinding, which wires
 * signTip and the two buttons.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDialog_ViewBinder implements ViewBinder<SignDialog> {
  @Override
  public Unbinder bind(Finder finder, SignDialog target, Object source) {
    return new SignDialog_ViewBinding<>(target, finder, source);
  }
}
