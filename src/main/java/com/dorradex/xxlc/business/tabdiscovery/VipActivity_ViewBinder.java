/*
 * Entry point ButterKnife uses for VipActivity: bind delegates to bindActivity, which creates a
 * VipActivity_ViewBinding that looks up the activity's views and wires the login button's click.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipActivity_ViewBinder implements ViewBinder<VipActivity> {
    public VipActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, VipActivity target, Object source) {
        return this.bindActivity(finder, target, source);
    }

    public Unbinder bindActivity(Finder finder, VipActivity target, Object source) {
        return new VipActivity_ViewBinding<>(target, finder, source);
    }
}
