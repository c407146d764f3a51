/*
 * Routes clicks on the recharge and cancel_str views to the fragment's recharge and onCancelClick
 * methods, keeping both views so unbind can detach their listeners; no fields of the fragment are
 * assigned.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class PayDialogFragment_ViewBinding<T extends PayDialogFragment>
  implements Unbinder
{
  protected T target;
  private View rechargeView;
  private View cancelView;

  public PayDialogFragment_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    View view = finder.findRequiredView(source, R.id.recharge, "method 'recharge'");
    this.rechargeView = view;
    // Debounced, so a quick second tap does not run recharge again.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.recharge();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_str, "method 'onCancelClick'");
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    // Throws on a second unbind because target is cleared at the end of the first.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.rechargeView.setOnClickListener(null);
    this.rechargeView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.target = null;
  }
}
