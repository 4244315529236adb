/*
 * Shows a modal progress dialog with a text message. Builder inflates R.layout.dialog_loading,
 * puts the message into its tv_tips view, and wraps it in a LoadingDialog themed with
 * R.style.dialog with the requested cancel flags. showDialog builds and shows one in a single
 * call, and dismissDialog closes any Dialog only while it is showing. Both catch every Throwable
 * and pass it to Log.e instead of throwing, so callers must allow for a null or unshown result.
 */
package com.talvolix.baselib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvolix.baselib.R;
import com.talvolix.commonlib.helper.ContentHelper;
import com.talvolix.commonlib.helper.Log;

@SuppressWarnings("all")
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, R.style.dialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Converts the arguments with ContentHelper.buildLoading and writes the result into the
     * tv_tips view of the content Builder.create set. If that view is missing or the conversion
     * throws, the error is logged and the text stays as it was; this is still returned, so chained
     * calls go on.
     */
    public <T> LoadingDialog setMessage(T... value) {
        try {
            CharSequence csq = ContentHelper.buildLoading(value);
            TextView txv = findViewById(R.id.tv_tips);
            txv.setText(csq);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return this;
    }

    public static LoadingDialog showDialog(Context context) {
        return showDialog("加载中...", context);
    }

    /**
     * Returns null when building throws. If building succeeds but show throws, it returns a dialog
     * that is not on screen.
     */
    public static LoadingDialog showDialog(String content, Context context) {
        LoadingDialog dialog = null;
        try {
            // With cancelable set to false, the back key does not close the dialog; only dismiss,
            // for example through dismissDialog, does.
            dialog = new LoadingDialog.Builder(context)
                    .setMessage(content)
                    .setCancelable(false)
                    .create();
            dialog.show();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return dialog;
    }

    /**
     * Returns the same reference it was given. A null dialog, or one already hidden, passes
     * through untouched.
     */
    public static <T extends Dialog> T dismissDialog(T dialog) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return dialog;
    }

    public static class Builder {
        private Context context;
        private CharSequence message;
        private boolean isShowMessage = true;
        /**
         * By default the dialog can be closed neither by back nor by a touch outside until the
         * setters below change these flags.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent so the view can go to setContentView below; the message is
            // set on it before the dialog exists.
            View view = inflater.inflate(R.layout.dialog_loading, null);
            TextView msgText = view.findViewById(R.id.tv_tips);
            if (isShowMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }
            // Always uses R.style.dialog, whatever theme a caller might pass to the two-argument
            // constructor.
            LoadingDialog loadingDialog = new LoadingDialog(
                    context, R.style.dialog);
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            // On Android, enabling cancel-on-touch-outside also makes the dialog cancelable, so
            // isCancelOutside true overrides an isCancelable of false.
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }
}
