/*
 * Proxy handler that picks the agent library out of the file list given as its first argument and
 * returns it, or null. A file whose lower-cased name starts with the agent prefix is taken at
 * once. Failing that, a lone listed jar is accepted when one of its entries starts with the SDK
 * package name. The outcome is always logged at info level.
 */
package com.growingio.agent.compile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class AntPreDexLibrariesHandler implements InvocationHandler {
    final InstrumentationBridge bridge;

    AntPreDexLibrariesHandler(InstrumentationBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // args[0] must be a List of File; any other element type raises ClassCastException, and a
        // null args array raises NullPointerException.
        List<?> libraries = (List) args[0];
        boolean found = false;
        File vdsAgent = null;
        Iterator iterator = libraries.iterator();
        while (iterator.hasNext()) {
            File f = (File) iterator.next();
            // Lower-casing makes the prefix test case-insensitive, so VDS-Android-Agent.jar
            // matches; the loop stops at the first match.
            if (f.getName().toLowerCase().startsWith("vds-android-agent")) {
                found = true;
                vdsAgent = f;
                break;
            }
        }
        if (!found) {
            // The whole list goes to the debug log only when no name matched.
            this.bridge.logger.debug("Ant preDexLibraries: " + libraries);
        }
        // A single obfuscated.jar counts as the agent when it contains the SDK packages
        if (!(found || libraries.size() != 1)) {
            // The archive is opened only when exactly one library is listed. An IOException is
            // printed, and no agent is taken.
            try {
                File library = (File) libraries.get(0);
                // The name test ignores case, so an upper-case spelling also qualifies.
                if (library.getName().equalsIgnoreCase("obfuscated.jar")) {
                    Enumeration<? extends ZipEntry> entries = new ZipFile(library).entries();
                    while (entries.hasMoreElements()) {
                        // The first entry name that starts with the package prefix ends the scan;
                        // entry names are compared exactly as stored.
                        if (((ZipEntry) entries.nextElement()).getName().startsWith("com.growingio.android.sdk")) {
                            vdsAgent = library;
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (vdsAgent == null) {
            this.bridge.logger.info("No agent detected in Ant build");
        } else {
            this.bridge.logger.info("Detected the VDS Android agent in an Ant build ("
                    + vdsAgent.getPath() + ")");
        }
        // Returns null when no library is the agent.
        return vdsAgent;
    }
}
