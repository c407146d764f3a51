/*
 * Supplies ButterKnife with a NewActivitys_ViewBinding that fills the screen's title, toolbar,
 * tabs and pager.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewActivitys_ViewBinder implements ViewBinder<NewActivitys> {
  @Override
  public Unbinder bind(Finder finder, NewActivitys target, Object source) {
    return new NewActivitys_ViewBinding<>(target, finder, source);
  }
}
