/*
 * Looks up the three LabelTextView fields of FinanceFragment.viewHolderTwo in the source view when
 * constructed. On unbind it nulls them and drops the target, and it may unbind only once.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class FinanceFragment$viewHolderTwo_ViewBinding<T extends FinanceFragment.viewHolderTwo>
  implements Unbinder
{
  protected T target;

  public FinanceFragment$viewHolderTwo_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup requires the id to exist in the source view as a LabelTextView, and the quoted
    // field name labels any failure.
    target.labelTitle = ((LabelTextView)finder.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", LabelTextView.class));
    target.labelMoney = ((LabelTextView)finder.findRequiredViewAsType(source, R.id.label_money, "field 'labelMoney'", LabelTextView.class));
    target.labelTime = ((LabelTextView)finder.findRequiredViewAsType(source, R.id.label_time, "field 'labelTime'", LabelTextView.class));
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.labelTitle = null;
    target.labelMoney = null;
    target.labelTime = null;
    this.target = null;
  }
}
