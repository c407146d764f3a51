/*
 * Hands each NotifycationDialog to a new NotifycationDialog_ViewBinding, which fills tipTv and is
 * returned as the Unbinder that clears it.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotifycationDialog_ViewBinder implements ViewBinder<NotifycationDialog> {
  @Override
  public Unbinder bind(Finder finder, NotifycationDialog target, Object source) {
    return new NotifycationDialog_ViewBinding<>(target, finder, source);
  }
}
