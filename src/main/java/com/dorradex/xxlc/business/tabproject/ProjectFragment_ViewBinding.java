/*
 * Looks up ProjectFragment's content frame, tab bar and project pager by id when constructed and
 * assigns them to the fragment's fields. unbind nulls those fields and drops the fragment
 * reference.
 */
package com.dorradex.xxlc.business.tabproject;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ProjectFragment_ViewBinding<T extends ProjectFragment> implements Unbinder {
  protected T target;

  public ProjectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks that id or the view has another type.
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPagerProject = finder.findRequiredViewAsType(source, R.id.viewPager_Project, "field 'viewPagerProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.tabLayout = null;
    target.viewPagerProject = null;

    this.target = null;
  }
}
