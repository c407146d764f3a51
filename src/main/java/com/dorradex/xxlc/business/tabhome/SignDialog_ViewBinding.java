/*
 * Binds SignDialog's tip text and sends clicks on goin and cancel to its onClick, then undoes all
 * of it in unbind. The two button views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.dorradex.xxlc.business.tabhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class SignDialog_ViewBinding<T extends SignDialog> implements Unbinder {
  protected T target;

  private View goinView;

  private View cancelView;

  /**
   * target is final so the anonymous listeners can call target.onClick.
   */
  public SignDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.signTip = finder.findRequiredViewAsType(source, R.id.signTip, "field 'signTip'", TextView.class);
    goinView = finder.findRequiredView(source, R.id.goin, "method 'onClick'");
    // The debouncing listener drops quick repeat taps before it forwards to doClick, so a burst of
    // taps does not run onClick several times.
    goinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    cancelView = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signTip = null;

    // Listeners are removed so the buttons no longer reach the dialog after unbinding.
    goinView.setOnClickListener(null);
    goinView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
