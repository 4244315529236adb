/*
 * Posts the paged bill request with the user's identifiers and token, then relays either the raw
 * response text or one fixed network-error message to the caller's OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class BillModule implements BillContract.BillModule {
    @Override
    public void getData(String userId, String zzUser_ID, String token, int page, final OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL+"PLife/p/10000010.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUser_ID)
                .params("token",token)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is passed on unparsed; JSON decoding and status-code checks
                        // happen in the caller.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every transport failure collapses into the same user-facing message, so
                        // the caller cannot tell error kinds apart.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
