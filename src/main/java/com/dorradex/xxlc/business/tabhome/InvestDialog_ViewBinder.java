/*
 * Lets Butterknife build an InvestDialog_ViewBinding for a dialog and hand it back as its
 * Unbinder.
 */
package com.dorradex.xxlc.business.tabhome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestDialog_ViewBinder implements ViewBinder<InvestDialog> {
    @Override
    public Unbinder bind(Finder finder, InvestDialog target, Object source) {
        return new InvestDialog_ViewBinding<>(target, finder, source);
    }
}
