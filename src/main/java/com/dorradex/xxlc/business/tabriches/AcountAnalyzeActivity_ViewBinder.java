/*
 * Gives ButterKnife the factory that builds an AcountAnalyzeActivity_ViewBinding for a given
 * activity and view source.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcountAnalyzeActivity_ViewBinder implements ViewBinder<AcountAnalyzeActivity> {
  @Override
  public Unbinder bind(Finder finder, AcountAnalyzeActivity target, Object source) {
    return new AcountAnalyzeActivity_ViewBinding<>(target, finder, source);
  }
}
