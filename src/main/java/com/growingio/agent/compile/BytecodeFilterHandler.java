/*
 * Proxy handler that takes class bytes from args[1] and returns them either unchanged or replaced
 * by instrumented bytes. When the shared state is disabled, it clears agentDetected and logs once
 * for that switch; otherwise it sets the flag and instruments.
 */
package com.growingio.agent.compile;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class BytecodeFilterHandler implements InvocationHandler {
    final InstrumentationBridge bridge;

    BytecodeFilterHandler(InstrumentationBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        byte[] classBytes = (byte[]) (byte[]) args[1];
        if (this.bridge.state.isDisabled()) {
            this.bridge.logger.debug("instrument disabled.");
            if (this.bridge.state.agentDetected) {
                this.bridge.state.agentDetected = false;
                this.bridge.logger.info("Instrumentation disabled, no agent present");
            }
        } else {
            this.bridge.state.agentDetected = true;
            // instrumentClass runs under stateLock, so concurrent calls through this handler are
            // serialized.
            synchronized (this.bridge.state.stateLock) {
                InstrumentationResult result = this.bridge.state.instrumentClass(classBytes);
                // The input bytes are kept unless the result is non-null, carries bytes and
                // reports itself instrumented.
                if (result != null && result.getBytes() != null && result.isInstrumented()) {
                    classBytes = result.getBytes();
                }
            }
        }
        return classBytes;
    }
}
