/*
 * Receives WeChat Pay results. onCreate registers the app id and passes the intent to onResp. For
 * pay responses, errCode 0, -1 and -2 each notify PayListenerUtils (success, error, cancel) and
 * send a local broadcast with the matching action constant. The activity finishes after every
 * response, whatever its type, and even when an exception is thrown.
 */
package com.lorrilio.lifes.talvolix.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.Log;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;

public class WXPayEntryActivity extends FullScreenActivity implements IWXAPIEventHandler {
    /**
     * 微信支付回调广播
     */
    public static final String wxPayRegAction = "wx_pay_reg";
    public static final String wxPaySuccAction = "wx_pay_success";
    public static final String wxPayFailAction = "wx_pay_fail";

    private IWXAPI iwxapi; //微信支付

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the login activity, this passes no third argument to createWXAPI and also calls
        // registerApp before handling the intent.
        iwxapi = WXAPIFactory.createWXAPI(this, AppConfig.WEACHAT_ID);
        iwxapi.registerApp(AppConfig.WEACHAT_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // Stays null for any code other than 0, -1 or -2, so no broadcast is sent.
                Intent intent = null;
                switch (baseResp.errCode) {
                    case 0:
                        intent = new Intent(wxPaySuccAction);
                        PayListenerUtils.getInstance(WXPayEntryActivity.this).addSuccess();
                        break;
                    case -1:
                        intent = new Intent(wxPayFailAction);
                        PayListenerUtils.getInstance(WXPayEntryActivity.this).addError();
                        break;
                    case -2:
                        intent = new Intent(wxPayRegAction);
                        PayListenerUtils.getInstance(WXPayEntryActivity.this).addCancel();
                        break;
                }
                if (intent != null) {
                    // Reaches only receivers registered with LocalBroadcastManager in this
                    // process.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
            }
        } catch (Throwable ex) {
            Log.e(ex.toString());
        } finally {
            // Runs in finally, so the activity closes even if PayListenerUtils or the broadcast
            // throws.
            finish();
        }

    }


}
