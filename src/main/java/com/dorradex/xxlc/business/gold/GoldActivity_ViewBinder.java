/*
 * Butter Knife entry point for GoldActivity, where bind builds the binding that assigns the
 * activity's four annotated views.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldActivity_ViewBinder implements ViewBinder<GoldActivity> {
  @Override
  public Unbinder bind(Finder finder, GoldActivity target, Object source) {
    return new GoldActivity_ViewBinding<>(target, finder, source);
  }
}
