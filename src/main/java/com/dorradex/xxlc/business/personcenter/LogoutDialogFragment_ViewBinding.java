/*
 * Wires the fragment's logout and cancel views to onLogout and onCancel through debouncing click
 * listeners; it binds no fields. unbind removes both listeners and clears the target, and throws
 * if called again.
 */
package com.dorradex.xxlc.business.personcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class LogoutDialogFragment_ViewBinding<T extends LogoutDialogFragment> implements Unbinder {
  protected T target;

  private View viewLogout;

  private View viewCancel;

  public LogoutDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Only the click method is bound, so the view is found but not cast into a field.
    view = finder.findRequiredView(source, R.id.sale_logout, "method 'onLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
