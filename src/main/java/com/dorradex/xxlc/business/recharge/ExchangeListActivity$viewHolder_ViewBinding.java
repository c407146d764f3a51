/*
 * Assigns lt_name and lt_money of an ExchangeListActivity row holder from the row view and sets
 * them back to null on unbind. target is then cleared, so a repeated unbind throws
 * IllegalStateException.
 */
package com.dorradex.xxlc.business.recharge;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class ExchangeListActivity$viewHolder_ViewBinding<T extends ExchangeListActivity.viewHolder> implements Unbinder {
  protected T target;

  public ExchangeListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup throws if the id is missing or the view is not a LabelTextView.
    target.lt_name = finder.findRequiredViewAsType(source, R.id.lt_name, "field 'lt_name'", LabelTextView.class);
    target.lt_money = finder.findRequiredViewAsType(source, R.id.lt_money, "field 'lt_money'", LabelTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lt_name = null;
    target.lt_money = null;

    this.target = null;
  }
}
