/*
 * Looks up the title and value texts for one SignListAdapter row when built, and clears them in
 * unbind. A second unbind throws because target is already null.
 */
package com.dorradex.xxlc.business.tabhome;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class SignListAdapter$viewHolder_ViewBinding<T extends SignListAdapter.viewHolder> implements Unbinder {
  protected T target;

  public SignListAdapter$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_title or tv_num is missing or is not a TextView; the quoted text names the
    // field in the error.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.num = null;

    this.target = null;
  }
}
