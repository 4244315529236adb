package com.talvolix.commonlib.helper;

import android.graphics.Bitmap;
import android.icu.text.Transliterator;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers; none of them throws.
 */
public final class StringHandler {

    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    private StringHandler() {
    }

    /**
     * String.format that gives back the pattern itself when formatting fails.
     */
    public static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(format);
    }

    /**
     * Null, or a value whose text is empty.
     */
    public static boolean isEmpty(Object value) {
        return null == value || value.toString().isEmpty();
    }

    /**
     * The value's text, or the first default (or "") when it is empty.
     */
    public static String defVal(Object value, Object... def) {
        if (!isEmpty(value)) return value.toString();
        Object first = find(null, def);
        return null == first ? "" : first.toString();
    }

    /**
     * Compares by text, so 1 equals "1".
     */
    public static boolean equals(Object a, Object b) {
        return a == b || (null != a && null != b && String.valueOf(a).equals(String.valueOf(b)));
    }

    /**
     * The first of the optional values, or def when none (or a null) is given.
     */
    @SafeVarargs
    public static <T> T find(T def, T... values) {
        return null != values && values.length > 0 && null != values[0] ? values[0] : def;
    }

    public static String finds(String... values) {
        return defVal(find("", values));
    }

    public static String trim(CharSequence text) {
        return null == text ? "" : text.toString().trim();
    }

    /**
     * Removes every occurrence of each of the parts.
     */
    public static String reduce(CharSequence source, String... parts) {
        String result = defVal(source);
        if (null != parts) for (String part : parts) if (!isEmpty(part)) result = result.replace(part, "");
        return result;
    }

    public static String replace(String source, String target, String... replacement) {
        if (isEmpty(source) || isEmpty(target)) return defVal(source);
        return source.replace(target, defVal(find("", replacement)));
    }

    /**
     * Two decimals, e.g. "5" gives "5.00"; see NumberHelper.format.
     */
    public static String formatPrice(Object price) {
        return NumberHelper.format(price);
    }

    @SafeVarargs
    public static <T> boolean contains(Object source, T... targets) {
        if (isEmpty(source) || null == targets) return false;
        for (T target : targets) if (null != target && source.toString().contains(target.toString())) return true;
        return false;
    }

    /**
     * True when any of the values is null or empty.
     */
    public static boolean has(Object... values) {
        if (null == values) return true;
        for (Object value : values) if (isEmpty(value)) return true;
        return false;
    }

    public static boolean isEmptyOrZero(String value) {
        return isEmpty(value) || 0 == NumberHelper.getZDouble(value);
    }

    /**
     * Inserts text at index; the source is returned unchanged when index is out of range.
     */
    public static String insert(String source, int index, String text) {
        try {
            return new StringBuilder(source).insert(index, text).toString();
        } catch (Throwable e) {
            Log.e(e);
        }
        return defVal(source);
    }

    /**
     * Whole cents padded with zeros to at least three digits, so a point fits before the last
     * two: "5" gives "005". An empty value is returned as it is.
     */
    public static String padCents(String cents) {
        return isEmpty(cents) || cents.length() >= 3 ? cents : fill("0", 3 - cents.length()) + cents;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String source) {
        StringBuilder builder = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(defVal(source).getBytes("UTF-8")))
                builder.append(String.format("%02x", b & 0xff));
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder.toString();
    }

    /**
     * The middle 16 characters of the MD5; null for empty text.
     */
    public static String md5To16(CharSequence text) {
        return VerifyHelper.md5Substring(null == text ? null : text.toString());
    }

    /**
     * Current time as yyyyMMddHHmmss, usable in file names.
     */
    public static String formatDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    public static String upper(String value) {
        return defVal(value).toUpperCase(Locale.ROOT);
    }

    public static String lower(String value) {
        return defVal(value).toLowerCase(Locale.ROOT);
    }

    /**
     * First letter lower-cased, e.g. "Name" gives "name".
     */
    public static String lowercase(String value) {
        return isEmpty(value) ? "" : value.substring(0, 1).toLowerCase(Locale.ROOT) + value.substring(1);
    }

    /**
     * First letter upper-cased, e.g. "int" gives "Int".
     */
    public static String initial(String value) {
        return isEmpty(value) ? "" : value.substring(0, 1).toUpperCase(Locale.ROOT) + value.substring(1);
    }

    /**
     * Upper-case pinyin without spaces, e.g. "张三" gives "ZHANGSAN"; "" on failure.
     */
    public static String getPinyin(String value) {
        try {
            String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(defVal(value));
            return upper(latin.replaceAll("\\s", ""));
        } catch (Throwable e) {
            Log.e(e);
        }
        return "";
    }

    public static String string(Object value) {
        return null == value ? "" : String.valueOf(value);
    }

    /**
     * The value repeated count times.
     */
    public static String fill(String value, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) builder.append(defVal(value));
        return builder.toString();
    }

    /**
     * JPEG at quality 100, Base64 without line breaks; "" for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (null == bitmap) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Turns \\uXXXX escapes into their characters.
     */
    public static String unicode2Chinese(String value) {
        Matcher matcher = UNICODE.matcher(defVal(value));
        StringBuffer buffer = new StringBuffer();
        while (matcher.find())
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
