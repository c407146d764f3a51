/*
 * Fills and later clears the five view fields of the coupon fragment's row holder. The constructor
 * looks each view up in the source by id and stores it on the target. unbind nulls the same fields
 * and drops the target, so a binding can be undone exactly once.
 */
package com.dorradex.xxlc.business.coupon;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class CouponFragment$viewHolder_ViewBinding<T extends CouponFragment.viewHolder> implements Unbinder {
	protected T target;

	public CouponFragment$viewHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each lookup is required and typed, so a row layout missing one of these ids, or holding
		// another view type, fails here. Note that name is bound to redpack_rate and count to
		// redpack_name.
		target.layout = finder.findRequiredViewAsType(source, R.id.redpack_layout, "field 'layout'", RelativeLayout.class);
		target.name = finder.findRequiredViewAsType(source, R.id.redpack_rate, "field 'name'", TextView.class);
		target.count = finder.findRequiredViewAsType(source, R.id.redpack_name, "field 'count'", TextView.class);
		target.redpack_action = finder.findRequiredViewAsType(source, R.id.redpack_action, "field 'redpack_action'", TextView.class);
		target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.layout = null;
		target.name = null;
		target.count = null;
		target.redpack_action = null;
		target.percent = null;

		// Dropping the target is what makes a repeated unbind throw.
		this.target = null;
	}
}
