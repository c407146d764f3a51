/*
 * Supplies ButterKnife with an InviteDetailActivity_ViewBinding that fills the activity's money,
 * person and content views.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteDetailActivity_ViewBinder implements ViewBinder<InviteDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteDetailActivity target, Object source) {
    return new InviteDetailActivity_ViewBinding<>(target, finder, source);
  }
}
