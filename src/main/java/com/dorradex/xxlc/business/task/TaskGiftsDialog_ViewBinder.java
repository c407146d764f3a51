/*
 * Gives Butter Knife the binding for TaskGiftsDialog and returns it as the Unbinder that later
 * releases the dialog's views.
 */
package com.dorradex.xxlc.business.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskGiftsDialog_ViewBinder implements ViewBinder<TaskGiftsDialog> {
  @Override
  public Unbinder bind(Finder finder, TaskGiftsDialog target, Object source) {
    return new TaskGiftsDialog_ViewBinding<>(target, finder, source);
  }
}
