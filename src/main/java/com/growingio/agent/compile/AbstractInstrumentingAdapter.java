/*
 * Base for adapters built from a method visitor, access flags, target name and descriptor; each
 * keeps the target name for subclasses and an InstrumentationHelper bound to itself, and its b
 * override first calls the inherited m with InstrumentedMarker.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.a.a;
import com.growingio.a.a.r;
import com.growingio.a.a.u;

abstract class AbstractInstrumentingAdapter extends a {
    protected final InstrumentationHelper helper;
    protected final String targetName;

    protected AbstractInstrumentingAdapter(r methodVisitor, int accessFlags, String targetName, String descriptor) {
        super(327680, methodVisitor, accessFlags, targetName, descriptor);
        this.helper = new InstrumentationHelper(this);
        this.targetName = targetName;
    }

    @Override
    public void b() {
        super.m(u.x(InstrumentedMarker.class), false);
        super.b();
    }
}
