/*
 * Supplies ButterKnife's view binder for the adapter's row holder; bind only constructs the
 * binding object, whose constructor does the view lookups.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyAdapter$viewHolder_ViewBinder
  implements ViewBinder<ModifyAdapter.viewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ModifyAdapter.viewHolder target, Object source)
  {
    return new ModifyAdapter$viewHolder_ViewBinding<>(target, finder, source);
  }
}
