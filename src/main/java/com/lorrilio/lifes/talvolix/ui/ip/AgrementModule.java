/*
 * Posts the requested type to ClientSide/Tips.php through OkGo. It hands the response body, or one
 * fixed network-error message, to the caller's OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class AgrementModule implements AgrementContract.AgrementModule {
    @Override
    public void getData(int type, final OnHttpCallBack onHttpCallBack) {
        // The request is tagged with this module instance, which is the handle OkGo uses to cancel
        // requests by tag.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/Tips.php").tag(this)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        // Any body the server returns goes through unchanged, because the
                        // presenter is the one that checks its code.
                        onHttpCallBack.onSuccessful(json);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every transport error gives the same message, whatever its cause, unlike
                        // BillModule, which tells timeouts and connection failures apart.
                        onHttpCallBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
