/*
 * Entry point ButterKnife calls to bind a PdfActivity: bind delegates to createBinding, which
 * returns a PdfActivity_ViewBinding as the Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PdfActivity_ViewBinder
  implements ViewBinder<PdfActivity>
{
  @Override
  public Unbinder bind(Finder finder, PdfActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, PdfActivity target, Object source)
  {
    return new PdfActivity_ViewBinding<>(target, finder, source);
  }
}
