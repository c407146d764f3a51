/*
 * Binder for viewHolder. Its bind method only builds the matching ViewBinding, which does the
 * lookups and later serves as the Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectOfPlanFragment$viewHolder_ViewBinder implements ViewBinder<ProjectOfPlanFragment.viewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectOfPlanFragment.viewHolder target, Object source) {
    return new ProjectOfPlanFragment$viewHolder_ViewBinding<>(target, finder, source);
  }
}
