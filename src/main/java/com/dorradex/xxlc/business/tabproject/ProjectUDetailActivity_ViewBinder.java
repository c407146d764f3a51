/*
 * Binds ProjectUDetailActivity's views and click handlers for ButterKnife by returning a
 * ProjectUDetailActivity_ViewBinding built from the target, finder and source.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectUDetailActivity_ViewBinder implements ViewBinder<ProjectUDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProjectUDetailActivity target, Object source) {
    return new ProjectUDetailActivity_ViewBinding<>(target, finder, source);
  }
}
