/*
 * Builds file paths for downloads and media under the public external "Android" directory. It also
 * saves bitmaps and video thumbnails there as JPEG, asks the media scanner to index files, and
 * reads duration and size metadata. The path builders hash the source with md5, so the same source
 * always maps to the same file name, and buildPath hands the result to FileHelper.verifyFile with
 * the caller's flags. generateThumbnail chains createVideoThumbnail, an optional resize,
 * getSignature and saveBitmap, and saveBitmap then calls refreshGallery. Most methods log and
 * swallow errors, returning an empty string, null or their input.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.MediaBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存放图片视频返回结果的路经
 */

public final class MediaHelper {

    private MediaHelper() {
    }



    /**
     * Thumbnails go in "media" as md5(source) plus ".jpg", so repeated calls for the same video
     * reuse one file.
     */
    public static String getSignature(String source, Boolean... checkState) {
        return buildPath("media", StringHandler.format("%s.jpg", StringHandler.md5(source)), checkState);
    }


    /**
     * Gives a download path that always ends in ".mp4", whatever extension path carries.
     */
    public static String media(String path, Boolean... checkState) {
        return build(path, ".mp4", checkState);
    }

    //规则, 支持的格式设置再此
    public final static List<String> RULE = new ArrayList<String>();

    static {
        RULE.addAll(Arrays.asList(".bmp", ".png", ".jpg", ".jpeg",".mov",".mp3",".mp4", ".avi", ".rm"));
    }

