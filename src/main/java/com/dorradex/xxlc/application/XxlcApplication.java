package com.dorradex.xxlc.application;

import android.app.Application;
import android.content.Context;

import com.belrovio.http.ApiFactory;
import com.dorradex.xxlc.common.manger.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XxlcApplication extends Application {
    public static Context context;
    private static XxlcApplication instance;

    public static XxlcApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        // Level 1: no server certificate. Every call carries the logged-in user's token in the
        // header the web pages get it in too (SafetyGuarantActivity).
        ApiFactory.getInstance().init(this, Env.baseUrl, 1, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = UserManager.getInstance().getToken();
                if (token != null) {
                    request = request.newBuilder().header("x-access-token", token).build();
                }
                return chain.proceed(request);
            }
        });
    }

    /**
     * Called as a fragment's views go (BaseFragment4App), to watch it for leaks in debug builds;
     * no leak watcher runs here.
     */
    public void watch(Object fragment) {
    }
}
