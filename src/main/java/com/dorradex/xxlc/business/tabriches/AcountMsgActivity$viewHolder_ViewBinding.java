/*
 * Assigns a message row's title and content views as soon as it is constructed, using required
 * lookups that fail on a missing id or the wrong view type. unbind clears both fields.
 */
package com.dorradex.xxlc.business.tabriches;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

public class AcountMsgActivity$viewHolder_ViewBinding<T extends AcountMsgActivity.viewHolder> implements Unbinder {
  protected T target;

  public AcountMsgActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msgTitle = finder.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", LabelTextView.class);
    target.msgContent = finder.findRequiredViewAsType(source, R.id.msgContent, "field 'msgContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgTitle = null;
    target.msgContent = null;

    this.target = null;
  }
}
