/*
 * Returns a new PassGuardFragment_ViewBinding for the target as the Unbinder that later clears its
 * views.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassGuardFragment_ViewBinder implements ViewBinder<PassGuardFragment> {
  @Override
  public Unbinder bind(Finder finder, PassGuardFragment target, Object source) {
    return new PassGuardFragment_ViewBinding<>(target, finder, source);
  }
}
