/*
 * Hands ButterKnife the binding for SignAdapter's view holder: bind builds a
 * SignAdapter$viewholder_ViewBinding, which fills the holder's views and is returned as the
 * Unbinder that later clears them.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignAdapter$viewholder_ViewBinder implements ViewBinder<SignAdapter.viewholder> {
  @Override
  public Unbinder bind(Finder finder, SignAdapter.viewholder target, Object source) {
    return new SignAdapter$viewholder_ViewBinding<>(target, finder, source);
  }
}
