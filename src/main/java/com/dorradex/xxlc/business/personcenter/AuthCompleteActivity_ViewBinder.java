/*
 * Creates an AuthCompleteActivity_ViewBinding for the target, so that class binds the completion
 * screen's views and its shared click handler.
 */
package com.dorradex.xxlc.business.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthCompleteActivity_ViewBinder implements ViewBinder<AuthCompleteActivity> {
    @Override
    public Unbinder bind(Finder finder, AuthCompleteActivity target, Object source) {
        return new AuthCompleteActivity_ViewBinding<>(target, finder, source);
    }
}
