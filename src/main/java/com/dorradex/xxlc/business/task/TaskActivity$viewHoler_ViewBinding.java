/*
 * Copies a task row's two title texts, its action text, its divider view and its content layout
 * from the source into the holder's fields. splitView is found as a plain View with no cast; the
 * other four are looked up with a type check. unbind clears all five fields and target, so a
 * second call throws.
 */
package com.dorradex.xxlc.business.task;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class TaskActivity$viewHoler_ViewBinding<T extends TaskActivity.viewHoler> implements Unbinder {
  protected T target;

  public TaskActivity$viewHoler_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = finder.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.actiondo = finder.findRequiredViewAsType(source, R.id.actiondo, "field 'actiondo'", TextView.class);
    target.splitView = finder.findRequiredView(source, R.id.splitView, "field 'splitView'");
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title1 = null;
    target.title2 = null;
    target.actiondo = null;
    target.splitView = null;
    target.contentLayout = null;

    this.target = null;
  }
}
