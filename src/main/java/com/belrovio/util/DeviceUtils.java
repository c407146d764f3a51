/*
 * Small device helpers: dp-to-pixel conversion, an install id kept in shared preferences, the
 * system's Android id and the app's version name.
 */
package com.belrovio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An id of this installation, made on first use and kept.
     */
    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        // The id lives in the "device" preferences, so clearing app data makes a new one on the
        // next call.
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceId(Context context) {
        // The value is read from system settings each time and is not stored.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's own version name, as the manifest gives it.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }
}
