/*
 * Binds a WxListActivity.viewHolder row: bind passes through to bindHolder, which returns a
 * WxListActivity$viewHolder_ViewBinding holding the title, date, image and description views found
 * in the row given as source.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxListActivity$viewHolder_ViewBinder implements ViewBinder<WxListActivity.viewHolder> {
    public WxListActivity$viewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, WxListActivity.viewHolder target, Object source) {
        return this.bindHolder(finder, target, source);
    }

    public Unbinder bindHolder(Finder finder, WxListActivity.viewHolder target, Object source) {
        return new WxListActivity$viewHolder_ViewBinding<>(target, finder, source);
    }
}
