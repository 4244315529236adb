/*
 * Collects object utilities: deep copy through Java serialization, splitting a list into
 * fixed-size chunks, reading no-argument methods into a map by reflection, and Gson-based JSON
 * output. filterJson ties two of these together. It builds a map from the methods matching the
 * prefix chosen by StringHandler.finds and serialises that map, or it serialises the object itself
 * when no prefix results. Each method except the thin overloads catches Throwable, logs it through
 * Log.e and returns a fallback instead of throwing.
 */
package com.talvolix.commonlib.helper;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>对象操作的辅助工具</p><br>
 *
 */

public final class ObjectHelper {

    private ObjectHelper() {
    }

    /**
     * 对指定的对象进行深度复制,返回可序列化的所有对象
     *
     * @param src 要克隆的对象
     */
    public static <T extends Serializable> T clone(T src) {
        T dst = null;
        try {
            // A fresh instance from the no-argument constructor is made first as the fallback. A
            // class without such a constructor leaves dst null, and the constructor runs even when
            // serialization later succeeds.
            dst = (T) src.getClass().newInstance();
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Writing and reading back the whole object graph gives the deep copy. Any
            // non-serializable object in the graph makes writeObject throw, and then the
            // default-constructed instance is returned.
            new ObjectOutputStream(bos).writeObject(src);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            return (T) new ObjectInputStream(bis).readObject();
        } catch (Throwable e) {
            Log.e(e);
        }
        return dst;
    }

    /**
     * 产生集合中的固定大小的分组数据
     *
     * @param list       原始的集合数据
     * @param groupCount 每组的大小
     * @return 返回分组之后的集合数据
     */
    public static <T> List<List<T>> generate(List<T> list, int groupCount) {
        List<List<T>> result = new ArrayList<>();
        try {
            //拆分成固定大小
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                int i = 0, j = 0;
                while (i < size) {
                    // j advances by groupCount or by whatever is left: size 5 with groupCount 2
                    // gives [0,2), [2,4) and [4,5). Each chunk is a subList view over list, not a
                    // copy.
                    j += Math.min(size - j, groupCount);
                    result.add(list.subList(i, j));
                    i = j;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * 把对象中的所有函数封装成为MAP结构
     */
    public static <T> Map<String, Object> build(T t) {
        // Only no-argument methods declared by the class itself and starting with "get" are read,
        // because getDeclaredMethods excludes inherited ones.
        return build(t, "get");
    }

    /**
     * 通过固定前缀过滤属性;建属性Map
     */
    public static <T> Map<String, Object> build(T t, String prefix) {
        Map<String, Object> map = new HashMap<>();
        try {
            Class<?> tClass = t.getClass();
            int length = prefix == null ? 0 : prefix.length();
            for (Method m : tClass.getDeclaredMethods()) {
                try {
                    String method = m.getName();
                    Class<?>[] types = m.getParameterTypes();
                    boolean isEmpty = types == null || types.length == 0;
                    if (!isEmpty) continue;
                    if (length != 0 && !method.startsWith(prefix)) continue;
                    m.setAccessible(true);
                    // With prefix "get", getPrice becomes "Price" before StringHandler.lowercase.
                    // A null prefix keeps full method names and reads every no-argument declared
                    // method.
                    String field = method.substring(length);
                    Object value = m.invoke(t);
                    // Null results are skipped, so those keys are missing from the JSON rather
                    // than null. Class results are skipped too.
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

    /**
     * 把数据与前缀过滤之后生成JSON数据
     */
    public static <A> String filterJson(A cons) {
        return filterJson(cons, "{}");
    }

    /**
     * 把数据与固定的前缀过滤之后生成JSON数据
     *
     * @param cons   需要建立JSON的数据
     * @param defVal 默认返回的数据
     * @return 返回最终的JSON数据或是默认数据
     */
    public static <A, B> String filterJson(A cons, B defVal) {
        return filterJson(cons, defVal, "get");
    }

    /**
     * 把数据与固定的前缀过滤之后生成JSON数据
     *
     * @param cons   需要建立JSON的数据
     * @param defVal 默认返回的数据
     * @param prefix 属性字段的前缀,满足就获取属性
     * @return 返回最终的JSON数据或是默认数据
     */
    public static <A, B> String filterJson(A cons, B defVal, String... prefix) {
        try {
            // StringHandler.finds picks one prefix from the varargs. Only a non-empty result
            // reduces the object to its method map.
            String find = StringHandler.finds(prefix);
            if (!StringHandler.isEmpty(find)) {
                return toJson(build(cons, find), defVal);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reached when no usable prefix results or building threw, so Gson serialises the object
        // as it is.
        return toJson(cons, defVal);
    }

    public static <A> String toJson(A cons) {
        return toJson(cons, "{}");
    }

    /**
     * 把数据生成JSON数据
     *
     * @param cons   需要建立JSON的数据
     * @param defVal 默认返回的数据
     * @return 返回最终的JSON数据或是默认数据
     */
    public static <A, B> String toJson(A cons, B defVal) {
        // A null cons skips Gson and returns String.valueOf(defVal); a null defVal gives the text
        // "null".
        if (cons != null) try {
            return new Gson().toJson(cons);
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(defVal);
    }

    /**
     * 元素为空时从集合中取出指定位置的元素
     *
     * @param list 集合
     * @param e    元素
     * @param <T>  元素的类型
     * @return 集合中获取到的元素
     */
    public static <T> T find(List<T> list, T e) {
        return find(list, e, 0);
    }

    public static <T> T find(List<T> list, T e, int index) {
        try {
            // The list is consulted only when e is null. A non-null e is returned unchanged, and
            // an index outside 0..size-1 also returns e, which is then null.
            if (e == null && list != null) {
                if (index >= 0 && index < list.size()) {
                    return list.get(index);
                }
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return e;
    }
}
