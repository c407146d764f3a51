/*
 * Creates the ConfirmDialog view binding for Butter Knife and returns it as the Unbinder that
 * later releases those views.
 */
package com.dorradex.xxlc.business.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmDialog_ViewBinder implements ViewBinder<ConfirmDialog> {
  @Override
  public Unbinder bind(Finder finder, ConfirmDialog target, Object source) {
    return new ConfirmDialog_ViewBinding<>(target, finder, source);
  }
}
