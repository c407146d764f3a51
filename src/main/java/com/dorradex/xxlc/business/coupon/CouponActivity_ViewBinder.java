/*
 * Lets ButterKnife bind a CouponActivity by constructing the binding, which fills its four view
 * fields.
 */
package com.dorradex.xxlc.business.coupon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponActivity_ViewBinder implements ViewBinder<CouponActivity> {
  @Override
  public Unbinder bind(Finder finder, CouponActivity target, Object source) {
    return new CouponActivity_ViewBinding<>(target, finder, source);
  }

}
