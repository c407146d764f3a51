/*
 * Fills ForgetPasActivity2's toolbar, password and next-step fields from the given source and
 * routes debounced clicks on next step to its onClick; unbind clears the fields and the listener.
 */
package com.dorradex.xxlc.business.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.PasswordEditText;
import com.dorradex.xxlc.R;

public class ForgetPasActivity2_ViewBinding<T extends ForgetPasActivity2> implements Unbinder {
  protected T target;

  private View nextStepView;

  public ForgetPasActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.passwdEt = finder.findRequiredViewAsType(source, R.id.passwd_et, "field 'passwdEt'", PasswordEditText.class);
    View view;
    // Found as a plain View first so the same instance can be cast for the field and kept for
    // removing its listener in unbind.
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.passwdEt = null;
    target.nextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
