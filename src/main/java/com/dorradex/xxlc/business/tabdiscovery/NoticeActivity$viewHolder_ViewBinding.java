/*
 * Looks up a NoticeActivity row's title label and content text in the item view and stores them in
 * the holder, then nulls both on unbind. The stored target shows whether the bindings are still
 * live.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class NoticeActivity$viewHolder_ViewBinding<T extends NoticeActivity.viewHolder>
    implements Unbinder {
  protected T target;

  public NoticeActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msgTitle = finder.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", LabelTextView.class);
    target.msgContent = finder.findRequiredViewAsType(source, R.id.msgContent, "field 'msgContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgTitle = null;
    target.msgContent = null;

    this.target = null;
  }
}
