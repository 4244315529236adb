/*
 * Shows a centered dialog with an image loaded from a URL, an optional tip text and a cancel icon.
 * The constructors inflate the layout and bind the views. showDialog stores the callback, loads
 * the image, sets the tip and the back-key policy, then calls show. onKeyDown uses that policy to
 * swallow or pass on the back key. onClick hands clicks to the stored DialogCallback as a
 * negative-button event. Every step catches Throwable and logs it, so a failure leaves the dialog
 * partly set up instead of crashing.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

public class ScanDialog extends Dialog {

    /**
     * These fields are package-private because the ViewBinder in the same package assigns them
     * directly.
     */
    View rl_container;
    ImageView iv_image;
    TextView tv_tips;
    ImageView iv_cancel;

    private DialogCallback mDialogCallback;
    private Context mContext;
    /**
     * Decides whether the back key may close the dialog. It is false until setBackCancel or
     * showDialog sets it, so back is swallowed by default.
     */
    private boolean mBackCancel;

    public ScanDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public ScanDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ScanDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        try {
            mContext = context;
            View view = View.inflate(context, R.layout.dialog_scan_layout, null);
            setContentView(view);
            // Binding must follow setContentView, because the binder finds the views inside the
            // dialog's content.
            ButterKnife.bind(this);
            //点击屏幕无法取消
            setCanceledOnTouchOutside(false);
            //back按钮能否取消由backCancel决定
            setCancelable(true);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (null != window) {
                //窗口居中，宽度为屏幕宽度的60%
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The width is 60% of the first value returned by SystemHelper.getDisplayMetrics.
                // For example, 1080 gives 648 px. The height keeps its value from the window
                // attributes.
                layoutParams.width = (int) (SystemHelper.getDisplayMetrics()[0] * 0.6F);
                window.setAttributes(layoutParams);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public ScanDialog showDialog(String mUrl, String s, DialogCallback dialogCallback) {
        // This two-argument form lets the back key close the dialog.
        return showDialog(mUrl, s, true, dialogCallback);
    }

    public ScanDialog showDialog(String mUrl, String s, boolean backCancel, DialogCallback dialogCallback) {
        try {
            mDialogCallback = dialogCallback;
            ImageHelper.imageLoader(mContext, iv_image, mUrl, R.mipmap.default_transparent_image);
            // An empty or null tip keeps whatever text the layout already shows.
            if (!StringHandler.isEmpty(s)) {
                tv_tips.setText(s);
            }
            setBackCancel(backCancel);
            show();
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public ScanDialog setBackCancel(boolean cancel) {
        this.mBackCancel = cancel;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Returning true consumes the back key so the dialog stays open. Any other key, or
            // back when allowed, goes to Dialog's default handling.
            if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_cancel:
                case R.id.iv_image:
                    if (null != mDialogCallback) {
                        // Both views report BUTTON_NEGATIVE and pass the dialog itself. The dialog
                        // does not dismiss here, so closing it is left to the callback.
                        mDialogCallback.onClick(DialogInterface.BUTTON_NEGATIVE, view, this);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

}
