/*
 * Sends a POST to the server's pay-bill endpoint with the user's identity, token, filter values
 * and the app's current longitude and latitude. The raw response text goes to the callback's
 * onSuccessful, and any transport error becomes a fixed network message through onFailed, so the
 * caller does all the parsing.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class TestTodayPayModule implements TestTodayPayConstract.TodayPayMoudle {
    @Override
    public void getPayData(String userId, String zUserId, String tocken, int classId, String order, String distance, final OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL+"ClientSide/PayBill_P0.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zUserId)
                .params("token",tocken)
                .params("classId",classId)
                .params("order",order)
                .params("distance",distance)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude",HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handling runs first, and only then is the caller told of the
                        // failure; the exception itself is not passed on.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
