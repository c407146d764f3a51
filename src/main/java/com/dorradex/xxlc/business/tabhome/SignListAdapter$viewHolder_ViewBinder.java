/*
 * Hands ButterKnife the binding for SignListAdapter's row holder: bind builds a
 * SignListAdapter$viewHolder_ViewBinding that fills the title and num views.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignListAdapter$viewHolder_ViewBinder implements ViewBinder<SignListAdapter.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, SignListAdapter.viewHolder target, Object source) {
    return new SignListAdapter$viewHolder_ViewBinding<>(target, finder, source);
  }
}
