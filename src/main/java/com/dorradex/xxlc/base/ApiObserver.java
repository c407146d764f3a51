/*
 * Adapts an RxJava Observer of ApiResult wrappers into two simpler callbacks: onSuccess with the
 * unwrapped payload, and onError with a user-facing message. onNext treats err_code 1 as success,
 * converts the payload to the subclass's generic type and passes it on. Any other code becomes an
 * error carrying the server message or the code. Transport and parsing failures reach
 * onError(Throwable), which maps the exception type to a fixed Chinese message. Both paths first
 * check isAlive; when it is false they skip the callbacks and only call onCompleted.
 */
package com.dorradex.xxlc.base;

import android.net.ParseException;
import android.text.TextUtils;

import com.belrovio.core.util.GenericUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorradex.xxlc.bean.ApiResult;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

/**
 * rxjava接口回调处理
 */

public abstract class ApiObserver<T> implements Observer<ApiResult<T>> {
    private static final String TAG = "ApiCallback";

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    private Gson gson = new Gson();

    public abstract void onError(String msg);

    public abstract void onSuccess(T result);

    /**
     * Hook for subclasses, true by default. Returning false makes onNext and onError(Throwable)
     * drop the event and only call onCompleted.
     */
    protected boolean isAlive() {
        return true;
    }

    @Override
    public void onError(Throwable e) {
        if (!isAlive()) {
            onCompleted();
            return;
        }
        e.printStackTrace();

        // 取异常链中根异常的上一层
        Throwable throwable = e;
        // For a chain A caused by B caused by C, the loop ends with throwable = B. An exception
        // with no cause is classified as itself.
        while (e.getCause() != null) {
            throwable = e;
            e = e.getCause();
        }

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            switch (httpException.code()) {
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                default:
                    onError("网络开小差，请稍后再试");
                    break;
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            onError("数据异常");
        } else if (throwable instanceof ConnectException) {
            onError("连接失败");
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            onError("网络开小差，请稍后再试");
        } else {
            onError("发生未知错误");
        }
        // Runs after whichever message was chosen, so subclasses also get onCompleted on this
        // failure path.
        onCompleted();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(ApiResult<T> data) {
        if (!isAlive()) {
            onCompleted();
            return;
        }
        if (data == null) {
            onError("response is null");
            return;
        }

        // err_code 1 is the only success value. For example, err_code 0 with an empty msg reports
        // the string "0" through onError.
        if (data.err_code == 1) {

            // The target type comes from this subclass's generic declaration. When none is found,
            // onSuccess receives null.
            Type type = GenericUtil.getGenericClass(this);
            if (type != null) {
                T result = data.getResultBean(type);
                // A null conversion result calls onSuccess(null) outside any try block and returns
                // before onCompleted is reached.
                if (result == null) {
                    onSuccess(null);
                    return;
                }
                // Exceptions thrown by the subclass's onSuccess are printed and swallowed, so
                // onCompleted still runs afterwards.
                try {
                    onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    onSuccess(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            onCompleted();
        } else {
            onError(!TextUtils.isEmpty(data.msg) ? data.msg : data.err_code + "");
        }
    }
}
