/*
 * Hands ButterKnife a new binding for a list-row ViewHolder; building it fills the holder's view
 * fields, and the returned Unbinder clears them again.
 */
package com.dorradex.xxlc.business.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceDetailActivity$ViewHolder_ViewBinder implements ViewBinder<FinanceDetailActivity.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, FinanceDetailActivity.ViewHolder target, Object source) {
        return new FinanceDetailActivity$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
