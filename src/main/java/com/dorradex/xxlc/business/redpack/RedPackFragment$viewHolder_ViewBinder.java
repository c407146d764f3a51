/*
 * Creates the binding for a red-packet row holder from the given finder and source view, returned
 * as its Unbinder.
 */
package com.dorradex.xxlc.business.redpack;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackFragment$viewHolder_ViewBinder implements ViewBinder<RedPackFragment.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, RedPackFragment.viewHolder target, Object source) {
    return new RedPackFragment$viewHolder_ViewBinding<>(target, finder, source);
  }
}
