/*
 * Hands each bind request for ModifyPassActivity to createBinding, which returns a
 * ModifyPassActivity_ViewBinding that attaches its views and submit handler and detaches them in
 * unbind.
 */
package com.dorradex.xxlc.business.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPassActivity_ViewBinder implements ViewBinder<ModifyPassActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPassActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ModifyPassActivity target, Object source) {
    return new ModifyPassActivity_ViewBinding<>(target, finder, source);
  }
}
