/*
 * Copies values between a map and an object through its public setters and getters, found by
 * reflection. setFieldsFromMap calls setProperty for each entry, and toMap goes the other way,
 * building a map from the object's getters.
 */
package com.dorradex.xxlc.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ClazzUtil {

    /**
     * Each key is applied independently: setProperty catches its own failures, so a bad entry is
     * printed and the rest still run.
     */
    public static void setFieldsFromMap(Map data, Object obj) {
        for (Object key : data.keySet()) {
            setProperty(key, data.get(key), obj);
        }
    }

    public static void setProperty(Object fieldName, Object fieldValue, Object obj) {
        try {
            Class<?> tCls = Class.forName(obj.getClass().getName());
            // Key "name" becomes "Name" and then "setName". An empty key makes substring throw,
            // which the catch below prints.
            String methodName = ((String) fieldName).trim();

            if (!(methodName.substring(0, 1).equals(methodName.substring(0, 1).toUpperCase()))) {
                methodName = methodName.substring(0, 1).toUpperCase()
                        + methodName.substring(1);
            }

            if (!methodName.startsWith("set")) {
                methodName = "set" + methodName;
            }

            // Only a public method taking one String is looked up. A non-String value makes invoke
            // throw IllegalArgumentException, which is caught and printed.
            Method method = tCls.getMethod(methodName, Class
                    .forName("java.lang.String"));
            method.invoke(obj, fieldValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @SuppressWarnings("rawtypes")
    public static Map toMap(Object obj) {
        Map<String, Object> data = new HashMap<String, Object>();

        try {
            // getMethods includes inherited public methods, so getters declared in superclasses
            // are copied too.
            Class<?> tCls = Class.forName(obj.getClass().getName());
            Method[] methods = tCls.getMethods();

            for (int i = 0; i < methods.length; i++) {
                String methodName = methods[i].getName();
                // Accepts public no-argument methods named get plus at least one more character,
                // except getClass; "is" getters are not read.
                if (methodName.startsWith("get") && methodName.length() > 3
                        && methods[i].getParameterTypes().length == 0
                        && !methodName.equals("getClass")) {
                    Object fieldVal = methods[i].invoke(obj);
                    if (fieldVal != null) {
                        // getUserName yields the key "userName", and getters returning null are
                        // left out. An exception from any getter stops the scan, and the map built
                        // so far is returned.
                        String fieldName = methodName.substring(3);
                        fieldName = fieldName.substring(0, 1).toLowerCase()
                                + fieldName.substring(1);
                        data.put(fieldName, fieldVal);
                    }
                    // null的不处理。
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }
}
