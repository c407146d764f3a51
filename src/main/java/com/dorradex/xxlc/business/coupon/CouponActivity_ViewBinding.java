/*
 * Fills CouponActivity's tab bar, pager, title and header fields from the layout and clears them
 * on unbind. No click listeners are attached, so unbind only nulls the fields.
 */
package com.dorradex.xxlc.business.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  public CouponActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails at bind time instead of
    // leaving a null field.
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.student_viewpager, "field 'mViewpager'", ViewPager.class);
    target.titlebar_title = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titlebar_title'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.mViewpager = null;
    target.titlebar_title = null;
    target.header = null;

    this.target = null;
  }
}
