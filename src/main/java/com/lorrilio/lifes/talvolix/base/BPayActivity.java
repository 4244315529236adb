/*
 * Base activity that registers itself with PayListenerUtils.getInstance when initDialog runs,
 * unregisters in onDestroy, and answers each of the three pay outcomes with a toast.
 */
package com.lorrilio.lifes.talvolix.base;

import android.app.Dialog;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;

public abstract class BPayActivity extends BaseActivity implements PayResultListener {

    @Override
    public <T> Dialog initDialog(T... data) {
        try {
            // Registration and removal both catch and log any Throwable, so a failure there never
            // stops the dialog setup or the destroy.
            PayListenerUtils.getInstance(mContext).addListener(this);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.initDialog();
    }

    @Override
    public void onPaySuccess() {
        showToast("支付成功");
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    @Override
    protected void onDestroy() {
        try {
            PayListenerUtils.getInstance(mContext).removeListener(this);
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDestroy();
    }
}
