/*
 * Posts the user id, zz user id and token to one endpoint and passes the raw reply to the
 * callback. A throw in the caller's success handler is routed into the error path. Exceptions from
 * either callback are logged and do not escape into the network library.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class MineFragModule implements MineFragContract.MineFragModule {
    @Override
    public void getData(String userId, String zzUserId, String token, final OnHttpCallBack callBack) {
        OkGo.<String>post(AppConfig.BASE_URL+"PLife/p/10000002.php").tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            callBack.onSuccessful(s);
                        } catch (Throwable throwable) {
                            // If onSuccessful throws, the same response is also reported as
                            // failed, so the caller can get onSuccessful and then onFailed for one
                            // request.
                            this.onError(call,response,new Exception(throwable));
                            Log.e( throwable);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            // The failure text comes from StringUtils rather than a literal.
                            callBack.onFailed(StringUtils.getNetString());
                        } catch (Throwable throwable) {
                            Log.e( throwable);
                        }
                    }
                });
    }
}
