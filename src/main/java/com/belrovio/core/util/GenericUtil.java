package com.belrovio.core.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class GenericUtil {

    /**
     * A new instance of the index-th type argument of o's superclass, e.g. the presenter of
     * {@code X extends BaseActivity4App<XPresenter, XModel>}; null when the superclass has no type
     * arguments (raw) or the argument can't be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getType(Object o, int index) {
        try {
            Type type = ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
            return ((Class<T>) type).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The type argument T of an observer {@code new ApiObserver<T>(){...}}. A raw observer
     * ({@code new ApiObserver(){...}}) or a type variable gives Object.class: the result is then
     * handed over as the response carries it.
     */
    public static Type getGenericClass(Object observer) {
        Type type = observer.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(arg instanceof TypeVariable)) {
                return arg;
            }
        }
        return Object.class;
    }
}
