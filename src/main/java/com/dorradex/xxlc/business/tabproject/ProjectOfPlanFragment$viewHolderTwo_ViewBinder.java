/*
 * Binder for viewHolderTwo. Its bind method only creates the matching ViewBinding, which finds the
 * views in its constructor and is returned as the Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectOfPlanFragment$viewHolderTwo_ViewBinder implements ViewBinder<ProjectOfPlanFragment.viewHolderTwo> {
  @Override
  public Unbinder bind(Finder finder, ProjectOfPlanFragment.viewHolderTwo target, Object source) {
    return new ProjectOfPlanFragment$viewHolderTwo_ViewBinding<>(target, finder, source);
  }
}
