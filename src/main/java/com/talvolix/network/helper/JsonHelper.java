package com.talvolix.network.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public final class JsonHelper {

    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    /**
     * Gson parse; null for empty or malformed JSON.
     */
    public static <T> T parse(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * The content type's charset, UTF-8 by default (as the app's ResponseHelper.charset, which the
     * library cannot import).
     */
    public static Charset charset(MediaType contentType) {
        return null == contentType ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
    }

    /**
     * Indented JSON; text that is not JSON comes back unchanged.
     */
    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(JsonParser.parseString(json));
        } catch (Throwable e) {
            return json;
        }
    }

    public static String decodeUnicode(String text) {
        return StringHandler.unicode2Chinese(text);
    }
}
