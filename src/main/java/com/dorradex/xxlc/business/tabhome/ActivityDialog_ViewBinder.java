/*
 * Lets ButterKnife create an ActivityDialog_ViewBinding, which looks up the dialog's views and
 * wires its click handlers.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityDialog_ViewBinder implements ViewBinder<ActivityDialog> {
  @Override
  public Unbinder bind(Finder finder, ActivityDialog target, Object source) {
    return new ActivityDialog_ViewBinding<>(target, finder, source);
  }
}
