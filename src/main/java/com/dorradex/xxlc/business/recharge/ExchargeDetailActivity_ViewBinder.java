/*
 * Butter Knife entry point for ExchargeDetailActivity: bind casts the target, and createBinding
 * returns an ExchargeDetailActivity_ViewBinding that does the four view lookups.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchargeDetailActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (ExchargeDetailActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, ExchargeDetailActivity target, Object source) {
    return new ExchargeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
