/*
 * Receives results that the WeChat app sends back through the SDK: onCreate and onNewIntent pass
 * the intent to IWXAPI.handleIntent, which calls onResp. For a login (SendAuth) result, success
 * stores the returned code under "authcode" in shared preferences and broadcasts the action
 * "authlogin"; other outcomes map to a message. For share results, failures map to a message.
 * After either kind of result a toast shows the message and the activity finishes, while other
 * response types neither toast nor finish.
 */
package com.lorrilio.lifes.talvolix.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

public class WXEntryActivity extends FullScreenActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, AppConfig.WEACHAT_ID, true);
        iwxapi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Stays empty on success, so the toast is shown with an empty string.
        String errCode = "";
        switch (resp.getType()){
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        errCode = "授权失败";
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        errCode = "";
                        String code = ((SendAuth.Resp) resp).code;
                        Log.e("wechat------code received");
                        // The code is saved before the broadcast, so receivers of "authlogin" can
                        // already read it.
                        SharedPrefsHelper.putValue("authcode",code);
                        Intent intent = new Intent();
                        intent.setAction("authlogin");
                        // A global broadcast through the Context, not a LocalBroadcastManager one.
                        sendBroadcast(intent);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        errCode = "用户取消";
                        break;
                    default:
                        errCode = "未知错误";
                        break;
                }
                ToastMgr.builder.display(errCode);
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (resp.errCode){
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                        errCode = "分享失败";
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // Success leaves the message empty.
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        errCode = "用户取消";
                        break;
                    default:
                        errCode = "未知错误";
                        break;
                }
                ToastMgr.builder.display(errCode);
                finish();
                break;
        }
    }
}
