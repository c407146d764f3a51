/*
 * Lets ButterKnife bind an AddCouponListActivity by constructing the binding, which wires its
 * views and click handlers.
 */
package com.dorradex.xxlc.business.coupon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCouponListActivity_ViewBinder implements ViewBinder< AddCouponListActivity> {
	@Override
	public Unbinder bind(Finder finder, AddCouponListActivity target, Object source) {
		return new AddCouponListActivity_ViewBinding<>(target, finder, source);
	}

}
