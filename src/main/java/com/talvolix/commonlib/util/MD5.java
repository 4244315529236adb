/*
 * Static entry point for MD5 hashing; the private constructor keeps it from being instantiated.
 */
package com.talvolix.commonlib.util;

import com.talvolix.commonlib.helper.StringHandler;

public final class MD5 {

    private MD5() {
    }

    /**
     * Lower-case hex MD5; see StringHandler.md5.
     */
    public static String GetMD5Code(String source) {
        return StringHandler.md5(source);
    }
}
