/*
 * Fills a row holder's title, image and "over" label fields from its item view by id and type, and
 * clears all three on unbind.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class ActivityListFragment$viewHolder_ViewBinding<T extends ActivityListFragment.viewHolder> implements Unbinder {
  protected T target;

  public ActivityListFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is missing from the row layout or the view has another type.
    target.activityTitle = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.activityImg = finder.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
    target.activityOver = finder.findRequiredViewAsType(source, R.id.activity_over, "field 'activityOver'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityTitle = null;
    target.activityImg = null;
    target.activityOver = null;

    this.target = null;
  }
}
