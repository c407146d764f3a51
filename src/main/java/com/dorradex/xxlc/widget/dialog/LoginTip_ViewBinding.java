/*
 * Wires LoginTip's two buttons to its click methods and undoes this in unbind. Each button view is
 * kept in a private field because unbind needs it to remove the listener. The target gets no view
 * fields from this class.
 */
package com.dorradex.xxlc.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class LoginTip_ViewBinding<T extends LoginTip> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewCancelAction;

  public LoginTip_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    viewCancel = view;
    // The debouncing listener drops a repeat tap while a previous click is still being handled, so
    // a double tap cannot start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action, "method 'onCancel'");
    viewCancelAction = view;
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

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCancelAction.setOnClickListener(null);
    viewCancelAction = null;

    this.target = null;
  }
}
