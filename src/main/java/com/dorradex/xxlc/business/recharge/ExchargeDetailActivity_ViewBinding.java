/*
 * Assigns ExchargeDetailActivity's four view fields from source by id, checking each view's type,
 * and sets them to null on unbind. The binding holds target only until unbind.
 */
package com.dorradex.xxlc.business.recharge;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelEditText;
import com.dorradex.xxlc.R;

public class ExchargeDetailActivity_ViewBinding<T extends ExchargeDetailActivity> implements Unbinder {
  protected T target;

  public ExchargeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not the requested class, and the
    // quoted text names the field in that error.
    target.rechargeStatu = finder.findRequiredViewAsType(source, R.id.recharge_statu, "field 'rechargeStatu'", TextView.class);
    target.rechargeTotal = finder.findRequiredViewAsType(source, R.id.recharge_total, "field 'rechargeTotal'", TextView.class);
    target.addtime = finder.findRequiredViewAsType(source, R.id.addtime, "field 'addtime'", LabelEditText.class);
    target.onacoutime = finder.findRequiredViewAsType(source, R.id.onacoutime, "field 'onacoutime'", LabelEditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeStatu = null;
    target.rechargeTotal = null;
    target.addtime = null;
    target.onacoutime = null;

    this.target = null;
  }
}
