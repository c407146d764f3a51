/*
 * Lets ButterKnife bind NoticeActivity's row holder by handing the finder, holder and source view
 * to a new NoticeActivity$viewHolder_ViewBinding.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeActivity$viewHolder_ViewBinder
    implements ViewBinder<NoticeActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, NoticeActivity.viewHolder target, Object source) {
    return new NoticeActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
