/*
 * Supplies ButterKnife with an InviteActivity_ViewBinding, which wires the activity's two invite
 * TextViews and their clicks.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteActivity_ViewBinder implements ViewBinder<InviteActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteActivity target, Object source) {
    return new InviteActivity_ViewBinding<>(target, finder, source);
  }
}
