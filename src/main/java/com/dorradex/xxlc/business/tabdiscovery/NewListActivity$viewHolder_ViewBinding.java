/*
 * Fills the three view fields of a NewListActivity row holder from its inflated item view, and
 * clears them again on unbind. The constructor does all the required lookups at once. The stored
 * target is the only state kept, and it shows whether the bindings are still live.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class NewListActivity$viewHolder_ViewBinding<T extends NewListActivity.viewHolder> implements Unbinder {
  protected T target;

  public NewListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activityTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'activityTitle'", TextView.class);
    target.activityImg = finder.findRequiredViewAsType(source, R.id.img, "field 'activityImg'", ImageView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityTitle = null;
    target.activityImg = null;
    target.time = null;

    this.target = null;
  }
}
