/*
 * Posts the user id, zzUserID and token to the pack endpoint under AppConfig.BASE_URL and passes
 * the outcome to an OnHttpCallBack: the raw body on success, a fixed network-error message on
 * error.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.ui.pack.PackConstract;

import okhttp3.Call;
import okhttp3.Response;

public class PackFragmentModule implements PackConstract.IPackModule {

    @Override
    public void getPackData(String userId, String zzUserId,String token, final OnHttpCallBack onHttpCallBack) {
        OkGo.post(AppConfig.BASE_URL + "PLife/p/10000007.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onHttpCallBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The exception and response are not passed on; every error reaches the
                        // caller as the same message.
                        super.onError(call, response, e);
                        onHttpCallBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
