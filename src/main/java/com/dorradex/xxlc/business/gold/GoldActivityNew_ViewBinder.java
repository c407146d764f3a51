/*
 * Butter Knife entry point for GoldActivityNew, where bind creates the binding that fills the
 * activity's annotated view fields from source.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldActivityNew_ViewBinder implements ViewBinder<GoldActivityNew> {
  @Override
  public Unbinder bind(Finder finder, GoldActivityNew target, Object source) {
    return new GoldActivityNew_ViewBinding<>(target, finder, source);
  }
}
