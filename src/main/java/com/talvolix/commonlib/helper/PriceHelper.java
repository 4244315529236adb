/*
 * Formats prices as text. format turns an integer amount in hundredths into a decimal string by
 * inserting a point. formatShow renders any numeric value with two decimals and returns the raw
 * text when it cannot parse it.
 */
package com.talvolix.commonlib.helper;

import java.text.DecimalFormat;

/**
 * <p>价格相关的辅助工具</p><br>
 *
 */

public final class PriceHelper {

    private PriceHelper() { }

    /**
     * 格式化价格数据
     *
     * @param value 到分为单位的价格
     */
    public static <T> String format(T value) {
        String price = StringHandler.defVal(value);
        // Left-pads to at least three digits so the point fits: "5" becomes "005", then "0.05",
        // and "1234" becomes "12.34".
        StringBuilder builder = new StringBuilder(price);
        while (builder.length() <= 2) builder.insert(0, "0");
        builder.insert(builder.length() - 2, ".");
        return builder.toString();
    }

    /**
     * 格式化价格数据,显示两位小数
     *
     * @param value 价格
     */
    public static <T> String formatShow(T value) {
        try {
            double price = value instanceof Number ?
                    ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
            return new DecimalFormat("0.00").format(price);
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(value);
    }
}
