/*
 * Implements ButterKnife's ViewBinder for the list's row holder: bind casts the target to
 * ProjectFragmentList.viewHolder, and createBinding builds the object that fills and later clears
 * that row's views.
 */
package com.dorradex.xxlc.business.tabproject;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFragmentList$viewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (ProjectFragmentList.viewHolder) target, source);
  }


  
  
  public Unbinder createBinding(Finder finder, ProjectFragmentList.viewHolder vh, Object source) {
    return new ProjectFragmentList$viewHolder_ViewBinding(vh, finder, source);
  }


  }
