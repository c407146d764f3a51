/*
 * Assigns MainActivity's two bound view fields through the Finder, failing if either view is
 * absent; unbind sets both fields to null and drops the target.
 */
package com.dorradex.xxlc.business.tabmain;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.navigateLayout = finder.findRequiredViewAsType(source, R.id.NavigateLayout, "field 'navigateLayout'", NavigateLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.navigateLayout = null;

    this.target = null;
  }
}