    /**
     * With a slash, returns the text after the last slash even if it has no extension: "a/b/c.png"
     * gives "c.png". Without a slash, returns source unchanged only when it ends with a RULE
     * suffix, ignoring case. Otherwise it falls back to formatDate() followed by
     * StringHandler.find(".tmp", types).
     */
    public static String getName(String source, Object... types) {
        try {
            if (!StringHandler.isEmpty(source)) {
                int index = String.valueOf(source).lastIndexOf("/");
                if (-1 != index) {
                    return source.substring(index + 1);
                } else if (source.contains(".")) {
                    String lower = StringHandler.lower(source);
                    for (String name : RULE) {
                        if (lower.endsWith(name)) {
                            return source;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return StringHandler.format("%s%s", StringHandler.formatDate(), StringHandler.find(".tmp", types));
    }


    /**
     * Points the name from getName into the public DCIM directory. If that directory is null or
     * throws, it falls back to build(source), a hashed download path that ignores the name and
     * types.
     */
    public static String camera(String source, Object... types) {
        String name = getName(source, types);
        try {
            File artifact = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (null != artifact) {
                return StringHandler.format("%s/%s", artifact, name);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return build(source);
    }

    public static String build(String path, Boolean... checkState) {
        String suffix = ".tmp";
        try {
            int index = path.lastIndexOf("/");
            if (-1 != index) {
                String fileName = path.substring(index);
                index = fileName.lastIndexOf(".");
                if (-1 != index) {
                    suffix = fileName.substring(index);
                    // Caps the suffix at 10 characters: ".jpeg_large_variant" becomes
                    // ".jpeg_larg".
                    if (10 < suffix.length()) {
                        suffix = suffix.substring(0, 10);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return build(path, suffix, checkState);
    }

    /**
     * Download files are named md5(source) plus the suffix, so the same source and suffix always
     * give the same path.
     */
    public static String build(String source, String suffix, Boolean... checkState) {
        return buildPath("download", StringHandler.format("%s%s", StringHandler.md5(source), suffix), checkState);
    }


    /**
     * Any failure yields "", so callers should check for an empty path before using it.
     */
    public static String buildPath(String type, String fileName, Boolean... checkStates) {
        String path = "";
        try {
            path = FileHelper.verifyFile(StringHandler.format("%s/%s", generatePath("Android", type), fileName), checkStates).getAbsolutePath();
        } catch (Throwable e) {
            Log.e(e);
        }
        return path;
    }


    /**
     * generatePath("Android", "media") gives "<public Android
     * dir>/com/lorrilio/lifes/talvolix/media". The package dots become separators.
     */
    public static String generatePath(String rootPath, String secondBuild) {
        return StringHandler.format("%s/%s/%s", Environment.getExternalStoragePublicDirectory(rootPath).getAbsolutePath(), "com.lorrilio.lifes.talvolix".replace(".", File.separator), secondBuild);
    }


    /**
     * Returns the absolute path. A null file makes getAbsolutePath throw, and the catch then
     * returns the string "null".
     */
    public static String refreshGallery(File file) {
        try {
            return refreshGallery(file.getAbsolutePath());
        } catch (Throwable e) {
            Log.e(e);
            return String.valueOf(file);
        }
    }

    /**
     * An empty path sends no broadcast. Either way the input is returned unchanged, so the call
     * can wrap a path inline.
     */
    public static String refreshGallery(String path) {
        try {
            if (!StringHandler.isEmpty(path)) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
                AppHelper.getApplication().sendBroadcast(intent);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return path;
    }

    /**
     * 使显示视频的缩略图
     */
    public static String generateThumbnail(String path) {
        return generateThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * 使显示视频的缩略图
     */
    public static String generateThumbnail(String path, int kind) {
        return generateThumbnail(path, kind, 300, 300);
    }

    /**
     * 使显示视频的缩略图
     */
    public static String generateThumbnail(String path, int kind, int width, int height) {
        // Stays null when createVideoThumbnail returns no frame or any later step fails.
        String thumbnailPath = null;
        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
            if (null != bitmap) {
                if ((0 < width) && (0 < height)) {
                    // Scales and center-crops to exactly width by height and recycles the source
                    // frame. A width or height of 0 or less keeps the frame at the size chosen by
                    // kind.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
                // The "Media save failure" that saveBitmap throws is caught below, so the method
                // returns null.
                thumbnailPath = saveBitmap(bitmap, getSignature(path)).getAbsolutePath();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return thumbnailPath;
    }

    /*
    * 保存到指定位置
    * **/
    public static File saveBitmap(Bitmap bitmap, String path) throws Throwable {
        return saveBitmap(bitmap, path, 100);
    }

    /*
    * 保存到指定位置
    * **/
    public static File saveBitmap(Bitmap bitmap, String path, int quality) throws Throwable {
        // The file is verified before the storage check. When storage is not mounted, the File
        // comes back with nothing written and no exception.
        File artifact = FileHelper.verifyFile(path, true);
        if (StringHandler.equals("mounted", Environment.getExternalStorageState())) {
            if (null != bitmap) {
                BufferedOutputStream writer = null;
                try {
                    writer = new BufferedOutputStream(new FileOutputStream(path));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, writer);
                    writer.flush();
                } catch (Throwable e) {
                    Log.e(e);
                } finally {
                    if (null != writer) {
                        try {
                            writer.close();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
            // File.length() is 0 both for an empty file and for a missing one. This covers a null
            // bitmap or a compress that wrote nothing: the file is deleted and the failure is
            // thrown to the caller.
            if (0 >= artifact.length()) {
                try {
                    artifact.delete();
                } catch (Throwable e) {
                    Log.e(e);
                }
                throw new Throwable("Media save failure");
            }
            // The scanner is asked to index the file only after a non-empty save.
            refreshGallery(path);
        }
        return artifact;
    }

    /**
     * An empty header map selects the plain setDataSource(path) branch below.
     */
    public static MediaBean readLocalMediaInfo(String path) {
        return readMediaInfo(path, Collections.emptyMap());
    }

    /**
     * A non-empty header map selects the setDataSource(String, Map) overload, which sends this
     * fixed User-Agent with the request.
     */
    public static MediaBean readMediaInfo(String path) {

        return readMediaInfo(path, new HashMap<String, String>() {{
            put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
        }});
    }

    /**
     * Returns null for an empty path or any failure. The MediaBean gets duration in milliseconds,
     * then video width, then video height, each converted by NumberHelper.
     */
    public static MediaBean readMediaInfo(String path, Map<String, String> headers) {
        MediaBean mediaBean = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            if (!StringHandler.isEmpty(path)) {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                if (headers == null || headers.isEmpty()) {
                    mediaMetadataRetriever.setDataSource(path);
                } else {
                    mediaMetadataRetriever.setDataSource(path, headers);
                }

                mediaBean = new MediaBean(NumberHelper.getLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)), NumberHelper.getInteger(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)), NumberHelper.getInteger(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // The retriever is released outside the try, so it is freed even when setDataSource or
        // extraction throws.
        if (null != mediaMetadataRetriever) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mediaBean;
    }
}
