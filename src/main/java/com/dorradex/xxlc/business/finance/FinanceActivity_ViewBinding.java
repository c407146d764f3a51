/*
 * Wires FinanceActivity's annotated views and its click handler. The constructor finds the four
 * fields by id and gives tv_chose and tv_chose_back debounced listeners that both call
 * target.onClick. unbind reverses this by nulling the fields and detaching the listeners. The
 * target and both clicked views are kept as fields so unbind can reach them.
 */
package com.dorradex.xxlc.business.finance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class FinanceActivity_ViewBinding<T extends FinanceActivity> implements Unbinder {
  protected T target;

  private View viewTvChose;

  private View viewTvChoseBack;

  public FinanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.student_viewpager, "field 'mViewpager'", ViewPager.class);
    target.titlebar_title = finder.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    // tv_chose is looked up once as a plain View, so the same instance becomes both the field and
    // the click source. The message names both uses in case the view is missing.
    view = finder.findRequiredView(source, R.id.tv_chose, "field 'tv_chose' and method 'onClick'");
    target.tv_chose = finder.castView(view, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    viewTvChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_chose_back has no field, only the click method, so viewTvChoseBack is the only reference
    // kept to it.
    view = finder.findRequiredView(source, R.id.tv_chose_back, "method 'onClick'");
    viewTvChoseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.mViewpager = null;
    target.titlebar_title = null;
    target.tv_chose = null;

    viewTvChose.setOnClickListener(null);
    viewTvChose = null;
    viewTvChoseBack.setOnClickListener(null);
    viewTvChoseBack = null;

    this.target = null;
  }
}
