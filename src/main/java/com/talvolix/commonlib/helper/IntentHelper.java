/*
 * Reads an Intent extra by working out which Intent getter fits the type of the default value
 * passed in. The getter is then found and called by reflection. The default value does two jobs:
 * it fixes the expected type and it is the fallback result. The default is returned whenever the
 * intent is null, the key is empty or absent, no matching getter exists, or the call throws. Type
 * names are assembled from the value's class and a "sign" suffix for collections and arrays, then
 * looked up among the Intent's public methods.
 */
package com.talvolix.commonlib.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IntentHelper {

    private IntentHelper() {
    }

    public static String getValue(@Nullable Intent target, @NotNull String key) {
        // An empty string default selects getStringExtra.
        return getValue(target, key, "");
    }

    @NonNull
    public static <T> T getValue(@Nullable Intent target, @NotNull String key, @NonNull T value) {
        try {
            if (null != target && !TextUtils.isEmpty(key) && target.hasExtra(key) && null != value) {
                Class cls = value.getClass();
                Class seed = target.getClass();
                if (null != seed && null != cls) {
                    String sign = "";
                    String type = "";
                    // Collections map to the ArrayList getters, and the element type is read from
                    // the class's generic superclass. For example, an anonymous new
                    // ArrayList<String>(){} gives java.lang.String, which is cut to "String" and
                    // yields getStringArrayListExtra.
                    if (value instanceof Collection) {
                        sign = "ArrayList";
                        Type t = cls.getGenericSuperclass();
                        if (t instanceof ParameterizedType) {
                            type = StringHandler.format("%s", ((ParameterizedType) t).getActualTypeArguments()[0]);
                            type = type.substring(type.lastIndexOf(".") + 1);
                        }
                    } else {
                        // Arrays add the "Array" suffix, and the "[]" is stripped from the simple
                        // name below, so a String[] default looks for getStringArrayExtra.
                        sign = cls.isArray() ? "Array" : "";
                        if (value instanceof Bundle) {
                            type = "Bundle";
                        } else if (value instanceof Parcelable || value instanceof Parcelable[]) {
                            type = "Parcelable";
                        } else {
                            type = StringHandler.defVal(cls.getSimpleName()).replace("[]", "");
                            type = StringHandler.initial(type);
                            // Maps simple class names to the names Intent getters use once
                            // StringHandler.initial has been applied, e.g. Integer becomes Int for
                            // getIntExtra and Character becomes Char for getCharExtra.
                            Map<String, String> record = new HashMap<String, String>() {{
                                put("Byte", "Byte");
                                put("Char", "Char");
                                put("Character", "Char");
                                put("Short", "Short");
                                put("Int", "Int");
                                put("Integer", "Int");
                                put("Long", "Long");
                                put("Float", "Float");
                                put("Double", "Double");
                                put("Boolean", "Boolean");
                                put("CharSequence", "CharSequence");
                                put("String", "String");
                            }};
                            if (record.containsKey(type)) {
                                type = record.get(type);
                            } else if (value instanceof Serializable) {
                                type = "Serializable";
                            }
                        }
                    }
                    // name of the matching Intent getter, e.g. getIntExtra or getStringArrayListExtra
                    String method = String.format("get%s%sExtra", type, sign);

                    // Takes the first public method with that name and as many parameters as
                    // are passed (newer SDKs add a getter overload that also takes a class).
                    for (Method item : seed.getMethods()) {
                        if (null != item && TextUtils.equals(method, item.getName())) {
                            List<Object> params = new ArrayList<Object>() {{
                                add(key);
                            }};
                            // primitive getters also take the default value
                            if (TextUtils.isEmpty(sign) && !Arrays.asList("String", "Bundle", "Parcelable", "Serializable").contains(type))
                                params.add(value);
                            // Overloads with a different parameter count are skipped. For example,
                            // getIntExtra(key, 0) matches the two-argument form, and
                            // getStringExtra(key) matches the one-argument form.
                            if (item.getParameterCount() != params.size()) continue;
                            return (T) item.invoke(target, params.toArray());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Logs the key, the default and the error, then falls through to return the default.
            Log.e(StringHandler.format("Throwable [%s -> %s] -> %s", key, value, e.toString()));
        }
        return value;
    }

}
