/*
 * Binds six views of GoldDetailActivity and routes clicks on the ll_add view to the activity's
 * onClick. Clicks pass through DebouncingOnClickListener, which ignores further clicks that follow
 * one another too quickly. unbind clears the view fields, detaches the listener and then drops the
 * target.
 */
package com.dorradex.xxlc.business.gold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldDetailActivity_ViewBinding<T extends GoldDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View addView;

  public GoldDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_gold = finder.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_description = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The lookup is required, so a layout without ll_add makes the constructor throw with a
    // message naming method 'onClick'.
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_gold = null;
    target.tv_message = null;
    target.tv_total = null;
    target.img = null;
    target.tv_description = null;

    // Detaching the listener drops the anonymous class's hold on target before the reference
    // itself is cleared.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
