/*
 * Static helpers that show confirmation dialogs and full-screen pop-up windows, plus one preset
 * dialog whose buttons reset stored login state and send the user to the login route. The dialog
 * overloads that take a DialogCallback build a fresh MultipleDialog and hand the callback straight
 * to it, while the four-string overload supplies its own callback. The pop-up windows dismiss
 * themselves before running the caller's listener, and the AlertDialog variant forwards the
 * platform's button code to the callback.
 */
package com.talvolix.network.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.R;
import com.talvolix.network.api.AliServiceApi;
import com.talvolix.network.dialog.MultipleDialog;

/**
 * 关于弹窗 toast 等各类弹框
 */
public class TipsHelper {

    /**
     * Private constructor: the class holds only static methods and is not meant to be
     * instantiated.
     */
    private TipsHelper() {
    }


    /**
     * Shows a two-button dialog whose built-in callback first dismisses every showing Dialog
     * passed to it, then acts on which: 0 clears stored data, resets the server to
     * AliServiceApi.buildServer() and marks first launch done, 1 marks the user logged out, and
     * both then navigate to /app/LoginActivity; any other value only dismisses.
     */
    public static Dialog showDialog(final Context context, String title, String content, String positiveText, String negativeText) {
        return showDialog(context, title, content, positiveText, negativeText, new DialogCallback() {
            @Override
            public void onClick(int which, Object... dialog) {
                for (Object obj : dialog) {
                    if (obj instanceof Dialog) {
                        Dialog dialog1 = (Dialog) obj;
                        if (dialog1.isShowing()) {
                            dialog1.dismiss();
                        }
                    }
                }

                // Skipped when the captured context is null, so with a null context a click only
                // dismisses the dialog.
                if (context != null) {
                    switch (which) {
                        case 0: {
                            SharedPrefsHelper.clearAndResetServer(AliServiceApi.buildServer());
                            SharedPrefsHelper.putValue("share_data", "isFirst", false);
                            ARouter.getInstance().build("/app/LoginActivity").navigation();
                            break;
                        }
                        case 1: {
                            SharedPrefsHelper.putValue("share_data", "isLogin", false);
                            ARouter.getInstance().build("/app/LoginActivity").navigation();
                            break;
                        }
                    }

                }
            }
        });
    }

    /**
     * Single-button form; a new MultipleDialog is created on each call and the callback, title,
     * content and confirm text are passed to it as given.
     */
    public static MultipleDialog showDialog(Context context, CharSequence title, CharSequence content, CharSequence confirm, DialogCallback callback) {
        MultipleDialog dialog = new MultipleDialog(context);
        return dialog.showDialog(callback, title, content, confirm);
    }

    public static Dialog showDialog(Context context, CharSequence title, CharSequence content, CharSequence confirm, CharSequence cancel, DialogCallback callback) {
        MultipleDialog dialog = new MultipleDialog(context);
        return dialog.showDialog(title, content, confirm, cancel, callback);
    }

    /**
     * Inflates show_token_layout into a PopupWindow that fills the parent, sets the title, body
     * and button text, and centres the window over the activity's decor view.
     */
    public static void showWindow(final Context context, String title, String doc, String btnString, View.OnClickListener onClickListener) {
        View windowView = View.inflate(context, R.layout.show_token_layout, null);
        PopupWindow window = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 0x20000000 is ARGB black with alpha 0x20, a mostly transparent dim behind the content.
        window.setBackgroundDrawable(new ColorDrawable(0x20000000));

        TextView titleTv = windowView.findViewById(R.id.toast_titleTv);
        TextView docTv = windowView.findViewById(R.id.toast_docTv);
        Button confirmBtn = windowView.findViewById(R.id.confirm_btn);

        titleTv.setText(title);
        docTv.setText(doc);
        confirmBtn.setText(btnString);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs in finally, so the caller is still notified even if dismissing
                // the window throws; the throwable is only logged.
                try {
                    if (window.isShowing()) {
                        window.dismiss();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                } finally {
                    if (onClickListener != null)
                        onClickListener.onClick(v);
                }
            }
        });

        confirmBtn.setWidth(windowView.getWidth());
        confirmBtn.setGravity(Gravity.CENTER);
        // context must be an Activity; any other Context fails this cast with ClassCastException
        // before the window is shown.
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Same flow as showWindow, but inflates toast_pop_layout, which also has a cancel button.
     */
    public static void showWindowWithCancel(final Context context, String title, String doc, String btnString, View.OnClickListener onClickListener) {
        View windowView = View.inflate(context, R.layout.toast_pop_layout, null);
        PopupWindow window = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0x20000000));

        TextView titleTv = windowView.findViewById(R.id.toast_titleTv);
        TextView docTv = windowView.findViewById(R.id.toast_docTv);
        Button confirmBtn = windowView.findViewById(R.id.confirm_btn);
        Button cancelBtn = windowView.findViewById(R.id.cancle_btn);

        titleTv.setText(title);
        docTv.setText(doc);
        confirmBtn.setText(btnString);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (window.isShowing()) {
                        window.dismiss();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                } finally {
                    if (onClickListener != null)
                        onClickListener.onClick(v);
                }
            }
        });
        // Cancel only dismisses the window; onClickListener is not called, so callers hear only
        // about the confirm button.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (window.isShowing()) {
                        window.dismiss();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        confirmBtn.setWidth(windowView.getWidth());
        confirmBtn.setGravity(Gravity.CENTER);
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a platform AlertDialog with the network icon; the callback, which may be null,
     * receives the framework's which code, DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE
     * (-2), together with the dialog.
     */
    public static void showDialog(Context context, String title, String msg, String confirm,
                                  String cancel, boolean cancelable,
                                  final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.network_icon);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null)
                    callback.onClick(which, dialog);
            }
        });

        // When StringHandler.isEmpty reports cancel as empty, no negative button is added and the
        // dialog offers the confirm button only.
        if (!StringHandler.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null)
                        callback.onClick(which, dialog);
                }
            });
        }

        // show() creates and displays the dialog; cancelable is applied afterwards and controls
        // both back-press and outside-touch dismissal.
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
    }

}
