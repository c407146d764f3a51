/*
 * A Butter Knife entry point: each bind call creates a PassGuardActivity_ViewBinding, which wires
 * the activity's views and click handlers.
 */
package com.dorradex.xxlc.business.tabriches;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassGuardActivity_ViewBinder implements ViewBinder<PassGuardActivity> {
    @Override
    public Unbinder bind(Finder finder, PassGuardActivity target, Object source) {
        return new PassGuardActivity_ViewBinding<>(target, finder, source);
    }
}
