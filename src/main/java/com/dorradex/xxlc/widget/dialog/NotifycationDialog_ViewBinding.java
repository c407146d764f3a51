/*
 * Looks up the tipTv text view for a NotifycationDialog and assigns it, failing if the layout
 * lacks that id. unbind nulls the field and throws on a second call.
 */
package com.dorradex.xxlc.widget.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class NotifycationDialog_ViewBinding<T extends NotifycationDialog> implements Unbinder {
  protected T target;

  public NotifycationDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tipTv = finder.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipTv = null;

    this.target = null;
  }
}
