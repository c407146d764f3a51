/*
 * Fills the activity's webView and progressBar fields by looking up their layout ids in the
 * source, and clears them again in unbind. Construction fails through the finder if either view is
 * missing or has another type. Unbind works only once: it nulls the target, so a second call
 * throws IllegalStateException.
 */
package com.dorradex.xxlc.business.tabproject;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ProjectIntrodutionActivity_ViewBinding<T extends ProjectIntrodutionActivity> implements Unbinder {
  protected T target;

  public ProjectIntrodutionActivity_ViewBinding(T target, Finder finder, Object source) {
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
