/*
 * Connects ProjectIntrodutionActivity to ButterKnife: bind creates a
 * ProjectIntrodutionActivity_ViewBinding that fills the activity's view fields from the given
 * source.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectIntrodutionActivity_ViewBinder implements ViewBinder<ProjectIntrodutionActivity> {
  @Override
  public Unbinder bind(Finder finder, ProjectIntrodutionActivity target, Object source) {
    return new ProjectIntrodutionActivity_ViewBinding<>(target, finder, source);
  }
}
