// Stand-in for LogUtils of the sobot chat SDK (com.sobot.chat), which no registry serves: its
// info log.
package com.sobot.chat.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("sobot", msg);
    }
}
