package com.dorradex.xxlc.testsupport;

import com.belrovio.http.ApiFactory;
import com.dorradex.xxlc.application.XxlcApplication;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import rx.schedulers.Schedulers;

/**
 * The app as the tests run it (robolectric.properties): after each test, lets the requests in flight end
 * and stops the Rx timers still ticking (countdowns, polls), so that no late answer or tick reaches the
 * main looper between tests, where it would lay out an old screen while no application is set.
 */
public class TestApplication extends XxlcApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        OkHttpClient client = ReflectionHelpers.getField(ApiFactory.getInstance(), "httpClient");
        long end = System.currentTimeMillis() + 10000;
        while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        Schedulers.shutdown();
        Schedulers.start();
    }
}
