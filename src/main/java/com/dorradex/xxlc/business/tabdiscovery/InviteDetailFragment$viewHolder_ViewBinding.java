/*
 * Finds the name, money and day TextViews of one invitee row inside source and stores them on the
 * holder. unbind nulls those fields and forgets the holder.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InviteDetailFragment$viewHolder_ViewBinding<T extends InviteDetailFragment.viewHolder> implements Unbinder {
  protected T target;

  public InviteDetailFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.day = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'day'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.money = null;
    target.day = null;

    this.target = null;
  }
}
