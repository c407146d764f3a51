/*
 * Binds the six row views of FinanceFragment.viewHolder from the source view by id when
 * constructed: one logo ImageView, two TextViews and three LabelTextViews. It releases them again
 * on unbind.
 */
package com.dorradex.xxlc.business.finance;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class FinanceFragment$viewHolder_ViewBinding<T extends FinanceFragment.viewHolder>
  implements Unbinder
{
  protected T target;

  public FinanceFragment$viewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Every view is required: the id must resolve in the source and match the given type, or
    // binding fails with the quoted field name.
    target.financialLogo = ((ImageView)finder.findRequiredViewAsType(source, R.id.financial_logo, "field 'financialLogo'", ImageView.class));
    target.financialName = ((TextView)finder.findRequiredViewAsType(source, R.id.financial_name, "field 'financialName'", TextView.class));
    target.turnover_amount = ((LabelTextView)finder.findRequiredViewAsType(source, R.id.turnover_amount, "field 'turnover_amount'", LabelTextView.class));
    target.finance_forward = ((LabelTextView)finder.findRequiredViewAsType(source, R.id.finance_forward, "field 'finance_forward'", LabelTextView.class));
    target.financialTime = ((LabelTextView)finder.findRequiredViewAsType(source, R.id.financial_time, "field 'financialTime'", LabelTextView.class));
    target.financialStatu = ((TextView)finder.findRequiredViewAsType(source, R.id.financial_statu, "field 'financialStatu'", TextView.class));
  }

  @Override
  public void unbind()
  {
    // Reading target into a local first lets a repeated unbind be detected, because after the
    // first call this.target is null and the check throws.
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.financialLogo = null;
    target.financialName = null;
    target.turnover_amount = null;
    target.finance_forward = null;
    target.financialTime = null;
    target.financialStatu = null;
    this.target = null;
  }
}
