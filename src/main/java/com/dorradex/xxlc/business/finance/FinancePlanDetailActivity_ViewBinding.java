/*
 * Connects the view fields of FinancePlanDetailActivity to the views found by resource id in the
 * source that Butter Knife passes in, and empties those fields again on unbind. The constructor
 * does all lookups at once, so every field is set before the activity can use it. unbind reverses
 * exactly the same set of fields and then drops its target.
 */
package com.dorradex.xxlc.business.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

/**
 * T is bounded by the activity type so the same binding can serve a subclass of
 * FinancePlanDetailActivity and still write its fields.
 */
public class FinancePlanDetailActivity_ViewBinding<T extends FinancePlanDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each lookup is required: if an id is missing from the layout, or the view has another class,
   * findRequiredViewAsType throws at once instead of leaving a null field. The quoted field name
   * is used only in that error message.
   */
  public FinancePlanDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout must hold both TextView and LabelTextView widgets under these ids; a
    // LabelTextView id whose view is a plain TextView would fail the type check.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stutaStart = finder.findRequiredViewAsType(source, R.id.stuta_start, "field 'stutaStart'", TextView.class);
    target.stutaMiddle = finder.findRequiredViewAsType(source, R.id.stuta_middle, "field 'stutaMiddle'", TextView.class);
    target.stutaEnd = finder.findRequiredViewAsType(source, R.id.stuta_end, "field 'stutaEnd'", TextView.class);
    target.stutaEnd2 = finder.findRequiredViewAsType(source, R.id.stuta_end2, "field 'stutaEnd2'", TextView.class);
    target.forwardYearRate = finder.findRequiredViewAsType(source, R.id.forward_year_rate, "field 'forwardYearRate'", LabelTextView.class);
    target.financeAmount = finder.findRequiredViewAsType(source, R.id.finance_amount, "field 'financeAmount'", LabelTextView.class);
    target.pendAmount = finder.findRequiredViewAsType(source, R.id.pend_amount, "field 'pendAmount'", LabelTextView.class);
    target.financeForward = finder.findRequiredViewAsType(source, R.id.finance_forward, "field 'financeForward'", LabelTextView.class);
    target.tvRedpackNum = finder.findRequiredViewAsType(source, R.id.tv_redpack_num, "field 'tvRedpackNum'", TextView.class);
    target.tvCouponNum = finder.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.financeInverstLimit = finder.findRequiredViewAsType(source, R.id.finance_inverst_limit, "field 'financeInverstLimit'", LabelTextView.class);
    target.financeInverstTime = finder.findRequiredViewAsType(source, R.id.finance_inverst_time, "field 'financeInverstTime'", LabelTextView.class);
    target.financeStartTime = finder.findRequiredViewAsType(source, R.id.finance_start_time, "field 'financeStartTime'", LabelTextView.class);
    target.financeThawTime = finder.findRequiredViewAsType(source, R.id.finance_thaw_time, "field 'financeThawTime'", LabelTextView.class);
    target.pendAmountAlready = finder.findRequiredViewAsType(source, R.id.pend_amount_already, "field 'pendAmountAlready'", LabelTextView.class);
  }

  /**
   * Lets the activity release its view references, for example when it is destroyed, so the fields
   * no longer point at the old view tree.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.stutaStart = null;
    target.stutaMiddle = null;
    target.stutaEnd = null;
    target.stutaEnd2 = null;
    target.forwardYearRate = null;
    target.financeAmount = null;
    target.pendAmount = null;
    target.financeForward = null;
    target.tvRedpackNum = null;
    target.tvCouponNum = null;
    target.financeInverstLimit = null;
    target.financeInverstTime = null;
    target.financeStartTime = null;
    target.financeThawTime = null;
    target.pendAmountAlready = null;

    // Cleared last, after the fields, so the guard above only trips once every field has been
    // reset.
    this.target = null;
  }
}
