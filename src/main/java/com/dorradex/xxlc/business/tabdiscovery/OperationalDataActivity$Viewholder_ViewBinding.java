/*
 * Fills a grid item holder's two text views and its image view from the item view, and nulls all
 * three on unbind. The lookups are required ones, so the layout must contain each id.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class OperationalDataActivity$Viewholder_ViewBinding<T extends OperationalDataActivity.Viewholder>
    implements Unbinder {
  protected T target;

  public OperationalDataActivity$Viewholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_gold = finder.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind throws instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_gold = null;
    target.img = null;

    this.target = null;
  }
}
