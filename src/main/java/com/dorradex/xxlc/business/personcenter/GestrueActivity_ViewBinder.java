/*
 * Gives ButterKnife a binder for GestrueActivity; bind builds a GestrueActivity_ViewBinding that
 * finds and wires the activity's views.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GestrueActivity_ViewBinder implements ViewBinder<GestrueActivity> {
  @Override
  public Unbinder bind(Finder finder, GestrueActivity target, Object source) {
    return new GestrueActivity_ViewBinding<>(target, finder, source);
  }
}
