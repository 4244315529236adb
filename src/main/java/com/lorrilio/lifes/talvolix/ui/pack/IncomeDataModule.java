/*
 * Posts a budget detail request to ClientSide/BudgetDetail.php with the user's credentials, type
 * and id, and hands the raw response text to the caller's OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class IncomeDataModule implements IncomeDataConstract.IncomeDataModule {

    @Override
    public void getDetails(String userId, String ucode, String token
            , int type, int id, final OnHttpCallBack onHttpCallBack) {
        //type – 1为从收入进入，2为从支出进入
        OkGo.post(AppConfig.BASE_URL + "ClientSide/BudgetDetail.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",ucode)
                .params("token",token)
                .params("type",type)
                .params("id",id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                onHttpCallBack.onSuccessful(s);
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Any transport or HTTP error is reported as one fixed network message, so the
                // exception itself never reaches the caller.
                onHttpCallBack.onFailed("网络异常,请重新连接");
            }
        });

    }
}
