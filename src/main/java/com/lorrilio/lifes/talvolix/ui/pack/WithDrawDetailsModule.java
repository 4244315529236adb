/*
 * Posts the withdraw detail request with OkGo and passes either the raw response text or a fixed
 * network error message to the caller's OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class WithDrawDetailsModule implements WithDrawDetailsConstract.WithDrawDetailsModule {
    @Override
    public void getDetails(String userId, String zUserId, String token, int id, final OnHttpCallBack callBack) {
        // The request is tagged with this module instance so OkGo can cancel it by that tag;
        // userId, zzUserID, token and id are sent as parameters.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/TakeCashDetail.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID", zUserId)
                .params("token", token)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is passed on unparsed; the presenter decodes it with Gson.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The callback gets a fixed message instead of the exception, so the cause
                        // does not reach the view.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
