/*
 * Binder for InvestmentDialog. bind delegates to bindView, which returns a new
 * InvestmentDialog_ViewBinding built from the target, finder and source to serve as the Unbinder.
 */
package com.dorradex.xxlc.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDialog_ViewBinder implements ViewBinder<InvestmentDialog> {
    public InvestmentDialog_ViewBinder() {
    }

    public Unbinder bind(final Finder finder, final InvestmentDialog target, Object source) {
        return this.bindView(finder, target, source);
    }

    public Unbinder bindView(final Finder finder, final InvestmentDialog target, Object source) {
        return new InvestmentDialog_ViewBinding<>(target, finder, source);
    }
}
