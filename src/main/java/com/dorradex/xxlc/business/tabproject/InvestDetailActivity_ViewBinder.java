/*
 * Hands the detail activity and its view source to the matching binding, which wires its fields
 * and click listeners.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestDetailActivity_ViewBinder implements ViewBinder<InvestDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InvestDetailActivity target, Object source) {
    return new InvestDetailActivity_ViewBinding<>(target, finder, source);
  }
}
