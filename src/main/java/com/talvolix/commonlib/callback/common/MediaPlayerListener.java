/*
 * Joins all the MediaPlayer event listeners and TextureView's SurfaceTextureListener into one
 * interface, so a single object can be registered for both playback and texture-surface events.
 * The nested IMediaPlayerListener is an adapter whose methods do nothing, so a subclass overrides
 * only the events it needs.
 */
package com.talvolix.commonlib.callback.common;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.view.TextureView;

public interface MediaPlayerListener extends MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnTimedTextListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        TextureView.SurfaceTextureListener {

    class IMediaPlayerListener implements MediaPlayerListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

        }

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {

        }

        @Override
        public void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {

        }

        /**
         * Returning false reports the error as unhandled, so MediaPlayer then calls the completion
         * listener.
         */
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            return false;
        }

        /**
         * False tells MediaPlayer the info event was not handled.
         */
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
            return false;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

        }

        /**
         * False tells TextureView not to release the SurfaceTexture itself, so whoever overrides
         * this takes over releasing it.
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    }
}
