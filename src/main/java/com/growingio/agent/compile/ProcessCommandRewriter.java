/*
 * When run, calls the hook's inherited d, then its inherited a with values built from the
 * ProcessBuilder type name and command with descriptor ()Ljava/util/List;.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.a.o;
import com.growingio.a.a.u;

class ProcessCommandRewriter implements Runnable {
    final ProcessBuilderHook owner;

    ProcessCommandRewriter(ProcessBuilderHook owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.d();
        this.owner.a(u.dp("java/lang/ProcessBuilder"),
                new o("command", "()Ljava/util/List;"));
    }
}
