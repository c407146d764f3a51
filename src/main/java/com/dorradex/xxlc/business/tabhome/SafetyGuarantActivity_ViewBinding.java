/*
 * Assigns the webview and ProgressBar views found in the source to SafetyGuarantActivity's webView
 * and progressBar fields. findRequiredViewAsType fails if a view is missing or of another type.
 * unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.dorradex.xxlc.business.tabhome;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

// Generated code from Butter Knife. Do not modify!
public class SafetyGuarantActivity_ViewBinding<T extends SafetyGuarantActivity> implements Unbinder {
  protected T target;

  public SafetyGuarantActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progressBar = null;

    this.target = null;
  }
}
