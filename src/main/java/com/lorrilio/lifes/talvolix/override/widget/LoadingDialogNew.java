/*
 * Shows and hides a modal loading dialog whose content is an inflated layout with a frame-animated
 * image. showDialog uses the last Activity in the application's activity stack as the owner,
 * builds a non-cancelable dialog through Builder and shows it. dismissDialog closes a dialog only
 * while it is showing. Both methods catch and log any Throwable, so callers must handle a null
 * dialog.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.AnimationHelper;

import java.util.List;

public class LoadingDialogNew extends Dialog {


    public LoadingDialogNew(Context context) {
        this(context, R.style.dialog);
    }

    public LoadingDialogNew(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns null if the stack lookup or dialog creation fails; an empty stack, for instance,
     * makes get(-1) throw. If only show() throws, the created dialog is still returned.
     */
    public static LoadingDialogNew showDialog() {
        LoadingDialogNew dialog = null;
        try {
            List<Activity> activityList = HuiApplication.getInstance().getActivityStack();
            Activity activity = activityList.get(activityList.size() - 1);

            //最后一个元素就是栈顶 Activity
            dialog = new Builder(activity).setCancelable(false).create();
            dialog.show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }

        return dialog;
    }

    /**
     * Returns the same reference it received, whether or not it was showing, so callers can write
     * dialog = dismissDialog(dialog).
     */
    public static LoadingDialogNew dismissDialog(LoadingDialogNew dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return dialog;
    }

    public static class Builder {
        private Context context;
        private boolean isShowMessage = true;
        private String message;
        private boolean isCancelable = false;
        /**
         * Defaults to false, so a touch outside the dialog does not close it unless
         * setCancelOutside(true) is called.
         */
        private boolean isCancelOutside = false;
        private AnimationDrawable mAnimationDrawable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean val) {
            isCancelable = val;
            return this;
        }

        public Builder setCancelOutside(boolean val) {
            isCancelOutside = val;
            return this;
        }

        public LoadingDialogNew create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_loading_new, null);

            //loading 动画
            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            // The animation is started here, during create, before the dialog is shown.
            mAnimationDrawable = AnimationHelper.buildAnimation(ivLoading, 100);
            mAnimationDrawable.start();


            // Dialog windows need an Activity context to show; showDialog supplies the top
            // Activity for this reason.
            LoadingDialogNew dialog = new LoadingDialogNew(context, R.style.dialog);
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            return dialog;
        }

    }

}
