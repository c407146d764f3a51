package com.dorradex.xxlc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service registered with the push SDK to receive its intents (SplashActivity).
 */
public class MyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
