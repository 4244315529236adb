/*
 * Sends the two immediate-pay requests as form POSTs through OkGo to paths under
 * AppConfig.BASE_URL. Each request is tagged with this module instance. On success the raw
 * response body goes to onSuccessful unparsed; on error a fixed network-failure message goes to
 * onFailed. Reading the result codes is left to ImmedPayPresenter.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class ImmedPayModule implements ImmedPayContract.ImmedPayModule {
    /*获取支付数据*/
    @Override
    public void getPayData(String userId, String zzUsrId, String token, String small_Id, final OnHttpCallBack callBack) {
        // Fetches purchase data for the given small service id; note that zzUsrId is sent under
        // the key "zzUserID".
        OkGo.post(AppConfig.BASE_URL + "ClientSide/BuyCard.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUsrId)
                .params("token",token)
                .params("serverSmallId",small_Id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // Passed on as is, even when the body carries an error code; the presenter
                        // checks it.
                        callBack.onSuccessful(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The library's default error handling runs before the fixed message is
                        // reported.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
    /*提交支付订单*/
    @Override
    public void toPay(String userId, String zzUsrId, String token, int big_id, int small_id, int param_id, String car_number, int num, String price,int payment_id, final OnHttpCallBack onHttpCallBack) {
        // Submits the order. "type" is fixed at 4 and "server_type" at 1, and price is sent as the
        // caller's string without conversion.
        OkGo.post(AppConfig.BASE_URL + "orderApi/order_action.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUsrId)
                .params("token",token)
                .params("type",4)
                .params("big_id",big_id)
                .params("small_id",small_id)
                .params("param_id",param_id)
                .params("car_number",car_number)
                .params("server_type",1)
                .params("num",num)
                .params("price",price)
                .params("payment_id",payment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        onHttpCallBack.onSuccessful(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onHttpCallBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
