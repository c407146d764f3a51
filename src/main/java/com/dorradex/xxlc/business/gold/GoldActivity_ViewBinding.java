/*
 * Binds the four views GoldActivity declares, including the radio group and content frame its
 * fragment switching relies on, and nulls them again on unbind. Each lookup requires the id to
 * exist with the stated view type.
 */
package com.dorradex.xxlc.business.gold;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class GoldActivity_ViewBinding<T extends GoldActivity> implements Unbinder {
  protected T target;

  public GoldActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.goldCount = finder.findRequiredViewAsType(source, R.id.gold_count, "field 'goldCount'", TextView.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.header = finder.findRequiredViewAsType(source, R.id.layout, "field 'header'", LinearLayout.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.content, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so calling unbind a second time throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goldCount = null;
    target.rg = null;
    target.header = null;
    target.layout = null;

    this.target = null;
  }
}
