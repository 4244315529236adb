/*
 * Converts loosely typed values to numbers and formatted strings. Each parse goes through
 * String.valueOf and the matching parse method. Empty input, per StringHandler.isEmpty, or a parse
 * failure returns a fallback: 0 for the Z-prefixed variants and -1 for the others, with failures
 * logged through Log.e. Range checks and two-decimal formatting build on getZDouble, so
 * unparseable input there counts as 0.
 */
package com.talvolix.commonlib.helper;

import java.text.DecimalFormat;

/**
 * <p>数子相关工具</p><br>
 *
 */

public class NumberHelper {

    private NumberHelper() { }

    /**
     * True when min exceeds max or either value is not a number: "50" and "20", or ".".
     */
    public static boolean isRangeInvalid(String min, String max) {
        try {
            // Equal bounds are valid: "20" and "20" returns false.
            return Double.parseDouble(min) > Double.parseDouble(max);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 判断指定的范围是否正常
     *
     * @param number 输入范围值
     */
    public static <T> boolean hasRange(T number) {
        // Both default bounds are exclusive, so 0 and 10 fail while 5 passes.
        return hasRange(number, 0.0d, 10.0d);
    }

    /**
     * 判断指定的范围是否正常
     *
     * @param number 输入值
     * @param min    最小值
     * @param max    最大值
     */
    public static <A, B, C> boolean hasRange(A number, B min, C max) {
        boolean range = false;
        try {
            if (!StringHandler.isEmpty(number)) {
                double value = getZDouble(number);
                double first = getZDouble(min);
                double last = getZDouble(max);
                // Both ends are exclusive: with min 0 and max 10, 0.5 is in range but 10 is not.
                // An unparseable bound becomes 0.
                range = value > first && last > value;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return range;
    }

    /**
     * 获取一个双精度型的值,有可能空
     */
    public static <T> double getZDouble(T number) {
        return getDouble(number, 0.0d);
    }

    /**
     * 获取一个双精度型的值,或有可能空
     */
    public static <T> double getDouble(T number) {
        return getDouble(number, -1.0d);
    }

    /**
     * 获取一个双精度型的值,或有可能空
     */
    public static <T> double getDouble(T number, double defVal) {
        try {
            if (!StringHandler.isEmpty(number)) {
                // String.valueOf lets a Number, String or any object be parsed. "1e3" gives
                // 1000.0, while "abc" throws, is logged and falls through to defVal.
                return Double.parseDouble(String.valueOf(number));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal;
    }

    /**
     * 获取一个长整型的值,有可能为空
     */
    public static <T> long getZLong(T number) {
        return getLong(number, 0);
    }

    /**
     * 获取一个长整型的值,有可能为空
     */
    public static <T> long getLong(T number) {
        return getLong(number, -1);
    }

    /**
     * 获取一个长整型的值,有可能为空
     */
    public static <T> long getLong(T value, long def) {
        try {
            if (!StringHandler.isEmpty(value)) {
                // Long.parseLong rejects decimals, so a Double 3.0, stringified to "3.0", fails
                // and returns def.
                return Long.parseLong(String.valueOf(value));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return def;
    }

    /**
     * 获取一个整型的值,有可能为空
     */
    public static <T> int getZInteger(T number) {
        return getInteger(number, 0);
    }

    /**
     * 获取一个整型的值,有可能为空
     */
    public static <T> int getInteger(T number) {
        return getInteger(number, -1);
    }

    /**
     * 获取一个整型的值,有可能为空
     */
    public static <T> int getInteger(T value, int def) {
        try {
            if (!StringHandler.isEmpty(value)) {
                // A value beyond int range, such as "3000000000", throws and returns def rather
                // than wrapping.
                return Integer.parseInt(String.valueOf(value));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return def;
    }

    /**
     * 取得一个数值对于 total 的百分比,取得整数
     */
    public static int percent(double number, double total) {
        return percent(number, total, 0);
    }

    /**
     * 格式化两位小数,并去除结尾的 .00
     */
    public static <A> String filter(A price) {
        return StringHandler.replace(format(price), ".00");
    }

    /**
     * 格式化显示两位小数
     */
    public static <A> String format(A value) {
        return format(value, "0.00");
    }

    /**
     * 格式化数值
     */
    public static <A, B> String format(A value, B defVal) {
        return format(value, "0.00", defVal);
    }

    /**
     * 格式化数值
     */
    public static <A, B> String format(A value, String format, B defVal) {
        try {
            // Unparseable input becomes 0 and prints "0.00", so defVal is returned only when
            // DecimalFormat itself throws, for example on an invalid pattern. The decimal
            // separator follows the default locale.
            return new DecimalFormat(format).format(getZDouble(value));
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(defVal);
    }

    /**
     * 取得一个数值对于 total 的百分比
     *
     * @param number 百分前面的数值
     * @param total  百分前面的总数值
     * @param digits 未使用
     */
    public static int percent(double number, double total, int digits) {
        // digits is ignored. The cast truncates toward zero: 1 of 3 gives 33 and -1 of 3 gives
        // -33. A total of 0 gives Integer.MAX_VALUE for a positive number, and 0 when both are 0.
        return (int)(number / total * 100d);
    }
}
