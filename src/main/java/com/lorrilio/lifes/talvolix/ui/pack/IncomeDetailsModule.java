/*
 * Posts the user id, second user id, token, type and page to the income-details endpoint and hands
 * the raw response body to the callback. Request errors are reported as a fixed network-error
 * message ("network error, please reconnect") instead of the exception, so callers see only that
 * text. Parsing is left to the presenter.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class IncomeDetailsModule implements InComeDetailsConstract.InComeDetailsModule {
    @Override
    public void getIncomeDetailsData(String userId, String zzUserId, String tocken, int type, int page, final OnHttpCallBack callBack) {
        // The request is tagged with this module instance, which is how OkGo requests can be
        // grouped by owner.
        OkGo.post(AppConfig.BASE_URL+"PLife/p/10000008.php").tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",tocken)
                .params("type",type)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body goes out unparsed and unchecked; the code inside it is judged
                        // further along, in the view.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // After the library's default error handling, the exception and response
                        // are dropped and only the fixed message reaches the caller.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
