/*
 * Scans a barcode from the back camera's preview and returns its text to the caller. init sets the
 * decoder hints and, once camera permission is held, hooks the preview surface. surfaceCreated
 * opens the camera and asks for a single preview frame. onPreviewFrame decodes that frame and
 * either finishes with the result or asks for the next frame. Losing the surface or destroying the
 * screen releases the camera, and mDone stops any frame after the first result.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ToastHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * Camera QR scanner. The code goes back as extra "id" (with the caller's "type").
 */
public class QRActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    /**
     * Set once a code is read, so later frames are ignored.
     */
    private boolean mDone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_qr;
    }

    @Override
    public void init() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Lets the decoder spend more time per frame to find a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        mSurfaceView = findViewById(R.id.sv_preview);
        // With permission held, the camera opens once the surface exists; otherwise the prompt
        // comes first and the callback is added on grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            mSurfaceView.getHolder().addCallback(this);
        else ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, the single camera permission asked for; a denial
        // shows a toast and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mSurfaceView.getHolder().addCallback(this);
            // The surface may already exist when permission arrives, and a callback added then
            // will not be told it was created, so surfaceCreated is called directly.
            if (mCamera == null && mSurfaceView.getHolder().getSurface().isValid())
                surfaceCreated(mSurfaceView.getHolder());
        } else {
            ToastHandler.builder.display("请在应用管理中打开“相机”访问权限！");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera; a failure here or in the preview setup shows a
            // toast and closes the screen.
            mCamera = Camera.open();
            // Rotates only the on-screen preview for portrait; the frame bytes passed to
            // onPreviewFrame keep the sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // A one-shot callback delivers just one frame, so each failed decode must re-arm it in
            // onPreviewFrame.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Throwable e) {
            Log.e(e);
            ToastHandler.builder.display("相机打开失败");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDone || data == null) return;
        try {
            // The decoder reads the first width × height bytes of the frame as luminance, over the
            // whole frame with no crop.
            Camera.Size size = camera.getParameters().getPreviewSize();
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            onResult(result.getText());
        } catch (Throwable e) {
            // nothing readable in this frame: try the next one
            mReader.reset();
            if (mCamera != null) mCamera.setOneShotPreviewCallback(this);
        }
    }

    private void onResult(String text) {
        mDone = true;
        Intent intent = getIntent();
        // Echoes the caller's int extra "type" back, or -1 when the caller gave none.
        Intent data = new Intent().putExtra("id", text).putExtra("type", intent.getIntExtra("type", -1));
        setResult(RESULT_OK, data);
        finish();
    }

    private void release() {
        if (mCamera != null) {
            // Detaches the preview callback before stopping and releasing, so no frame arrives for
            // a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
