/*
 * Hands a list-row holder and its view source to the matching binding, which fills the row's three
 * text views when it is built.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InverstListActicity$viewHolder_ViewBinder implements ViewBinder<InverstListActicity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, InverstListActicity.viewHolder target, Object source) {
    return new InverstListActicity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
