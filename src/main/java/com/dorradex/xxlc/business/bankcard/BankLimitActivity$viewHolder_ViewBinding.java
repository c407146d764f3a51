/*
 * Sets a BankLimitActivity row holder's textView to the row's limit_tv view; unbind clears it and
 * throws if called a second time.
 */
package com.dorradex.xxlc.business.bankcard;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class BankLimitActivity$viewHolder_ViewBinding<T extends BankLimitActivity.viewHolder> implements Unbinder {
  protected T target;

  public BankLimitActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the row layout lacks limit_tv or it is not a TextView.
    target.textView = finder.findRequiredViewAsType(source, R.id.limit_tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
