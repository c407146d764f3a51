/*
 * Butter Knife binder whose bind builds a RegisterActivity_ViewBinding; the binding's constructor
 * does the binding work, and the binding is returned as the Unbinder.
 */
package com.dorradex.xxlc.business.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * RegisterActivity viewbinder
 */
public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  public RegisterActivity_ViewBinder() {
  }

  public Unbinder bind(Finder finder, final RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
