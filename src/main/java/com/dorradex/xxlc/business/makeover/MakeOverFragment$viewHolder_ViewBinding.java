/*
 * Fills the nine view fields of a MakeOverFragment.viewHolder from one inflated row and clears
 * them again on unbind. The constructor does every lookup at once and keeps the holder. unbind
 * nulls the same fields and drops the holder, so it can succeed only once per binding.
 */
package com.dorradex.xxlc.business.makeover;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class MakeOverFragment$viewHolder_ViewBinding<T extends MakeOverFragment.viewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup names its field in the description string, which ButterKnife puts in the error it
   * raises when a required id is missing or holds another view type; note that the id tv_title
   * feeds the field makeOver_name.
   */
  public MakeOverFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.makeOver_name = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'makeOver_name'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.cbox = finder.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    target.label_money = finder.findRequiredViewAsType(source, R.id.label_money, "field 'label_money'", LabelTextView.class);
    target.surplus_money = finder.findRequiredViewAsType(source, R.id.surplus_money, "field 'surplus_money'", LabelTextView.class);
    target.lt_payments = finder.findRequiredViewAsType(source, R.id.lt_payments, "field 'lt_payments'", LabelTextView.class);
    target.lt_service_free = finder.findRequiredViewAsType(source, R.id.lt_service_free, "field 'lt_service_free'", LabelTextView.class);
    target.lt_actual_money = finder.findRequiredViewAsType(source, R.id.lt_actual_money, "field 'lt_actual_money'", LabelTextView.class);
    target.lt_expritime = finder.findRequiredViewAsType(source, R.id.lt_expritime, "field 'lt_expritime'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.makeOver_name = null;
    target.tv_status = null;
    target.cbox = null;
    target.label_money = null;
    target.surplus_money = null;
    target.lt_payments = null;
    target.lt_service_free = null;
    target.lt_actual_money = null;
    target.lt_expritime = null;

    this.target = null;
  }
}
