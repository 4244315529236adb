/*
 * Chooses the text to show while something loads. It takes the first extra argument when that
 * argument is a string resource id or text, and otherwise uses a default.
 */
package com.talvolix.commonlib.helper;

import org.jetbrains.annotations.NotNull;

/**
 *          一些内容辅助工具
 */
public final class ContentHelper {

    private ContentHelper() {
    }

    @NotNull
    public static <T> CharSequence buildLoading(@NotNull T... content) {
        // Uses the built-in loading text as the default.
        return buildLoading("加载中...", content);
    }

    @NotNull
    public static <T> CharSequence buildLoading(@NotNull CharSequence def, @NotNull T... content) {
        try {
            // Only the first argument is examined: an Integer is resolved as a string resource, a
            // CharSequence is copied to a String, and anything else, including null or no
            // arguments, returns def.
            if (null != content && content.length > 0 && null != content[0]) {
                if (content[0] instanceof Integer) {
                    return ResourcesHelper.getString((Integer) content[0]);
                } else if (content[0] instanceof CharSequence) {
                    return String.valueOf(content[0]);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return def;
    }
}
