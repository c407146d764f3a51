/*
 * Entry point ButterKnife calls to bind a PayDialogFragment: bind delegates to createBinding,
 * which builds a PayDialogFragment_ViewBinding returned as the Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDialogFragment_ViewBinder
  implements ViewBinder<PayDialogFragment>
{
  @Override
  public Unbinder bind(Finder finder, PayDialogFragment target, Object source)
  {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, PayDialogFragment target, Object source)
  {
    return new PayDialogFragment_ViewBinding<>(target, finder, source);
  }
}
