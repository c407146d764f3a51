/*
 * Lets ButterKnife bind a BorrowActivity by creating a BorrowActivity_ViewBinding that does the
 * lookups.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BorrowActivity_ViewBinder implements ViewBinder<BorrowActivity> {
	@Override
	public Unbinder bind(Finder finder, BorrowActivity target, Object source) {
		return new BorrowActivity_ViewBinding<>(target, finder, source);
	}
}
