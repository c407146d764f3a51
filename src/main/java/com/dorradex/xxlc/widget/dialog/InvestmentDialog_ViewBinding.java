/*
 * Binds an InvestmentDialog's imgLoading image view and tvMessage text view from its layout, and
 * unbind clears them again. The constructor must finish before the dialog reads these fields.
 * unbind works once: a second call finds target null and throws.
 */
package com.dorradex.xxlc.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InvestmentDialog_ViewBinding<T extends InvestmentDialog> implements Unbinder {
  protected T target;

  public InvestmentDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgLoading = finder.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLoading = null;
    target.tvMessage = null;

    this.target = null;
  }
}
