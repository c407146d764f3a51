/*
 * Fills and later clears the two label views of a GoldListActivity row holder: the constructor
 * looks each one up by id in source, and unbind nulls them once.
 */
package com.dorradex.xxlc.business.gold;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class GoldListActivity$viewHolder_ViewBinding<T extends GoldListActivity.viewHolder> implements Unbinder {
  protected T target;

  public GoldListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lt_name = finder.findRequiredViewAsType(source, R.id.lt_name, "field 'lt_name'", LabelTextView.class);
    target.lt_money = finder.findRequiredViewAsType(source, R.id.lt_money, "field 'lt_money'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so clearing happens only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lt_name = null;
    target.lt_money = null;

    this.target = null;
  }
}
