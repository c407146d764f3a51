/*
 * Proxy handler that sets the shared disabled flag, logs the new value at debug level and returns
 * null.
 */
package com.growingio.agent.compile;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class DisableInstrumentationHandler implements InvocationHandler {
    final InstrumentationBridge bridge;

    DisableInstrumentationHandler(InstrumentationBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Disables only for a non-null array whose first element is null; a null array or non-null
        // first element re-enables, and an empty array throws.
        boolean disable = args != null && args[0] == null;
        this.bridge.state.disabled = disable;
        this.bridge.logger.debug("DisableInstrumentation: " + this.bridge.state.disabled + " (" + args + ")");
        return null;
    }
}
