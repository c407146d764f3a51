/*
 * Assigns, and later clears, the name and count text views of a GoldListFragment row holder,
 * looked up in source by the gold_name and gold_count ids.
 */
package com.dorradex.xxlc.business.gold;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldListFragment$viewHolder_ViewBinding<T extends GoldListFragment.viewHolder> implements Unbinder {
  protected T target;

  public GoldListFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.gold_name, "field 'name'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.gold_count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing works once: after target is set to null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.count = null;

    this.target = null;
  }
}
