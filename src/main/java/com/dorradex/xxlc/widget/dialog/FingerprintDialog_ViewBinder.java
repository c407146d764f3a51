/*
 * Binder for FingerprintDialog. bind goes through bindView, which returns a
 * FingerprintDialog_ViewBinding that does every view lookup in its constructor and serves as the
 * Unbinder.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FingerprintDialog_ViewBinder implements ViewBinder<FingerprintDialog> {
    public FingerprintDialog_ViewBinder() {
    }

    public Unbinder bind(final Finder finder, final FingerprintDialog target, Object source) {
        return this.bindView(finder, target, source);
    }

    public Unbinder bindView(final Finder finder, final FingerprintDialog target, Object source) {
        return new FingerprintDialog_ViewBinding<>(target, finder, source);
    }
}
