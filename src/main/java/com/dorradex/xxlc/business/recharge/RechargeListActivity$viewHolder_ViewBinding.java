/*
 * Fills the holder's three TextView fields by resource id from the source view. It keeps the
 * holder so that unbind can later set those fields back to null.
 */
package com.dorradex.xxlc.business.recharge;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class RechargeListActivity$viewHolder_ViewBinding<T extends RechargeListActivity.viewHolder> implements Unbinder {
  protected T target;

  public RechargeListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView; the string
    // names the field in that error.
    target.transactionDate = finder.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", TextView.class);
    target.transactionTaotal = finder.findRequiredViewAsType(source, R.id.transaction_taotal, "field 'transactionTaotal'", TextView.class);
    target.transactionStatu = finder.findRequiredViewAsType(source, R.id.transaction_statu, "field 'transactionStatu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transactionDate = null;
    target.transactionTaotal = null;
    target.transactionStatu = null;

    this.target = null;
  }
}
