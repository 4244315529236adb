/*
 * Posts the link request to Cookie.php and returns either the raw body or a fixed network-error
 * message through OnHttpCallBack. The session values, dinnerc_id and busId go under their own
 * names. The areas argument is sent as class_id and class_price as channel_id, so the server field
 * names differ from the parameter names.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class WebLoadModule implements WebLoadContract.WebViewLoadModule {
    @Override
    public void getUrl(String userId, String zzUserId, String token, String dinnerc_id, String busId, String areas, String class_price, OnHttpCallBack onHttpCallBack) {
        OkGo.post(AppConfig.BASE_URL+"ClientSide/Cookie.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("dinnerc_id",dinnerc_id)
                .params("busId",busId)
                .params("class_id",areas)
                .params("channel_id",class_price)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onHttpCallBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The detail in e is not passed on, so the callback sees only the fixed
                        // text.
                        onHttpCallBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
