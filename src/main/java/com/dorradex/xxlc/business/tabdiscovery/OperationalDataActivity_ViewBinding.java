/*
 * Binds the operational data activity's grid and its four text views by id when the activity is
 * bound, and nulls all five on unbind. The lookups are required and typed, so each id must exist
 * in the layout with a matching view type. The stored target is the only state kept.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class OperationalDataActivity_ViewBinding<T extends OperationalDataActivity> implements Unbinder {
  protected T target;

  public OperationalDataActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.tv_data = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_transaction_amount = finder.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tv_transaction_amount'", TextView.class);
    target.tv_persons = finder.findRequiredViewAsType(source, R.id.tv_persons, "field 'tv_persons'", TextView.class);
    target.tv_earn = finder.findRequiredViewAsType(source, R.id.tv_earn, "field 'tv_earn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.tv_data = null;
    target.tv_transaction_amount = null;
    target.tv_persons = null;
    target.tv_earn = null;

    this.target = null;
  }
}
