/*
 * Gives ButterKnife the factory that builds the view binding for a message-list row holder.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcountMsgActivity$viewHolder_ViewBinder implements ViewBinder<AcountMsgActivity.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, AcountMsgActivity.viewHolder target, Object source) {
    return new AcountMsgActivity$viewHolder_ViewBinding<>(target, finder, source);
  }
}
