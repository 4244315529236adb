/*
 * Wraps Android SharedPreferences with typed get, put, contains, remove and clear overloads. These
 * default to the "hui_life" table and private mode, and it also supports per-key change listeners.
 * Each table obtained through getSharedPreferences gets the singleton registered once as its
 * change listener. When a key changes, the singleton finds the listeners registered for that key
 * and passes each the key's current value. Listener lists live in a shared static map and are
 * edited only under the class lock, which the change callback also takes when copying them. Writes
 * use commit, so they are synchronous and return its result.
 */
package com.talvolix.commonlib.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SharedPrefsHelper implements SharedPreferences.OnSharedPreferenceChangeListener {
    /***
     * 存储表名
     */
    public static final String FILE_NAME = "share_data";
    /***
     * 默认存储表名
     */
    public static final String HUI_LIFE = "hui_life";
    /**
     * Created eagerly; this one object is the listener registered on every table.
     */
    private static final SharedPrefsHelper mInstance = new SharedPrefsHelper();
    /**
     * Maps each key to its listeners across all tables. A key with the same name in two tables
     * notifies the same listeners.
     */
    public static final Map<String, List<OnSharedListener>> mNotifySharedPreferences = new ConcurrentHashMap<>();
    /**
     * Names of tables that already have the listener. It is keyed by name only, so asking for the
     * same name with another mode does not register again.
     */
    public static final Set<String> mRegisterSharedPreferences = Collections.synchronizedSet(new HashSet<String>());

    private SharedPrefsHelper() {
    }

    public static SharedPrefsHelper getInstance() {
        return mInstance;
    }

    /**
     * Synchronized so the contains-then-register step runs only once per name, even with
     * concurrent callers.
     */
    public static synchronized SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences sp = AppHelper.getApplication().getSharedPreferences(name, mode);
        try {
            if (!mRegisterSharedPreferences.contains(name)) {
                sp.registerOnSharedPreferenceChangeListener(getInstance());
                mRegisterSharedPreferences.add(name);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return sp;
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return getSharedPreferences(HUI_LIFE);
    }

    /**
     * The runtime type of the default picks the getter: getValue(sp, "count", 0) reads an int and
     * getValue(sp, "name", "") reads a String. A null default or a type not listed matches
     * nothing, and the default comes back. A stored value of another type makes the getter throw;
     * that is logged and the default is returned.
     */
    public static <T> T getValue(SharedPreferences sp, String key, T obj) {
        T _obj = obj;
        if (sp != null && !TextUtils.isEmpty(key)) {
            try {
                if (obj instanceof Boolean) {
                    _obj = (T) Boolean.valueOf(sp.getBoolean(key, (boolean) obj));
                } else if (obj instanceof Integer) {
                    _obj = (T) Integer.valueOf(sp.getInt(key, (int) obj));
                } else if (obj instanceof Long) {
                    _obj = (T) Long.valueOf(sp.getLong(key, (long) obj));
                } else if (obj instanceof String) {
                    _obj = (T) sp.getString(key, (String) obj);
                } else if (obj instanceof Float) {
                    _obj = (T) Float.valueOf(sp.getFloat(key, (float) obj));
                } else if (obj instanceof Set) {
                    _obj = (T) sp.getStringSet(key, (Set<String>) obj);
                }
            } catch (Throwable e) {
                Log.e(StringHandler.format("%s:%s -> %s", key, _obj, e));
            }
        }
        return _obj;
    }

    public static <T> boolean putValue(SharedPreferences.Editor editor, String key, T obj) {
        try {
            if (editor == null || TextUtils.isEmpty(key)) {
                return false;
            }
            // Other types fall through to putString with String.valueOf, so a null value is stored
            // as the text "null".
            if (obj instanceof Boolean) {
                editor.putBoolean(key, (Boolean) obj);
            } else if (obj instanceof Integer) {
                editor.putInt(key, (Integer) obj);
            } else if (obj instanceof Long) {
                editor.putLong(key, (Long) obj);
            } else if (obj instanceof String) {
                editor.putString(key, (String) obj);
            } else if (obj instanceof Float) {
                editor.putFloat(key, (Float) obj);
            } else if (obj instanceof Set) {
                editor.putStringSet(key, (Set<String>) obj);
            } else {
                editor.putString(key, String.valueOf(obj));
            }
        } catch (Throwable e) {
            Log.e(StringHandler.format("%s:%s -> %s", key, obj, e));
        }
        // Commit sits outside the try, so it runs even after a put threw, and whatever was staged
        // is written. It returns false if the write fails.
        return editor.commit();
    }

    public static <T> T getValue(String name, int mode, String key, T obj) {
        return getValue(getSharedPreferences(name, mode), key, obj);
    }

    public static <T> T getValue(String name, String key, T obj) {
        return getValue(name, Context.MODE_PRIVATE, key, obj);
    }

    public static <T> T getValue(String key, T obj) {
        return getValue(HUI_LIFE, key, obj);
    }

    public static String getValue(String key) {
        return getValue(key, "");
    }

    public static String getNValue(String name, String key) {
        return getValue(name, key, "");
    }

    public static <T> boolean putValue(String name, int mode, String key, T obj) {
        return putValue(getSharedPreferences(name, mode).edit(), key, obj);
    }

    public static <T> boolean putValue(String name, String key, T obj) {
        return putValue(name, Context.MODE_PRIVATE, key, obj);
    }

    public static <T> boolean putValue(String key, T obj) {
        return putValue(HUI_LIFE, key, obj);
    }

    public static boolean contains(String name, int mode, String key) {
        return getSharedPreferences(name, mode).contains(key);
    }

    public static boolean contains(String name, String key) {
        return contains(name, Context.MODE_PRIVATE, key);
    }

    public static boolean contains(int mode, String key) {
        return contains(HUI_LIFE, mode, key);
    }

    public static boolean contains(String key) {
        return contains(Context.MODE_PRIVATE, key);
    }

    public static boolean remove(String name, int mode, String key) {
        boolean result = false;
        try {
            result = getSharedPreferences(name, mode).edit().remove(key).commit();
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static boolean remove(String name, String key) {
        return remove(name, Context.MODE_PRIVATE, key);
    }

    public static boolean remove(int mode, String key) {
        return remove(HUI_LIFE, mode, key);
    }

    public static boolean remove(String key) {
        return remove(HUI_LIFE, Context.MODE_PRIVATE, key);
    }

    /**
     * Each key is removed from the default table with its own commit, one write per key.
     */
    public static void removeS(String... keys) {
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                remove(key);
            }
        }
    }

    public static boolean clear(String name, int mode) {
        boolean result = false;
        try {
            result = getSharedPreferences(name, mode).edit().clear().commit();

            // Whichever table was cleared, the default table then gets "agree" set to true. The
            // returned value reflects only the clear.
            putValue("agree",true);

        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static boolean clear(String name) {
        return clear(name, Context.MODE_PRIVATE);
    }

    public static boolean clear(int mode) {
        return clear(HUI_LIFE, mode);
    }

    public static boolean clear() {
        return clear(Context.MODE_PRIVATE);
    }

    /**
     * 清空数据后保留unique_token并重设服务器地址
     */
    public static void clearAndResetServer(String sv) {
        try {
            // The token is read before the clear and written back after it, so the token and the
            // new server address carry over in the default table. Empty values are not written
            // back. The FILE_NAME table is cleared last, outside the try, and that sets "agree"
            // once more.
            String tk = getValue("unique_token");
            clear();
            if (!StringHandler.isEmpty(sv)) {
                putValue("match_server", sv);
            }
            if (!StringHandler.isEmpty(tk)) {
                putValue("unique_token", tk);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        clear(FILE_NAME);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        try {
            List<OnSharedListener> listener;
            // The list is copied under the same class lock that add and remove hold. Listeners can
            // therefore register or unregister during a callback without disturbing this loop.
            synchronized (SharedPrefsHelper.class) {
                List<OnSharedListener> registered = mNotifySharedPreferences.get(key);
                listener = registered == null ? null : new ArrayList<OnSharedListener>(registered);
            }
            if (listener == null || listener.isEmpty()) {
                return;
            }
            // The new value is found by scanning getAll for the key. A removed key has no entry,
            // so listeners are not called for removals. Each listener's exception is logged
            // separately so the others still run.
            for (Iterator iterator = sp.getAll().entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                try {
                    if (TextUtils.equals(key, (CharSequence) entry.getKey())) {
                        for (OnSharedListener value : listener) {
                            try {
                                if (value != null) {
                                    value.onChanged(key, entry.getValue());
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A listener added twice is kept twice and called twice for each change.
     */
    public static synchronized void addOnSharedListener(String key, OnSharedListener listener) {
        try {
            if (!TextUtils.isEmpty(key) && listener != null) {
                List item = mNotifySharedPreferences.get(key);
                if (item == null) {
                    item = new ArrayList();
                    mNotifySharedPreferences.put(key, item);
                }
                item.add(listener);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static synchronized void removeOnSharedListener(String key, OnSharedListener listener) {
        try {
            if (!TextUtils.isEmpty(key) && listener != null) {
                List listeners = mNotifySharedPreferences.get(key);
                if (listeners != null && !listeners.isEmpty()) {
                    int index = 0;
                    while (index < listeners.size()) {
                        OnSharedListener item = (OnSharedListener) listeners.get(index);
                        // Matches by reference and keeps the index in place after a removal, so
                        // every copy of the listener is removed, including adjacent duplicates. A
                        // list that becomes empty stays in the map.
                        if (item == listener) {
                            listeners.remove(index);
                        } else {
                            index++;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public interface OnSharedListener<T> {
        public void onChanged(String key, T value);
    }

}
