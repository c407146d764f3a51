package com.belrovio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. A getter answers its default (0, false, "")
 * for a key that is absent or stored with another type. putString(key, null) removes the key.
 */
public class SpUtil {
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    /**
     * The platform keeps one SharedPreferences a file, so every instance sees the same values.
     */
    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = sp.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return get(key, String.class, "");
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return get(key, Integer.class, 0);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return get(key, Boolean.class, false);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return get(key, Long.class, 0L);
    }
}
