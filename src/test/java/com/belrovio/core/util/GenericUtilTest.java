/*
 * Checks two things. First, GenericUtil reads a class's type arguments from its generic
 * superclass. Second, ApiObserver turns an ApiResult into an onSuccess or onError call. This is
 * tested for a typed anonymous observer and for a raw one. Each observer records every call it
 * gets in a shared list, and the tests compare that list.
 */
package com.belrovio.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.bean.ApiResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GenericUtilTest {

    static class Sample {
        String name;
        int amount;
    }

    static class Holder<A, B> {
    }

    static class Typed extends Holder<ArrayList, HashMap> {
    }

    static class Raw extends Holder {
    }

    /** An answer as Retrofit gives it: data already typed by the Api method's return type. */
    private static ApiResult<Sample> answer(String json) {
        // The anonymous TypeToken keeps the full type ApiResult<Sample>, so Gson builds data as a
        // Sample rather than as a generic map.
        return new Gson().fromJson(json, new TypeToken<ApiResult<Sample>>() { }.getType());
    }

    /** Records what reaches onSuccess and onError. */
    private static ApiObserver record(final List<Object> calls, boolean raw) {
        // The raw observer has no type argument, and the test expects getGenericClass to give
        // Object for it.
        if (raw) {
            return new ApiObserver() {
                @Override
                public void onSuccess(Object result) {
                    calls.add(result);
                }

                @Override
                public void onError(String msg) {
                    calls.add("error:" + msg);
                }
            };
        }
        return new ApiObserver<Sample>() {
            @Override
            public void onSuccess(Sample result) {
                calls.add(result);
            }

            @Override
            public void onError(String msg) {
                calls.add("error:" + msg);
            }
        };
    }

    @Test
    public void getTypeBuildsTheTypeArgumentsOfTheSuperclass() {
        // Index 0 and index 1 build instances of ArrayList and HashMap, the superclass's type
        // arguments in order. Raw has no type arguments, so the result is null.
        assertTrue(GenericUtil.<Object>getType(new Typed(), 0) instanceof ArrayList);
        assertTrue(GenericUtil.<Object>getType(new Typed(), 1) instanceof HashMap);
        assertNull(GenericUtil.getType(new Raw(), 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void typedAndRawObserversBothGetTheData() {
        assertEquals(Sample.class, GenericUtil.getGenericClass(record(new ArrayList<>(), false)));
        assertEquals(Object.class, GenericUtil.getGenericClass(record(new ArrayList<>(), true)));
        for (boolean raw : new boolean[]{false, true}) {
            List<Object> calls = new ArrayList<>();
            // With err_code 1 and a data object, both observers get the same Sample in onSuccess,
            // with name "a" and amount 5.
            record(calls, raw).onNext(answer("{\"err_code\":1,\"msg\":\"\",\"data\":{\"name\":\"a\",\"amount\":5}}"));
            assertEquals(1, calls.size());
            assertEquals("a", ((Sample) calls.get(0)).name);
            assertEquals(5, ((Sample) calls.get(0)).amount);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void failuresReachOnErrorWithTheirMessage() {
        List<Object> calls = new ArrayList<>();
        ApiObserver observer = record(calls, true);
        // err_code 0 passes the server's msg to onError as it is.
        observer.onNext(answer("{\"err_code\":0,\"msg\":\"密码错误\"}"));
        // When msg is empty, the message becomes the error code itself, here "2".
        observer.onNext(answer("{\"err_code\":2,\"msg\":\"\"}"));
        observer.onError(new ConnectException());
        // A ConnectException is reported with the fixed connection-failure text, not with the
        // exception's own message.
        assertEquals("[error:密码错误, error:2, error:连接失败]", calls.toString());
    }
}
