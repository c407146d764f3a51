/*
 * Butter Knife binder that attaches the annotated views and clicks to a ProjectDetailActivity by
 * creating its ProjectDetailActivity_ViewBinding for the given target, finder and source.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProjectDetailActivity_ViewBinder implements ViewBinder<ProjectDetailActivity> {
  @Override public Unbinder bind(Finder finder, ProjectDetailActivity target, Object source) {
    return new ProjectDetailActivity_ViewBinding<>(target, finder, source);
  }
}
