/*
 * Posts the user ids and token to the withdrawal endpoint with OkGo. It passes either the raw
 * response text or a fixed network-error message to the OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class WithDrawRecordModule implements WithDrawRecordConstract.WithDrawRecordModule {
    @Override
    public void getRecord(String userId, String zzUserId, String tocken, OnHttpCallBack callback) {
        // The zzUserId argument is sent under the key zzUserID; tag(this) marks the request so
        // OkGo can cancel it by this module instance.
        OkGo.post(AppConfig.BASE_URL +"ClientSide/TakeCash.php")
                .tag(this)
                .params("userId",userId, new boolean[0])
                .params("zzUserID",zzUserId, new boolean[0])
                .params("token",tocken, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callback.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Every failure reaches the caller only as the fixed message, whatever its
                        // cause, so the exception itself is not passed on.
                        super.onError(call, response, e);
                        callback.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
