/*
 * Lets ButterKnife bind the activity's annotated views by building a
 * TranferDetailActivity_ViewBinding from the target, finder and source.
 */
package com.dorradex.xxlc.business.makeover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TranferDetailActivity_ViewBinder implements ViewBinder<TranferDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TranferDetailActivity target, Object source) {
    return new TranferDetailActivity_ViewBinding<>(target, finder, source);
  }
}
