/*
 * Attaches ModifyPassActivity's toolbar, three input fields and submit view, routing submit clicks
 * to the no-argument target.onClick(), and detaches them in unbind. Each lookup throws if its view
 * is missing from source. unbind nulls every bound field, removes the click listener and drops the
 * target.
 */
package com.dorradex.xxlc.business.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.dorradex.xxlc.R;

public class ModifyPassActivity_ViewBinding<T extends ModifyPassActivity> implements Unbinder {
  protected T target;

  private View goloignClickView;

  public ModifyPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et1 = finder.findRequiredViewAsType(source, R.id.et1, "field 'et1'", LabelEditText.class);
        target.et2 = finder.findRequiredViewAsType(source, R.id.et2, "field 'et2'", LabelEditText.class);
        target.et3 = finder.findRequiredViewAsType(source, R.id.et3, "field 'et3'", LabelEditText.class);
        View goloignView = finder.findRequiredView(source, R.id.goloign, "field 'goloign' and method 'onClick'");
        target.goloign = finder.castView(goloignView, R.id.goloign, "field 'goloign'", TextView.class);
        goloignClickView = goloignView;
        // Clicks are debounced, so a quick double tap submits once.
        goloignView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick();
          }
        });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.et1 = null;
        target.et2 = null;
        target.et3 = null;
        target.goloign = null;

    goloignClickView.setOnClickListener(null);
    goloignClickView = null;

    this.target = null;
  }
}
