/*
 * Fragment base that shows one non-cancelable loading dialog, built on the first showDialog call,
 * then dismissed and dropped in onDestroy.
 */
package com.lorrilio.lifes.talvolix.base;

import android.app.Dialog;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;

public class DialogFragment extends BaseFragment {

    protected LoadingDialog mLoadingDialog;

    @Override
    public Dialog showDialog() {
        return showDialog("加载中...");
    }

    @Override
    public Dialog dismissDialog(Boolean... show2Exit) {

        if (null != this.mLoadingDialog && this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }
        super.dismissDialog(show2Exit);
        // Returns null if showDialog was never called.
        return this.mLoadingDialog;
    }

    @Override
    public void onDestroy() {
        this.dismissDialog();
        // Dropping the reference makes the next showDialog build a fresh dialog for the current
        // context.
        mLoadingDialog = null;
        super.onDestroy();
    }

    public Dialog showDialog(String msg) {
        if (null == this.mLoadingDialog) {
            // The message is set only when the dialog is first built, so a later call with
            // different text keeps showing the first message.
            this.mLoadingDialog = new LoadingDialog.Builder(this.mContext)
                    .setMessage(msg)
                    .setCancelable(false)
                    .create();
        }

        if (!this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.show();
        }

        return mLoadingDialog;
    }
}
