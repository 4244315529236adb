/*
 * Reconciles a tag set against one cached in shared preferences under a caller-given key, calling
 * unregister for cached tags that are gone and register when new ones appear, and stores such
 * sets. Each step is wrapped so failures are logged rather than thrown, and verifyRegister itself
 * never writes the cache.
 */
package com.lorrilio.lifes.talvolix.override.push.helper;

import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.push.callback.RCallback;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CollectionsHelper {
    private CollectionsHelper() {
        /**Nothing todo.*/
    }

    /**
     * Returns silently when the callback is null or hostId is empty. Example: cached {a,b} and
     * patches {b,c} give unregister([a]); c is new, so register is called with the whole patch set
     * [b,c], not only c.
     */
    public static void verifyRegister(RCallback rCallback, int regionId, String hostId, Context context, String... patches) {
        do {
            if (rCallback == null) {
                break;
            }

            if (StringHandler.isEmpty(hostId)) {
                break;
            }

            try {
                final Set<String> currTags = new HashSet<>();
                // A null patches array makes Arrays.asList throw, which the outer catch logs, so
                // neither callback runs.
                final Set<String> prevTags = new HashSet<>(Arrays.asList(patches));
                Set<String> cachedTags = SharedPrefsHelper.getValue(hostId, new HashSet<>());
                // A missing stored set becomes empty, so every patch then counts as new and
                // triggers register.
                if (cachedTags == null) {
                    cachedTags = new HashSet<>();
                }

                for (String cachedTag : cachedTags) {
                    if (!prevTags.contains(cachedTag)) {
                        currTags.add(cachedTag);
                    }
                }

                do {
                    try {
                        if (currTags.isEmpty()) {
                            break;
                        }
                        rCallback.unregister(regionId, context, currTags.toArray(new String[0]));
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                } while (false);

                do {
                    try {
                        Set<String> registers = new HashSet<>(prevTags);
                        // registers holds patches not yet cached; it only decides whether register
                        // is called, not what is passed.
                        registers.removeAll(cachedTags);
                        Log.e(StringHandler.format("%s -> %s -> %s", registers, cachedTags, prevTags));
                        if (registers.isEmpty()) {
                            break;
                        }

                        String[] array = prevTags.toArray(new String[0]);
                        rCallback.register(regionId, context, array);
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                } while (false);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } while (false);
    }

    /**
     * A null collection is stored as an empty set, otherwise as a HashSet copy, which drops
     * duplicates; returns SharedPrefsHelper.putValue's result.
     */
    public static <T>boolean storePushFlag(String pushFlag, Collection<T> storedRegions) {
        return SharedPrefsHelper.putValue(pushFlag,
                storedRegions == null ? Collections.emptySet() : new HashSet<>(storedRegions));
    }
}
