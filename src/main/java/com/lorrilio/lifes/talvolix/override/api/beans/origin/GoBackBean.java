/*
 * Carries a boolean state, a method name and generic params, and offers two static helpers.
 * generate fills a bean, reusing the caller's first vararg bean when it is non-null. build appends
 * a second value to the first one and returns the Gson JSON text of the combined array, list or
 * map. When either input is null, or serializing throws, build returns a raw object instead of
 * JSON.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.Gson;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseBean;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoBackBean<T> extends BaseBean {
    public boolean state;
    public String method;
    public T params;

    /**
     * 生成跳转参数
     */
    public static <T> GoBackBean generate(boolean state, String method, T params, GoBackBean... beans) {
        GoBackBean bean;
        // With no extra argument, or a null first one, a new bean is made. Otherwise the caller's
        // bean is overwritten in place and returned.
        if (beans == null || beans.length <= 0) {
            bean = new GoBackBean();
        } else if (beans[0] == null) {
            bean = new GoBackBean();
        } else {
            bean = beans[0];
        }
        bean.method = method;
        bean.params = params;
        bean.state = state;
        return bean;
    }

    /**
     * 拼接
     */
    public static <A, B> Object build(A data, B other) {
        if (data == null || other == null){
            // With one side null, the other side is returned as is rather than as JSON; if both
            // are null, the result is null.
            return data == null ? other : data;
        }
        try {
            /**
             * {'name', 'Tom'} + 800 = {'data':{'name', 'Tom'}, 'other':800}
             */
            Object result;

            if (data.getClass().isArray()) {
                /**
                 * ['Tom', true] + false = ['Tom', true, false]
                 */
                int count = Array.getLength(data);
                // The array is one slot longer so that other goes last, for example length 2
                // becomes 3. Primitive arrays are boxed through Array.get.
                Object[] array = new Object[count + 1];
                result = array;
                for (int i = 0; i < count; i++) {
                    array[i] = Array.get(data, i);
                }
                array[count] = other;
            } else if (data instanceof Collection) {
                /**
                 * ['Tom', true] + false = ['Tom', true, false]
                 */
                ArrayList array = new ArrayList();
                result = array;
                array.addAll(((Collection) data));
                array.add(other);
            } else {
                // A LinkedHashMap keeps insertion order, so the JSON lists the data entries, or
                // "data", before "other".
                LinkedHashMap map = new LinkedHashMap(); 
                result = map;
                if (data instanceof Map){
                    /**
                     * {'name', 'Tom'} + 800 = {'name', 'Tom', 'other':800}
                     */
                    map.putAll(((Map) data));
                } else {
                    /**
                     * 'Tom' + false = {'data': 'Tom', 'other':false}
                     */
                    map.put("data", data);
                }
                // If a Map input already has an "other" key, its value is replaced here.
                map.put("other", other);
            }

            // The declared return type is Object, but on this path the result is always a JSON
            // String.
            return new Gson().toJson(result);
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reached only after an exception, so the caller gets data back unchanged and not as JSON.
        return data;
    }
}
