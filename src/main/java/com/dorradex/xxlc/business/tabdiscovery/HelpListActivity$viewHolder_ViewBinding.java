/*
 * Looks up the help row's title and answer TextViews inside source and stores them on the holder.
 * unbind later nulls those fields and forgets the holder.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class HelpListActivity$viewHolder_ViewBinding<T extends HelpListActivity.viewHolder> implements Unbinder {
  protected T target;

  public HelpListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.help_title, "field 'title'", TextView.class);
    target.answer = finder.findRequiredViewAsType(source, R.id.help_answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.answer = null;

    this.target = null;
  }
}
