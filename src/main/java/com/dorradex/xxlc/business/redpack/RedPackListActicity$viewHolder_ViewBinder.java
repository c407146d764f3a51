/*
 * Butter Knife's binder for the list row holder: bind passes the holder and view source to a new
 * ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.dorradex.xxlc.business.redpack;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedPackListActicity$viewHolder_ViewBinder implements ViewBinder<RedPackListActicity.viewHolder> {
    @Override
    public Unbinder bind(Finder finder, RedPackListActicity.viewHolder target, Object source) {
        return new RedPackListActicity$viewHolder_ViewBinding<>(target, finder, source);
    }
}
