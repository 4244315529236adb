/*
 * TextureView that keeps its SurfaceTexture and a Surface built from it, so the same texture can
 * be put back after the view is hidden or detached. It registers itself as the real
 * SurfaceTextureListener and forwards each event to the listener passed to
 * setSurfaceTextureListener. onSurfaceTextureAvailable adopts the texture,
 * onWindowVisibilityChanged restores the kept texture with setSurfaceTexture when the view shows
 * again, and release frees the kept objects. API 19 and below follow a separate path chosen by
 * condition(). Every lifecycle method logs exceptions instead of throwing them.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

import com.talvolix.commonlib.callback.view.SurfaceCallback;
import com.talvolix.commonlib.helper.Log;

public class KeepSurfaceTextureView extends TextureView
        implements SurfaceCallback, TextureView.SurfaceTextureListener {

    /**
     * The texture kept across detach and visibility changes; it becomes null after release(true).
     */
    private SurfaceTexture mSurfaceTexture;
    private SurfaceTextureListener mCallback;
    private Surface mSurface;
    /**
     * Lets onWindowVisibilityChanged restore the texture only while the view is attached.
     */
    private boolean mAttachedToWindow;
    /**
     * True between the available and destroyed callbacks, or after the kept texture is put back.
     */
    private boolean mTextureAvailable;

    public KeepSurfaceTextureView(Context context) {
        super(context);
        init(context);
    }

    public KeepSurfaceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeepSurfaceTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public KeepSurfaceTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // A different texture replaces the kept one: the old texture and Surface are released
            // first, so the null check below adopts the new one. The same texture delivered again
            // keeps the existing Surface.
            if (surface != mSurfaceTexture) {
                release();
            }

            if (null == mSurfaceTexture) {
                mSurfaceTexture = surface;
                mSurface = new Surface(mSurfaceTexture);
            }
            mTextureAvailable = true;
            if (null != mCallback)
                mCallback.onSurfaceTextureAvailable(mSurfaceTexture, width, height);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try {
            mTextureAvailable = false;
            // The kept texture is released only when the outside listener returns true, and never
            // on API 19 and below. A false result tells TextureView not to release the texture,
            // which keeps it available for setSurfaceTexture later.
            if (null != mCallback && mCallback.onSurfaceTextureDestroyed(surface)) {
                if (condition()) return false;
                release();
                return true;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        try {
            if (null != mCallback)
                mCallback.onSurfaceTextureSizeChanged(surface, width, height);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        try {
            if (null != mCallback)
                mCallback.onSurfaceTextureUpdated(surface);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
            mAttachedToWindow = true;
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // On API 19 and below, detaching frees both the texture and the Surface; newer levels
            // keep them for the next visibility change.
            if (condition()) release();
            mAttachedToWindow = false;
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        try {
            super.onWindowVisibilityChanged(visibility);
            if (visibility == VISIBLE && mAttachedToWindow) {
                if (null != mSurfaceTexture && null != mSurface && mSurface.isValid()) {
                    if (!mTextureAvailable) {
                        // A kept texture that is not currently set on the view is put back, and
                        // the listener is told it is available at the view's current size. If it
                        // is already the view's texture, release(!condition()) frees the Surface,
                        // and above API 19 the texture too.
                        if (mSurfaceTexture != getSurfaceTexture()) {
                            setSurfaceTexture(mSurfaceTexture);
                            mTextureAvailable = true;
                            if (null != mCallback)
                                mCallback.onSurfaceTextureAvailable(mSurfaceTexture, getWidth(), getHeight());
                        } else {
                            release(!condition());
                        }
                    }
                } else {
                    // Either no texture is kept or its Surface is invalid, so the same partial
                    // release runs.
                    release(!condition());
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        // Only stores the caller's listener; the view itself stays registered with super, as set
        // up in init.
        mCallback = listener;
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public int release() {
        return release(true);
    }

    private void init(Context context) {
        try {
            // Must call super: this class's own setSurfaceTextureListener only stores into
            // mCallback and would not register the view with TextureView.
            super.setSurfaceTextureListener(this);
            Log.e(context);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * True on API 19 (KITKAT) and below.
     */
    private boolean condition() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Returns 1 on success and 0 if releasing threw. The Surface is freed whenever present; the
     * texture only when release is true.
     */
    private int release(boolean release) {
        int result = 1;
        try {
            if (null != mSurfaceTexture && release) {
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }

            if (null != mSurface) {
                mSurface.release();
                mSurface = null;
            }
        } catch (Throwable throwable) {
            result = 0;
            Log.e(throwable);
        }
        return result;
    }
}
