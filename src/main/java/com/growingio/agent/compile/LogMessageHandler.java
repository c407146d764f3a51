/*
 * Proxy handler that logs the string form of its first argument at info level and returns null; a
 * null first argument throws NullPointerException.
 */
package com.growingio.agent.compile;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class LogMessageHandler implements InvocationHandler {
    final InstrumentationBridge bridge;

    LogMessageHandler(InstrumentationBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        this.bridge.logger.info(args[0].toString());
        return null;
    }
}
