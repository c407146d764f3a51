/*
 * Wires an InvestFailedActivity to its layout: the constructor stores the detail TextView and
 * routes clicks on goinvest and look_more to the activity's onClick, and unbind undoes all of it
 * once.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InvestFailedActivity_ViewBinding<T extends InvestFailedActivity>
  implements Unbinder
{
  protected T target;
  private View lookMoreView;
  private View goInvestView;

  public InvestFailedActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // Required lookup; the quoted text names the field in the error if the view is absent from the
    // layout.
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    View view = finder.findRequiredView(source, R.id.goinvest, "method 'onClick'");
    this.goInvestView = view;
    // Both buttons use ButterKnife's debouncing listener, which drops a click that arrives right
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.look_more, "method 'onClick'");
    this.lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.detail = null;
    this.goInvestView.setOnClickListener(null);
    this.goInvestView = null;
    this.lookMoreView.setOnClickListener(null);
    this.lookMoreView = null;
    this.target = null;
  }
}
