/*
 * Bind builds a binding for the fragment's coupon row holder. The binding fills the holder's views
 * as it is created and is returned as its Unbinder.
 */
package com.dorradex.xxlc.business.coupon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponFragment$viewHolder_ViewBinder implements ViewBinder<CouponFragment.viewHolder> {
	@Override
	public Unbinder bind(Finder finder, CouponFragment.viewHolder target, Object source) {
		return new CouponFragment$viewHolder_ViewBinding<>(target, finder, source);
	}
}
