package com.dorradex.xxlc.business.tabmain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class testActivity_ViewBinder implements ViewBinder<testActivity> {
  /**
   * Creates the binding that fills the tab host from source.
   */
  @Override public Unbinder bind(Finder finder, testActivity target, Object source) {
    return new testActivity_ViewBinding<>(target, finder, source);
  }
}
