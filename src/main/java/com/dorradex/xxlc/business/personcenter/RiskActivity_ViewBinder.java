/*
 * Creates the RiskActivity_ViewBinding that connects RiskActivity's views for ButterKnife when the
 * activity is bound.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RiskActivity_ViewBinder implements ViewBinder<RiskActivity> {
  @Override
  public Unbinder bind(Finder finder, RiskActivity target, Object source) {
    return new RiskActivity_ViewBinding<>(target, finder, source);
  }

}
