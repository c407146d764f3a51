/*
 * Lets ButterKnife create a GoodCommentDialog_ViewBinding that wires the dialog's three buttons.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodCommentDialog_ViewBinder implements ViewBinder<GoodCommentDialog> {
  @Override
  public Unbinder bind(Finder finder, GoodCommentDialog target, Object source) {
    return new GoodCommentDialog_ViewBinding<>(target, finder, source);
  }
}
