/*
 * Builds WeChat share messages and sends them through the application's IWXAPI. shareWXPic and
 * shareMiniProgram build their message synchronously and return the result of send().
 * shareThirdPlatform may first load the icon with Glide as a thumbnail and send from the load
 * callback, so its outcome is not returned. send() checks that WeChat is installed, picks the chat
 * or Moments scene and submits the request.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.ToastHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares to WeChat: a picture, a web page or a mini program.
 */
public final class SharedHelper {

    /** Original id of the mini program (placeholder). */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Thumbnail edge in pixels; the mini-program card uses twice this width.
     */
    private static final int THUMB_SIZE = 150;

    private SharedHelper() {
    }

    /**
     * @param session true: to a chat; false: to Moments
     */
    public static boolean shareWXPic(boolean session, Bitmap bitmap) {
        // Returns false for a null bitmap without sending.
        if (bitmap == null) return false;
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is scaled to 150x150 whatever the picture's aspect ratio.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        return send("img", msg, session);
    }

    /**
     * A web page with its icon (loaded first) as thumbnail.
     *
     * @param like 1: to a chat; otherwise to Moments
     */
    public static void shareThirdPlatform(int like, String title, String content, String icon, String link) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = link;
        final WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = content;
        // Only like == 1 means a chat; every other value goes to Moments.
        final boolean session = 1 == like;
        // Without an icon the page is shared at once, without a thumbnail.
        if (StringHandler.isEmpty(icon)) {
            send("webpage", msg, session);
            return;
        }
        try {
            // The load is asynchronous; each outcome below sends exactly once, with or without the
            // thumbnail.
            Glide.with(HuiApplication.getInstance()).load(icon).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    msg.setThumbImage(resource);
                    send("webpage", msg, session);
                }

                @Override
                public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                    // A failed icon load still shares the page, without a thumbnail.
                    send("webpage", msg, session);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
            // Covers Glide throwing before any callback, so the share is not lost.
            send("webpage", msg, session);
        }
    }

    /** A mini-program card to a chat; link serves old WeChat versions. */
    public static boolean shareMiniProgram(String title, String content, Bitmap bitmap, String link, String path) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = link;
        program.userName = MINI_PROGRAM_ID;
        program.path = path;
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = title;
        msg.description = content;
        // Card thumbnail of 300x240 (150 * 2 = 300 wide, 300 * 4 / 5 = 240 high), a 5:4 ratio.
        if (bitmap != null) msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE * 2, THUMB_SIZE * 2 * 4 / 5, true));
        // Mini programs are always sent to a chat.
        return send("miniProgram", msg, true);
    }

    /**
     * Returns whether WeChat accepted the request; false when WeChat is missing or any step
     * throws.
     */
    private static boolean send(String type, WXMediaMessage msg, boolean session) {
        try {
            IWXAPI api = HuiApplication.getWxapi();
            // Without WeChat installed, a toast is shown and nothing is sent.
            if (!api.isWXAppInstalled()) {
                ToastHandler.builder.display("没有安装微信");
                return false;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The type prefix plus the current time gives each request its own transaction id.
            req.transaction = type + System.currentTimeMillis();
            req.message = msg;
            req.scene = session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            return api.sendReq(req);
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }
}
