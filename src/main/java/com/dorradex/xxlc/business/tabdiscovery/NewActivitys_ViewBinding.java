/*
 * Finds the title TextView, Toolbar, TabLayout and ViewPager in source and assigns them to the
 * activity. These fields must be filled before setUpView uses them. unbind nulls all four and
 * drops the activity reference.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class NewActivitys_ViewBinding<T extends NewActivitys> implements Unbinder {
  protected T target;

  public NewActivitys_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebarTitle = finder.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.student_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so calling unbind twice throws here rather than nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarTitle = null;
    target.toolbar = null;
    target.tabs = null;
    target.mViewpager = null;

    this.target = null;
  }
}
