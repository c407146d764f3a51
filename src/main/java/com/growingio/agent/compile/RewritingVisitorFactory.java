/*
 * Factory that wraps each given method visitor in a new InstrumentingMethodVisitor, passing
 * itself, the constant 327680 and the method's access, name and descriptor.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.r;

class RewritingVisitorFactory implements MethodVisitorFactory {
    final ClassRewriteContext owner;

    RewritingVisitorFactory(ClassRewriteContext owner) {
        this.owner = owner;
    }

    @Override
    public r createMethodVisitor(r methodVisitor, int access, String name, String descriptor) {
        return new InstrumentingMethodVisitor(this, 327680, methodVisitor, access, name, descriptor);
    }
}
