/*
 * Lets ButterKnife bind a VersionActivity: bind forwards to bindActivity, which returns a
 * VersionActivity_ViewBinding that fills the activity's view field and later clears it through its
 * unbind method.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VersionActivity_ViewBinder implements ViewBinder<VersionActivity> {
    public VersionActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, VersionActivity target, Object source) {
        return this.bindActivity(finder, target, source);
    }

    public Unbinder bindActivity(Finder finder, VersionActivity target, Object source) {
        return new VersionActivity_ViewBinding<>(target, finder, source);
    }
}
