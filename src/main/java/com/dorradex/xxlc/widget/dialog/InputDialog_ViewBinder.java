/*
 * Binder for InputDialog. bind delegates to bindView, which creates an InputDialog_ViewBinding
 * that looks up every view in its constructor and is returned as the Unbinder.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputDialog_ViewBinder implements ViewBinder<InputDialog> {
    public InputDialog_ViewBinder() {
    }

    public Unbinder bind(final Finder finder, final InputDialog target, Object source) {
        return this.bindView(finder, target, source);
    }

    public Unbinder bindView(final Finder finder, final InputDialog target, Object source) {
        return new InputDialog_ViewBinding<>(target, finder, source);
    }
}
