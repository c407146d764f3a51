/*
 * Wires the recharge, next and cancel_str views of a GoodCommentDialog to its onClick and keeps
 * each view so unbind can detach its listener. No dialog fields are assigned, so unbind only
 * clears the listeners and target.
 */
package com.dorradex.xxlc.business.tabhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoodCommentDialog_ViewBinding<T extends GoodCommentDialog> implements Unbinder {
  protected T target;

  private View rechargeClickView;

  private View nextClickView;

  private View cancelClickView;

  public GoodCommentDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, so all three buttons must exist.
    view = finder.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_str, "method 'onClick'");
    cancelClickView = view;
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
    // target is null after a first unbind, so a second call throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;

    this.target = null;
  }
}
