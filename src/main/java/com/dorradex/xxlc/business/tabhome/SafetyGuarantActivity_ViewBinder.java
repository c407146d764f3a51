/*
 * Butter Knife entry point: bind creates a SafetyGuarantActivity_ViewBinding, which finds the
 * activity's bound views in the given source and assigns them.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SafetyGuarantActivity_ViewBinder implements ViewBinder<SafetyGuarantActivity> {
  @Override public Unbinder bind(Finder finder, SafetyGuarantActivity target, Object source) {
    return new SafetyGuarantActivity_ViewBinding<>(target, finder, source);
  }
}
