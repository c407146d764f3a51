/*
 * Wires a TipDialog to its inflated views. The constructor looks up the four TextViews by id,
 * stores them in the dialog's fields, and attaches debounced click listeners to the two buttons;
 * those listeners forward to TipDialog.onClick. It keeps the two button views so that unbind can
 * detach their listeners. unbind clears every reference it set, and a second call throws.
 */
package com.dorradex.xxlc.business.tabhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class TipDialog_ViewBinding<T extends TipDialog> implements Unbinder {
  protected T target;

  private View posBtnView;

  private View nagBtnView;

  public TipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from source, so a layout lacking any of
    // these four ids fails at bind time rather than later.
    target.signTip = finder.findRequiredViewAsType(source, R.id.signTip, "field 'signTip'", TextView.class);
    target.msgTitle = finder.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.goin, "field 'posBtn' and method 'onClick'");
    target.posBtn = finder.castView(view, R.id.goin, "field 'posBtn'", TextView.class);
    posBtnView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'nagBtn' and method 'onClick'");
    target.nagBtn = finder.castView(view, R.id.cancel, "field 'nagBtn'", TextView.class);
    nagBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signTip = null;
    target.msgTitle = null;
    target.posBtn = null;
    target.nagBtn = null;

    posBtnView.setOnClickListener(null);
    posBtnView = null;
    nagBtnView.setOnClickListener(null);
    nagBtnView = null;

    this.target = null;
  }
}
