/*
 * Derives a shortened hash by hashing the input with StringHandler.md5 and returning a slice of
 * the result.
 */
package com.talvolix.commonlib.helper;

public final class VerifyHelper {

    /**
     * 构造函数
     */
    private VerifyHelper() {
    }

    /**
     * 截取后的MD5串
     */
    public static String md5Substring(String original, int... interval) {
        String result = null;
        try {
            if (StringHandler.isEmpty(original)) {
                return result;
            }
            result = StringHandler.md5(original);
            // Only the first two interval values are used, with defaults 8 and 24. Empty input
            // returns null. Out-of-range bounds throw, and the full digest is returned.
            int begin = interval != null && interval.length > 0 ? interval[0] : 8;
            int end = interval != null && 1 < interval.length ? interval[1] : 24;
            result = result.substring(begin, end);
        } catch (Exception e) {
            Log.e(e.toString());
        }
        return result;
    }
}
