/*
 * Fills the three text-view fields of an investment-record row holder from its view source on
 * construction, and nulls them again on unbind. Unbind can run only once, because the target
 * reference is cleared at the end and a second call throws.
 */
package com.dorradex.xxlc.business.tabproject;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InverstListActicity$viewHolder_ViewBinding<T extends InverstListActicity.viewHolder> implements Unbinder {
  protected T target;

  public InverstListActicity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the layout lacks the id or the view there is
    // not a TextView.
    target.itemAcount = finder.findRequiredViewAsType(source, R.id.itemAcount, "field 'itemAcount'", TextView.class);
    target.itemPhone = finder.findRequiredViewAsType(source, R.id.itemPhone, "field 'itemPhone'", TextView.class);
    target.itemMoney = finder.findRequiredViewAsType(source, R.id.itemMoney, "field 'itemMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAcount = null;
    target.itemPhone = null;
    target.itemMoney = null;

    this.target = null;
  }
}
