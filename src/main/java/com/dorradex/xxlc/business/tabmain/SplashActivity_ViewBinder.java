/*
 * Butter Knife entry point; binding a SplashActivity creates a SplashActivity_ViewBinding for the
 * given finder and source.
 */
package com.dorradex.xxlc.business.tabmain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return new SplashActivity_ViewBinding<>(target, finder, source);
  }
}
