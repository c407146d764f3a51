/*
 * Connects an InvestSucessActivity to its layout: the constructor fills the detail field and
 * forwards goinvest and look_more clicks to onClick, which tells them apart by view id, and unbind
 * reverses this.
 */
package com.dorradex.xxlc.business.tabproject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InvestSucessActivity_ViewBinding<T extends InvestSucessActivity>
  implements Unbinder
{
  protected T target;
  private View lookMoreView;
  private View goInvestView;

  public InvestSucessActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // Assigns the activity's field directly, so detail must stay non-private.
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    View view = finder.findRequiredView(source, R.id.goinvest, "method 'onClick'");
    this.goInvestView = view;
    // Debounced: a click that follows another too closely is ignored.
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
    // Unbinding twice throws, since target is nulled at the end of the first call.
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
