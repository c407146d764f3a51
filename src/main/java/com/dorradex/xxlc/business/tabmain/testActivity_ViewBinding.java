/*
 * Fills testActivity's mTabHost from android.R.id.tabhost when constructed and clears it on
 * unbind.
 */
package com.dorradex.xxlc.business.tabmain;

import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.base.FragmentTabHost;

// Generated code from Butter Knife. Do not modify!
public class testActivity_ViewBinding<T extends testActivity> implements Unbinder {
  protected T target;

  public testActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;

    this.target = null;
  }
}
