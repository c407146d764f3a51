/*
 * Binds the five views of a coupon row holder, namely the type icon, name, validity text, check
 * icon and amount, from its view source, and nulls them on unbind. A second unbind throws because
 * the target has already been cleared.
 */
package com.dorradex.xxlc.business.tabproject;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class InvesrtPulsActivity$viewHolder_ViewBinding<T extends InvesrtPulsActivity.viewHolder> implements Unbinder {
  protected T target;

  public InvesrtPulsActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgType = finder.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.plusName = finder.findRequiredViewAsType(source, R.id.plus_name, "field 'plusName'", TextView.class);
    target.plusInvalidate = finder.findRequiredViewAsType(source, R.id.plus_invalidate, "field 'plusInvalidate'", TextView.class);
    // The check mark is an ImageView, not a CheckBox; the row shows its state by swapping images.
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.plusAmout = finder.findRequiredViewAsType(source, R.id.plus_amout, "field 'plusAmout'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgType = null;
    target.plusName = null;
    target.plusInvalidate = null;
    target.checkbox = null;
    target.plusAmout = null;

    this.target = null;
  }
}
