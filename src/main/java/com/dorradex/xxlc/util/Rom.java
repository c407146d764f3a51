package com.dorradex.xxlc.util;

import android.os.Build;

/**
 * The phone maker's ROM.
 */
public class Rom {
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
