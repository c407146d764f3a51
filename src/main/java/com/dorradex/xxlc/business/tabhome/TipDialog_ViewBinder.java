/*
 * Creates the TipDialog_ViewBinding for a dialog, which does all the view lookups and click
 * wiring.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipDialog_ViewBinder implements ViewBinder<TipDialog> {
  @Override public Unbinder bind(Finder finder, TipDialog target, Object source) {
    return new TipDialog_ViewBinding<>(target, finder, source);
  }
}
