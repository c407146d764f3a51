/*
 * Fills the view fields of FinanceTab1DetailActivity from the source Butter Knife passes in,
 * looking each view up by resource id, and sets them back to null on unbind. All lookups happen in
 * the constructor, so the activity's fields are ready as soon as the binding exists. unbind may be
 * called only once.
 */
package com.dorradex.xxlc.business.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.AvatarImageView;

/**
 * Bounded by the activity type so a subclass of FinanceTab1DetailActivity can be bound with the
 * same code.
 */
public class FinanceTab1DetailActivity_ViewBinding<T extends FinanceTab1DetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that null is what the guard in unbind checks.
   */
  protected T target;

  public FinanceTab1DetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required, so a missing id or a view of the wrong class (for example finace_logo
    // that is not an AvatarImageView) throws here rather than leaving a null field.
    target.rechargeStatu = finder.findRequiredViewAsType(source, R.id.recharge_statu, "field 'rechargeStatu'", TextView.class);
    target.rechargeTotal = finder.findRequiredViewAsType(source, R.id.recharge_total, "field 'rechargeTotal'", TextView.class);
    target.finaceLogo = finder.findRequiredViewAsType(source, R.id.finace_logo, "field 'finaceLogo'", AvatarImageView.class);
    target.finaceName = finder.findRequiredViewAsType(source, R.id.finace_name, "field 'finaceName'", TextView.class);
    target.stutaStart = finder.findRequiredViewAsType(source, R.id.stuta_start, "field 'stutaStart'", TextView.class);
    target.stutaMiddle = finder.findRequiredViewAsType(source, R.id.stuta_middle, "field 'stutaMiddle'", TextView.class);
    target.stutaEnd = finder.findRequiredViewAsType(source, R.id.stuta_end, "field 'stutaEnd'", TextView.class);
    target.stutaEnd2 = finder.findRequiredViewAsType(source, R.id.stuta_end2, "field 'stutaEnd2'", TextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", LabelTextView.class);
    target.dealamount = finder.findRequiredViewAsType(source, R.id.dealamount, "field 'dealamount'", LabelTextView.class);
    target.limit = finder.findRequiredViewAsType(source, R.id.limit, "field 'limit'", LabelTextView.class);
    target.foward = finder.findRequiredViewAsType(source, R.id.foward, "field 'foward'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeStatu = null;
    target.rechargeTotal = null;
    target.finaceLogo = null;
    target.finaceName = null;
    target.stutaStart = null;
    target.stutaMiddle = null;
    target.stutaEnd = null;
    target.stutaEnd2 = null;
    target.amount = null;
    target.dealamount = null;
    target.limit = null;
    target.foward = null;

    // Done after the fields are reset, so the guard only trips once every reference is gone.
    this.target = null;
  }
}
