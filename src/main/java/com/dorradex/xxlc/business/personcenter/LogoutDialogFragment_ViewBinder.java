/*
 * Gives ButterKnife a binder for LogoutDialogFragment; bind builds a
 * LogoutDialogFragment_ViewBinding that wires its logout and cancel buttons.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogoutDialogFragment_ViewBinder implements ViewBinder<LogoutDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, LogoutDialogFragment target, Object source) {
    return new LogoutDialogFragment_ViewBinding<>(target, finder, source);
  }
}
