/*
 * Hands ButterKnife the binding for ModifyAvartActivity; bind only constructs it, and the binding
 * then looks up views and wires clicks.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyAvartActivity_ViewBinder
  implements ViewBinder<ModifyAvartActivity>
{
  @Override
  public Unbinder bind(Finder finder, ModifyAvartActivity target, Object source)
  {
    return new ModifyAvartActivity_ViewBinding<>(target, finder, source);
  }
}
