/*
 * Posts the user id, second user id and token to the pack endpoint and returns the raw response
 * body through the callback. Any request error is reported as a fixed network-error message
 * instead of the exception. The body is not inspected here.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class PackFragmentModule implements PackConstract.IPackModule{
    @Override
    public void getPackData(String userId, String zzUserId, String tocken, final OnHttpCallBack callBack) {
        // The request is tagged with this module instance, the same way as the income module.
        OkGo.post(AppConfig.BASE_URL+"/PLife/p/10000007.php").tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",tocken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only this fixed message reaches the presenter, which shows it through
                        // showInfo.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
