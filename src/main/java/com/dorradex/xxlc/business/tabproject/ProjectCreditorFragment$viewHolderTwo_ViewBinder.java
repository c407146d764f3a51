/*
 * Gives Butter Knife the binder for viewHolderTwo. Each bind call builds a new
 * ProjectCreditorFragment$viewHolderTwo_ViewBinding, which fills the holder's view fields from
 * source and returns as the Unbinder.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectCreditorFragment$viewHolderTwo_ViewBinder
    implements ViewBinder<ProjectCreditorFragment.viewHolderTwo> {
  @Override
  public Unbinder bind(Finder finder, ProjectCreditorFragment.viewHolderTwo target, Object source) {
    return new ProjectCreditorFragment$viewHolderTwo_ViewBinding<>(target, finder, source);
  }
}
