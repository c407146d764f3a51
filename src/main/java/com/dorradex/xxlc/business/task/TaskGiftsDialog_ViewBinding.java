/*
 * Binds the dialog's two text views and sends clicks on both the close view and the go view to the
 * same onClick method. It passes the clicked view, so onClick can switch on its id. Both click
 * views are kept in fields so unbind can remove their listeners. unbind then clears target, and a
 * second call throws.
 */
package com.dorradex.xxlc.business.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class TaskGiftsDialog_ViewBinding<T extends TaskGiftsDialog> implements Unbinder {
  protected T target;

  private View taskCloseView;
  private View taskGoView;

  public TaskGiftsDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.taskTitle = finder.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", TextView.class);
    target.taskContent = finder.findRequiredViewAsType(source, R.id.taskContent, "field 'taskContent'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.task_close, "method 'onClick'");
    taskCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_go, "method 'onClick'");
    taskGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskTitle = null;
    target.taskContent = null;

    taskCloseView.setOnClickListener(null);
    taskCloseView = null;
    taskGoView.setOnClickListener(null);
    taskGoView = null;

    this.target = null;
  }
}
