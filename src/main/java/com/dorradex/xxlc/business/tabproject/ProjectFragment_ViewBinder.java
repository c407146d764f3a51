/*
 * Implements ButterKnife's ViewBinder for ProjectFragment: bind casts the target and createBinding
 * builds the object that fills and clears its frame, tab and pager views.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (ProjectFragment) target, source);
  }


  
  
  public Unbinder createBinding(Finder finder, ProjectFragment fragment, Object source) {
    return new ProjectFragment_ViewBinding(fragment, finder, source);
  }


  }
