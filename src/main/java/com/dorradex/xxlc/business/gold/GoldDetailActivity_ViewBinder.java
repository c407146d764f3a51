/*
 * Butter Knife entry point for GoldDetailActivity, where bind creates the binding that sets its
 * six views and its click handler.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldDetailActivity_ViewBinder implements ViewBinder<GoldDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GoldDetailActivity target, Object source) {
    return new GoldDetailActivity_ViewBinding<>(target, finder, source);
  }
}
