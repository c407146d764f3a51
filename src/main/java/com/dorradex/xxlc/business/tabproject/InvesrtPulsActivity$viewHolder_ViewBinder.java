/*
 * Hands a coupon-row holder and its view source to the matching binding, which looks up the row's
 * five views when it is built.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvesrtPulsActivity$viewHolder_ViewBinder implements ViewBinder<InvesrtPulsActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvesrtPulsActivity.viewHolder target, Object source) {
    return new InvesrtPulsActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
