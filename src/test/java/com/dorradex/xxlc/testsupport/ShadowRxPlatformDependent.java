package com.dorradex.xxlc.testsupport;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1's PlatformDependent reads android.os.Build$VERSION through the system class loader, outside
 * Robolectric's sandbox, where Build's static init dies and every Schedulers call fails. Answer from the sandbox.
 * Registered in robolectric.properties (shadows + instrumentedPackages).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
