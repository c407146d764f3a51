/*
 * Attaches LoginActivity's views and click handlers and removes them again. The constructor looks
 * up each required view in source, stores four in the target's fields and routes clicks on submit,
 * goforget and goregister to target.onClick, keeping those views so unbind can detach their
 * listeners. Each lookup throws if its view is missing. unbind nulls the target fields, clears the
 * three listeners and drops the target.
 */
package com.dorradex.xxlc.business.login;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.belrovio.widget.PasswordEditText;
import com.dorradex.xxlc.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View submitClickView;

  private View goforgetClickView;

  private View goregisterClickView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

        target.usernameEt = finder.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", LabelEditText.class);
        target.passwdEt = finder.findRequiredViewAsType(source, R.id.passwd_et, "field 'passwdEt'", PasswordEditText.class);
        // One lookup serves both the submitTv field and the click source; the description names
        // both uses in the error raised when the view is absent.
        View submitTvView = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = finder.castView(submitTvView, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitClickView = submitTvView;
        // The debouncing listener drops a second click arriving before the first is dispatched, so
        // a double tap calls onClick once.
        submitTvView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
        target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        View goforgetView = finder.findRequiredView(source, R.id.goforget, "method 'onClick'");
        goforgetClickView = goforgetView;
        goforgetView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
        View goregisterView = finder.findRequiredView(source, R.id.goregister, "method 'onClick'");
        goregisterClickView = goregisterView;
        goregisterView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks a second unbind, which throws rather than touching listener views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.usernameEt = null;
        target.passwdEt = null;
        target.submitTv = null;
        target.sv = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
    goforgetClickView.setOnClickListener(null);
    goforgetClickView = null;
    goregisterClickView.setOnClickListener(null);
    goregisterClickView = null;

    this.target = null;
  }
}
