/*
 * Looks up the tab strip, pager and title view by id in the source and assigns them to the
 * activity's fields. Unbind nulls those fields and drops the activity reference.
 */
package com.dorradex.xxlc.business.redpack;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class RedPackActivity_ViewBinding<T extends RedPackActivity> implements Unbinder {
  protected T target;

  public RedPackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.student_viewpager, "field 'mViewpager'", ViewPager.class);
    target.titlebar_title = finder.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.mViewpager = null;
    target.titlebar_title = null;

    this.target = null;
  }
}
