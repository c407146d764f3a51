/*
 * Fills ForgetPasActivity1's annotated view fields from the given source and routes clicks on next
 * step and get code to the activity's handlers; unbind reverses all of it and can run only once.
 */
package com.dorradex.xxlc.business.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.PasswordEditText;
import com.dorradex.xxlc.R;

public class ForgetPasActivity1_ViewBinding<T extends ForgetPasActivity1> implements Unbinder {
  protected T target;

  private View nextStepView;
  private View getcodeView;

  public ForgetPasActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // and the message names the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.acount = finder.findRequiredViewAsType(source, R.id.acount, "field 'acount'", LabelEditText.class);
    target.verMsgcode = finder.findRequiredViewAsType(source, R.id.ver_msgcode, "field 'verMsgcode'", LabelEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onnext_stepClick'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // triggers only one submission or code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onnext_stepClick();
      }
    });
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onver_msgcodeClick'");
    target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onver_msgcodeClick();
      }
    });
    target.passwdEt = finder.findRequiredViewAsType(source, R.id.passwd_et, "field 'passwdEt'", PasswordEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.acount = null;
    target.verMsgcode = null;
    target.nextStep = null;
    target.getcode = null;
    target.passwdEt = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;

    this.target = null;
  }
}
