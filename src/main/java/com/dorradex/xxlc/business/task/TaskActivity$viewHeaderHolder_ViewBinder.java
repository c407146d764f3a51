/*
 * Gives Butter Knife the binding for TaskActivity's header row holder and returns it as the
 * Unbinder that releases the holder's views.
 */
package com.dorradex.xxlc.business.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskActivity$viewHeaderHolder_ViewBinder implements ViewBinder<TaskActivity.viewHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, TaskActivity.viewHeaderHolder target, Object source) {
    return new TaskActivity$viewHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
