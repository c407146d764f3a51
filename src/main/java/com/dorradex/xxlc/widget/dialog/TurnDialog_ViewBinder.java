/*
 * Adapts Butter Knife's untyped ViewBinder call to TurnDialog. bind casts the target and returns a
 * new TurnDialog_ViewBinding, which does the view lookups.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TurnDialog_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindView(finder, (TurnDialog) target, source);
    }

    public Unbinder bindView(Finder finder, TurnDialog target, Object source) {
        return new TurnDialog_ViewBinding<>(target, finder, source);
    }
}
