/*
 * Base64 encoding and decoding with Android's DEFAULT flags; RSAHelper inherits both for its key
 * and payload strings.
 */
package com.lorrilio.lifes.talvolix.override.push.helper;

import android.util.Base64;

/**
 * 统一加解密封装。
 */

public class CodeHelper {

    public byte[] decode(String string) {
        return Base64.decode(string, Base64.DEFAULT);
    }

    public String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }
}
