/*
 * Lets ButterKnife bind an ActivityListFragment row holder by creating the matching ViewBinding,
 * which does the view lookups.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityListFragment$viewHolder_ViewBinder implements ViewBinder<ActivityListFragment.viewHolder> {
	@Override
	public Unbinder bind(Finder finder, ActivityListFragment.viewHolder target, Object source) {
		return new ActivityListFragment$viewHolder_ViewBinding<>(target, finder, source);
	}
}
