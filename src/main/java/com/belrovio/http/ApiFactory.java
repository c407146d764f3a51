/*
 * Builds one process-wide OkHttp client and Retrofit instance and hands out Retrofit service
 * proxies from it. init must run before createService or clearCache, because both read fields that
 * stay null until init assigns them. init loads TLS material from the app's assets and passes it
 * through SSLUtils to get the client's socket factory and trust manager. It then attaches a 20 MiB
 * response cache and builds Retrofit on that client with Gson conversion and RxJava call
 * adaptation.
 */
package com.belrovio.http;

import android.content.Context;

import com.belrovio.util.SSLUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    /**
     * volatile together with the double null check in getInstance means other threads see a fully
     * built instance, and only calls made while instance is still null take the lock.
     */
    private volatile static ApiFactory instance = null;
    private Retrofit retrofit;

    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    private OkHttpClient httpClient;

    private ApiFactory() {

    }

    /**
     * 初始化
     * @param context
     * @param baseUrl
     * @param certLevel 证书
     * @param interceptor
     */
    public void init(Context context , String baseUrl,int certLevel,Interceptor interceptor){
        // Both streams stay null when their asset can't be opened, and certificate also stays null
        // for certLevel 1 or any value other than 2 and 3.
        InputStream certificate = null;
        InputStream bksFile = null;

        // Logging is set to body level, but the logger callback does nothing with each message.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                    }
                }
        );
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


        // the client keystore is opened for every level unless the server certificate failed to open
        try {
            switch(certLevel) {
                case 1:
                    break;

                case 2:
                    certificate = context.getAssets().open("server.cer");
                    break;

                case 3:
                    certificate = context.getAssets().open("server1.cer");
                    break;

                default:
                    break;
            }
            bksFile = context.getAssets().open("client.bks");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The certificate, possibly null, is the only element of the array, and the returned
        // params supply both the socket factory and the trust manager used below.
        SSLUtils.SSLParams sslParams = SSLUtils.createSSLParams(new InputStream[]{certificate},bksFile,"KEYSTORE_PASSWORD");
        // The caller's interceptor is added before the logging one, so logging sees each request
        // after the caller has changed it.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .sslSocketFactory(sslParams.sslSocketFactory,sslParams.trustManager)
                .hostnameVerifier(new UnSafeHostnameVerifier())
                .retryOnConnectionFailure(true)
                .connectTimeout(15L , TimeUnit.SECONDS)
                .readTimeout(15L,TimeUnit.SECONDS);

        configureCache(context,builder);

        httpClient = builder.build();

        // Calling init again replaces both the client and Retrofit, but services created earlier
        // stay bound to the Retrofit they came from.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    public <T> T createService(Class<T> clazz){
        return retrofit.create(clazz);
    }

    private void configureCache(Context context, OkHttpClient.Builder builder){
        //设置缓存，请求接口后的结果会被缓存到该目录/cache/responses ，缓存建议为20M大小
        File cacheFile = new File(context.getExternalCacheDir(), "responses");
        // 20 * 1024 * 1024 = 20,971,520 bytes is the size limit for the cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 20);
        builder.cache(cache);
    }

    public void clearCache(){
        try {
            // Clears the cache that configureCache attached, and an IOException from eviction is
            // printed and swallowed.
            httpClient.cache().evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the platform's default HttpsURLConnection verifier, so the hostname
            // check returns whatever that verifier decides.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

}
