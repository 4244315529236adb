/*
 * Base for the network beans: gives them Java serialization, Gson conversion against the runtime
 * class, and a reflective toString listing the non-excluded fields from the topmost class down.
 */
package com.talvolix.network.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseBean implements Serializable {


    private static final long serialVersionUID = 888886697798888888L;

    /**
     * Field names that toString leaves out; subclasses add to it in their constructors. Being
     * transient, it is skipped by Java serialization and by default by Gson.
     */
    protected final transient Set<String> mExclude = new HashSet<String>() {
        {
            add("serialVersionUID");
            add("mExclude");
        }
    };

    @Nullable
    public final String toJson(@Nullable Gson gson) {
        return gson == null ? null : gson.toJson(this);
    }

    @Nullable
    public final <T extends BaseBean> T parseJson(@Nullable Gson gson, @Nullable String json) throws JsonSyntaxException {
        // Parses into the receiver's runtime class, not T itself; returns null for a null gson or
        // empty json and throws JsonSyntaxException on malformed text.
        return gson == null || TextUtils.isEmpty(json) ? null : (T) gson.fromJson(json, getClass());
    }

    @NonNull
    @Override
    public String toString() {
        final Class<?> clazz = getClass();
        final List<Class<?>> fields = new ArrayList<>();
        Class<?> next = clazz;
        // Collects the class chain up to Object, then reverses it so superclass fields come first.
        while (next != Object.class) {
            fields.add(next);
            next = next.getSuperclass();
        }
        Collections.reverse(fields);
        StringBuilder stringBuilder = new StringBuilder();
        for (Class<?> clz : fields) {
            for (Field field : clz.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    String name = field.getName();
                    // mExclude is null after Java deserialization, since transient fields are not
                    // restored, so then only the two default names are skipped. Static fields are
                    // printed too unless excluded, and names starting with $ never are.
                    if (!TextUtils.isEmpty(name) && !(mExclude == null ? "serialVersionUID".equals(name) || "mExclude".equals(name) : mExclude.contains(name)) && !name.startsWith("$")) {
                        stringBuilder.append(StringHandler.format("%s=%s, ", name, String.valueOf(field.get(this))));
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
        }
        if (stringBuilder.length() != 0) {
            // Drops the trailing ", " of the last entry.
            stringBuilder.setLength(stringBuilder.length() - 2);
        }
        return StringHandler.format("%s{%s}", clazz.getSimpleName(), stringBuilder.toString());
    }

}
