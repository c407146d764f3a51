// Stand-in for ContextUtil of the umeng social share SDK (com.umeng.socialize), which no registry
// serves: the package name of the running application.
package com.umeng.socialize.utils;

import android.app.ActivityThread;

public class ContextUtil {
    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
