package com.talvolix.commonlib.util;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text shown when a request cannot be made for lack of a network.
     */
    public static String getNetString() {
        return "网络异常,请重新连接";
    }

    public static boolean isEmpty(String value) {
        return StringHandler.isEmpty(value);
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return null != mobile && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * Mainland car plate: province character, letter, then 5 (6 for new energy) letters or digits;
     * the last may also be 挂/学/警/港/澳. Letters are checked case-insensitively.
     */
    public static boolean isPlateNo(String plate) {
        return null != plate && plate.toUpperCase(Locale.ROOT)
                .matches("[\\u4e00-\\u9fa5][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]");
    }

    /**
     * Fen to yuan with two decimals, e.g. 1234 gives "12.34"; "0.00" when not a number.
     */
    public static String decimalF2Y(Object fen) {
        try {
            return new BigDecimal(String.valueOf(fen)).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Throwable e) {
            Log.e(e);
        }
        return "0.00";
    }

    /**
     * Groups an 11-digit number as "138 0013 8000", the way the phone field shows it; other text is
     * returned as it is.
     */
    public static String mobile(String mobile) {
        String value = StringHandler.defVal(mobile).replace(" ", "");
        return 11 == value.length() ? StringHandler.format("%s %s %s", value.substring(0, 3), value.substring(3, 7), value.substring(7)) : value;
    }
}
