/*
 * Factory that ButterKnife calls to create a MakeOverActivity_ViewBinding for an activity and
 * return it as its Unbinder.
 */
package com.dorradex.xxlc.business.makeover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeOverActivity_ViewBinder implements ViewBinder<MakeOverActivity> {
  @Override
  public Unbinder bind(Finder finder, MakeOverActivity target, Object source) {
    return new MakeOverActivity_ViewBinding<>(target, finder, source);
  }
}
