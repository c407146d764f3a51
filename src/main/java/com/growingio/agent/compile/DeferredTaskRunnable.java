/*
 * When run, adds the captured class name to the helper's deferredClasses; construction alone
 * records nothing.
 */
package com.growingio.agent.compile;

class DeferredTaskRunnable implements Runnable {
    final InstrumentationHelper helper;
    final String className;

    DeferredTaskRunnable(InstrumentationHelper helper, String className) {
        this.helper = helper;
        this.className = className;
    }

    @Override
    public void run() {
        this.helper.deferredClasses.add(this.className);
    }
}
