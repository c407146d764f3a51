/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.belrovio.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
