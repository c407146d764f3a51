package com.dorradex.xxlc.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The server's answer envelope {err_code, msg, data}; err_code 1 is success (ApiObserver).
 * data is kept as JSON and turned into the asked type by getResultBean. When Gson reads an
 * ApiResult&lt;T&gt; (Retrofit passes the API's full return type) it remembers T, so an observer
 * that names no type (a raw {@code new ApiObserver(){...}}, asking for Object) gets the data as
 * the API declares it.
 */
@JsonAdapter(ApiResult.DataTypeFactory.class)
public class ApiResult<T> {
    private static final Gson gson = new Gson();

    public int err_code;
    public String msg;
    public JsonElement data;
    private transient Type dataType;

    public <R> R getResultBean(Type type) {
        if (type == Object.class && dataType != null) {
            type = dataType;
        }
        return gson.fromJson(data, type);
    }

    public <R> R getResultBean(Class<R> clazz) {
        return getResultBean((Type) clazz);
    }

    /** Reads the envelope as usual, then records T of the ApiResult&lt;T&gt; being read. */
    static class DataTypeFactory implements TypeAdapterFactory {
        @Override
        public <X> TypeAdapter<X> create(Gson gson, final TypeToken<X> typeToken) {
            final TypeAdapter<X> delegate = gson.getDelegateAdapter(this, typeToken);
            return new TypeAdapter<X>() {
                @Override
                public void write(JsonWriter out, X value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public X read(JsonReader in) throws IOException {
                    X result = delegate.read(in);
                    if (result != null && typeToken.getType() instanceof ParameterizedType) {
                        ((ApiResult<?>) result).dataType = ((ParameterizedType) typeToken.getType()).getActualTypeArguments()[0];
                    }
                    return result;
                }
            };
        }
    }
}
