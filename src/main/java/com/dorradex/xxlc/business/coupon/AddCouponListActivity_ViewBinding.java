/*
 * Connects AddCouponListActivity to its layout. The constructor looks up five views into the
 * activity's fields and attaches debounced click listeners to the four exchange buttons, all
 * routed to the activity's onClick. The button views are kept so that unbind can detach the
 * listeners and drop every reference. unbind may run only once.
 */
package com.dorradex.xxlc.business.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class AddCouponListActivity_ViewBinding<T extends AddCouponListActivity> implements Unbinder {
	protected T target;

	/**
	 * Button views are held only so that unbind can remove their listeners.
	 */
	private View redpackActionView;

	private View redpackAction2View;

	private View redpackAction3View;

	private View redpackAction4View;

	public AddCouponListActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// Each lookup is required: a missing id or a wrong view type fails here instead of leaving
		// a null field.
		target.tv_gold = finder.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
		target.iv_star = finder.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
		target.iv_star2 = finder.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
		target.iv_star3 = finder.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
		target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
		view = finder.findRequiredView(source, R.id.redpack_action, "method 'onClick'");
		redpackActionView = view;
		// DebouncingOnClickListener ignores clicks that arrive before the previous one has been
		// handled, so a quick double tap opens one dialog. All four buttons share onClick, which
		// tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.redpack_action2, "method 'onClick'");
		redpackAction2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.redpack_action3, "method 'onClick'");
		redpackAction3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.redpack_action4, "method 'onClick'");
		redpackAction4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_gold = null;
		target.iv_star = null;
		target.iv_star2 = null;
		target.iv_star3 = null;
		target.rl = null;

		// Listeners are removed before the references are dropped, so the buttons no longer point
		// back to the activity.
		redpackActionView.setOnClickListener(null);
		redpackActionView = null;
		redpackAction2View.setOnClickListener(null);
		redpackAction2View = null;
		redpackAction3View.setOnClickListener(null);
		redpackAction3View = null;
		redpackAction4View.setOnClickListener(null);
		redpackAction4View = null;

		this.target = null;
	}
}
