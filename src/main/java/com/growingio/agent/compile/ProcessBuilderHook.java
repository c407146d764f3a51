package com.growingio.agent.compile;

import com.growingio.a.a.r;

/**
 * On method entry, emits a dispatch keyed by the <code>ProcessBuilder</code> call site
 * that passes the builder's command list along.
 */
class ProcessBuilderHook extends AbstractInstrumentingAdapter {
    final InstrumentationContext context;

    ProcessBuilderHook(InstrumentationContext context, r methodVisitor, int accessFlags, String name, String descriptor) {
        super(methodVisitor, accessFlags, name, descriptor);
        this.context = context;
    }

    @Override
    protected void a() {
        // Dispatches on the ProcessBuilder call site registered under this method's name.
        // ProcessCommandRewriter supplies the argument value.
        this.helper.begin().callSite(VdsRewriterAgent.findCallSite("java/lang/ProcessBuilder", this.targetName))
                .arguments(new ProcessCommandRewriter(this)).emit();
    }
}
