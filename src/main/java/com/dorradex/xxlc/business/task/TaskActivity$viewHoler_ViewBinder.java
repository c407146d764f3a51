/*
 * Supplies Butter Knife with the binding for TaskActivity's task row holder and returns it as the
 * Unbinder for the holder's views.
 */
package com.dorradex.xxlc.business.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskActivity$viewHoler_ViewBinder implements ViewBinder<TaskActivity.viewHoler> {
  @Override
  public Unbinder bind(Finder finder, TaskActivity.viewHoler target, Object source) {
    return new TaskActivity$viewHoler_ViewBinding<>(target, finder, source);
  }
}
