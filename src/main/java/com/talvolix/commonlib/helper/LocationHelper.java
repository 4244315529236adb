/*
 * Turns an object's zero-argument declared methods into a name-to-value map by reflection, and
 * serialises objects to JSON with Gson. Both methods catch and log every Throwable through Log.e.
 * Callers therefore get a partial map or the default string instead of an exception.
 */
package com.talvolix.commonlib.helper;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.HashMap;
import java.util.Map;

public class LocationHelper {

    public static <T> Map<String, Object> build(T object, String prefix) {
        Map<String, Object> map = new HashMap<>();
        try {
            Class<?> tClass = object.getClass();
            int length = prefix == null ? 0 : prefix.length();
            for (Method m : tClass.getDeclaredMethods()) {
                try {
                    String method = m.getName();
                    Parameter[] types = m.getParameters();
                    boolean isEmpty = types == null || types.length == 0;
                    if (!isEmpty) continue;
                    // A null or empty prefix gives length 0, so every no-argument declared method
                    // is read. With prefix "get", getName passes and yields "Name" before
                    // StringHandler.lowercase.
                    if (length != 0 && !method.startsWith(prefix)) continue;
                    m.setAccessible(true);
                    String field = method.substring(length);
                    Object value = m.invoke(object);
                    // Null results are dropped, so those names are absent from the map rather than
                    // mapped to null.
                    if (value == null || value instanceof Class) continue;
                    map.put(StringHandler.lowercase(field), value);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return map;
    }

    public static <T, I> String toJson(T object, I defVal) {
        // A null object skips Gson and returns String.valueOf(defVal); a null defVal gives the
        // text "null".
        if (object != null) try {
            return new Gson().toJson(object);
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(defVal);
    }
}
