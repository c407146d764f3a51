/*
 * Assigns the four row views found by id to the red-packet holder and nulls them again on unbind,
 * after which the binding holds no holder.
 */
package com.dorradex.xxlc.business.redpack;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class RedPackFragment$viewHolder_ViewBinding<T extends RedPackFragment.viewHolder> implements Unbinder {
  protected T target;

  public RedPackFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout = finder.findRequiredViewAsType(source, R.id.redpack_layout, "field 'layout'", RelativeLayout.class);
    // The name field takes the redpack_rate view and count takes redpack_name, matching the
    // holder's annotations.
    target.name = finder.findRequiredViewAsType(source, R.id.redpack_rate, "field 'name'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.redpack_name, "field 'count'", TextView.class);
    target.redpack_action = finder.findRequiredViewAsType(source, R.id.redpack_action, "field 'redpack_action'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.name = null;
    target.count = null;
    target.redpack_action = null;

    this.target = null;
  }
}
