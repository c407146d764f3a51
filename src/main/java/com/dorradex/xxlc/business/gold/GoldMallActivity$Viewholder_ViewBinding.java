/*
 * Connects a GoldMallActivity.Viewholder to its item layout. The constructor finds the image and
 * the two text views in source and assigns them to the holder, and unbind clears them again.
 */
package com.dorradex.xxlc.business.gold;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldMallActivity$Viewholder_ViewBinding<T extends GoldMallActivity.Viewholder> implements Unbinder {
  protected T target;

  public GoldMallActivity$Viewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_gold = finder.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_gold = null;
    target.img = null;

    this.target = null;
  }
}
