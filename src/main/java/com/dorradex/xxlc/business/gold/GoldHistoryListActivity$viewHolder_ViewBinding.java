/*
 * Looks up the two text views of a gold history row inside the item view passed as source and
 * assigns them to the holder. unbind nulls both fields and then the target, so a second unbind
 * throws.
 */
package com.dorradex.xxlc.business.gold;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldHistoryListActivity$viewHolder_ViewBinding<T extends GoldHistoryListActivity.viewHolder> implements Unbinder {
  protected T target;

  public GoldHistoryListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.transactionTaotal = finder.findRequiredViewAsType(source, R.id.transaction_taotal, "field 'transactionTaotal'", TextView.class);
    target.transactionStatu = finder.findRequiredViewAsType(source, R.id.transaction_statu, "field 'transactionStatu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transactionTaotal = null;
    target.transactionStatu = null;

    this.target = null;
  }
}
