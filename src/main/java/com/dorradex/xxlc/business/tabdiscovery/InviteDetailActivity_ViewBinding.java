/*
 * Finds the money and person TextViews and the content FrameLayout in source and assigns them to
 * the activity. unbind nulls all three fields and then drops the activity reference.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InviteDetailActivity_ViewBinding<T extends InviteDetailActivity> implements Unbinder {
  protected T target;

  public InviteDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_person = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_person = null;
    target.content = null;

    this.target = null;
  }
}
