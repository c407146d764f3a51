/*
 * Bind builds a binding for the activity's coupon row holder. The binding fills the holder's views
 * as it is created and is handed back as its Unbinder.
 */
package com.dorradex.xxlc.business.coupon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListActivity$viewHolder_ViewBinder implements ViewBinder<CouponListActivity.viewHolder> {
	@Override
	public Unbinder bind(Finder finder, CouponListActivity.viewHolder target, Object source) {
		return new CouponListActivity$viewHolder_ViewBinding<>(target, finder, source);
	}
}
