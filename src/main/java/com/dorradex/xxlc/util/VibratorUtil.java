/*
 * A single vibration helper that does nothing when the system gives no vibrator service.
 */
package com.dorradex.xxlc.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    /** Vibrates once for the given milliseconds. */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null when there is no vibrator service; then the call is
        // skipped.
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
