// Stand-in for PushService of the igexin (getui) push SDK (com.igexin.sdk), which no registry
// serves: the SDK's push service, which the stand-in never starts.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
