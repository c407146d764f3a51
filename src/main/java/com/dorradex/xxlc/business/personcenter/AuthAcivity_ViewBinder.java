/*
 * Creates an AuthAcivity_ViewBinding for the target, so that class handles ButterKnife binding of
 * AuthAcivity's views and its click handler.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthAcivity_ViewBinder implements ViewBinder<AuthAcivity> {
    @Override
    public Unbinder bind(Finder finder, AuthAcivity target, Object source) {
        return new AuthAcivity_ViewBinding<>(target, finder, source);
    }
}
