/*
 * Posts an order-food query to the server's ClientSide/OrderFood.php endpoint and passes the
 * outcome to the caller's OnHttpCallBack. The caller supplies the class, nearby and popularity
 * filters, and the user ids and token. The current longitude and latitude are added from the
 * application singleton. A reply body goes back unparsed through onSuccessful. Any request error
 * becomes one fixed network-error message through onFailed.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class TestTodayOrderModule implements TestTodayOrderContract.TestTodayOrderModule {
    @Override
    public void getData(String classId, String near, String popular, String userId, String zzUserId, String tocken, final OnHttpCallBack callBack) {
        // Each tag call sets the same tag, this module instance, so all parameters belong to one
        // tagged request. The server receives the zUser id under the key "zzUserID" and the token
        // under "token".
        OkGo.post(AppConfig.BASE_URL+"ClientSide/OrderFood.php")
                .tag(this)
                .params("classId",classId)
                .tag(this)
                .params("near",near)
                .tag(this)
                .params("popular",popular)
                .tag(this)
                .params("userId",userId)
                .tag(this)
                .params("zzUserID",zzUserId)
                .tag(this)
                .params("token",tocken)
                .params("longitude",HuiApplication.getInstance().getLongitude())
                .params("latitude",HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is handed over as raw text; parsing it and checking its code is
                        // the presenter's job.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception and response are not forwarded, so every failure reaches
                        // the caller as the same message.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
