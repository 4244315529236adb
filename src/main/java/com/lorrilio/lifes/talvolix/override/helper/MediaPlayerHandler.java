/*
 * A process-wide singleton that holds at most one MediaPlayer, the Surface it draws on and the uri
 * it plays. play() either resumes the player already bound to the same uri, or releases it and
 * builds a new one. The new player is built at once on an available TextureView surface, or later
 * from the view's surface-texture callback. start() wires the listeners and prepares
 * asynchronously, and playback begins in the prepared callback. pause() acts only on the current
 * uri, and releaseMediaPlayer() clears all three fields so the next play() starts from scratch;
 * apart from getInstance, none of this is synchronized.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.talvolix.commonlib.callback.common.MediaPlayerListener;
import com.talvolix.commonlib.helper.Log;

/**
 * The one video player of the find feed: plays one uri at a time on a TextureView, so starting a
 * page's video stops the previous one.
 */
public final class MediaPlayerHandler {

    /**
     * Created lazily by getInstance(), which is synchronized so concurrent first calls build only
     * one instance.
     */
    private static MediaPlayerHandler sInstance;

    private MediaPlayer mPlayer;
    /**
     * Uri bound to the current player, null after release; play() compares against it to choose
     * between resuming and rebuilding, and the deferred surface callback compares against it to
     * drop stale requests.
     */
    private String mUri;
    private Surface mSurface;

    private MediaPlayerHandler() {
    }

    public static synchronized MediaPlayerHandler getInstance() {
        if (sInstance == null) sInstance = new MediaPlayerHandler();
        return sInstance;
    }

    /**
     * Plays uri looping on the view's surface (once it is available); listener gets the player's
     * callbacks.
     */
    public void play(String uri, TextureView view, MediaPlayerListener listener) {
        if (uri == null || view == null) return;
        // Same uri with a live player: resume it rather than rebuild, so a paused video continues
        // from where it stopped.
        if (uri.equals(mUri) && mPlayer != null) {
            mPlayer.start();
            return;
        }
        // Must run before mUri is assigned, because releaseMediaPlayer() resets mUri to null.
        releaseMediaPlayer();
        mUri = uri;
        if (view.isAvailable()) {
            start(view.getSurfaceTexture(), listener);
        } else {
            view.setSurfaceTextureListener(new MediaPlayerListener.IMediaPlayerListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
                    // Ignores a late surface callback. For example, play(A) followed by play(B)
                    // before A's surface exists leaves mUri = B, so A's callback sees a different
                    // uri and does nothing; a player already created also blocks a second one.
                    if (uri.equals(mUri) && mPlayer == null) start(texture, listener);
                }
            });
        }
    }

    /**
     * Builds the player for mUri on the given texture; any failure is only logged, leaving
     * whatever fields were already set for releaseMediaPlayer() to free.
     */
    private void start(SurfaceTexture texture, MediaPlayerListener listener) {
        try {
            mPlayer = new MediaPlayer();
            // The Surface is kept in a field because it must be released separately from the
            // player.
            mSurface = new Surface(texture);
            mPlayer.setSurface(mSurface);
            mPlayer.setLooping(true);
            if (listener != null) {
                mPlayer.setOnErrorListener(listener);
                mPlayer.setOnInfoListener(listener);
            }
            // Playback starts only here, after preparation, and the caller's onPrepared is called
            // after start().
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) listener.onPrepared(mp);
            });
            mPlayer.setDataSource(mUri);
            // Returns at once; loading happens in the background and ends in the prepared or error
            // callback.
            mPlayer.prepareAsync();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /** Pauses the video of uri if it is the one playing. */
    public void pause(String uri) {
        try {
            // Only pauses when uri is the one bound and actually playing, so pausing another
            // page's video is a no-op.
            if (mPlayer != null && uri != null && uri.equals(mUri) && mPlayer.isPlaying()) mPlayer.pause();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Frees the player, then its surface, and forgets the uri; safe to call repeatedly, since each
     * field is null-checked.
     */
    public void releaseMediaPlayer() {
        try {
            if (mPlayer != null) mPlayer.release();
        } catch (Throwable e) {
            Log.e(e);
        }
        // Outside the try, so the surface is released even if releasing the player threw.
        if (mSurface != null) mSurface.release();
        mSurface = null;
        mPlayer = null;
        mUri = null;
    }
}
