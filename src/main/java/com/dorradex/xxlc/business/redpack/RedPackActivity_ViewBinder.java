/*
 * Creates the red-packet screen's view binding for the given activity and view source, returned as
 * the Unbinder that later clears it.
 */
package com.dorradex.xxlc.business.redpack;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackActivity_ViewBinder implements ViewBinder<RedPackActivity> {
  @Override
  public Unbinder bind(Finder finder, RedPackActivity target, Object source) {
    return new RedPackActivity_ViewBinding<>(target, finder, source);
  }
}
