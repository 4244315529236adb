package com.talvolix.commonlib.helper;

/**
 * The project's own logger: no tag argument, any number of values joined by spaces. A Throwable
 * is written with its stack trace.
 */
public final class Log {

    private static final String TAG = "talvolix";

    private Log() {
    }

    public static void e(Object... args) {
        android.util.Log.e(TAG, join(args));
    }

    public static void d(Object... args) {
        android.util.Log.d(TAG, join(args));
    }

    private static String join(Object... args) {
        if (null == args) return "null";
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(arg instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
        }
        return builder.toString();
    }
}
