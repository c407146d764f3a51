/*
 * Gives ButterKnife a factory for RichesFragment that builds a RichesFragment_ViewBinding, which
 * does the view lookups and click wiring.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RichesFragment_ViewBinder implements ViewBinder<RichesFragment> {
  @Override public Unbinder bind(Finder finder, RichesFragment target, Object source) {
    return new RichesFragment_ViewBinding<>(target, finder, source);
  }
}
