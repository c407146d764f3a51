/*
 * Lets ButterKnife bind a MakeOverFragment.viewHolder: bind builds the matching ViewBinding, which
 * fills the row's view fields and serves as its Unbinder.
 */
package com.dorradex.xxlc.business.makeover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeOverFragment$viewHolder_ViewBinder implements ViewBinder<MakeOverFragment.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, MakeOverFragment.viewHolder target, Object source) {
    return new MakeOverFragment$viewHolder_ViewBinding<>(target, finder, source);
  }
}
