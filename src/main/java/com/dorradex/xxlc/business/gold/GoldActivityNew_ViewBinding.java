/*
 * Fills GoldActivityNew's five view fields from the layout in the constructor and clears them
 * again in unbind. findRequiredViewAsType throws, naming the field, when an id is absent or its
 * view has another type, so a layout that drops one of these ids breaks binding.
 */
package com.dorradex.xxlc.business.gold;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldActivityNew_ViewBinding<T extends GoldActivityNew> implements Unbinder {
  protected T target;

  public GoldActivityNew_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.goldCount = finder.findRequiredViewAsType(source, R.id.gold_count, "field 'goldCount'", TextView.class);
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.sviewpager, "field 'mViewpager'", ViewPager.class);
    target.titlebarTitleTv = finder.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitleTv'", TextView.class);
    target.mAppBar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end of unbind, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goldCount = null;
    target.tabs = null;
    target.mViewpager = null;
    target.titlebarTitleTv = null;
    target.mAppBar = null;

    this.target = null;
  }
}
