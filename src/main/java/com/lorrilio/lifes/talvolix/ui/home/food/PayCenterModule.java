/*
 * Runs the two payment POSTs under AppConfig.BASE_URL with OkGo and passes each raw response body
 * to the caller's OnHttpCallBack, or a fixed network-error message on failure. getData loads the
 * order data for one group, business and item. getPayOrder submits the order, and both requests
 * are tagged with this module instance.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class PayCenterModule implements PayCenterContract.PayCenterModule {
    @Override
    public void getData(String userId, String zzUserID, String token,
                        String groupId, String busId, String skecillId,
                        final OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "PLife/p/10001004.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("groupId", groupId)
                .params("skecillId", skecillId)
                .params("busId", busId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        callBack.onSuccessful(body);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void getPayOrder(String userId, String zzUserID, String token, int seckillId, String paymentId,
                            String use_balance, int num, String pay_money, String card_id, double lijianMoney,
                            final OnHttpCallBack callBack) {
        // Parameter names differ from the Java names here: seckillId goes out as seckill_id and
        // paymentId as payment_id.
        OkGo.post(AppConfig.BASE_URL + "orderApi/order_action.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("type", 2)
                .params("seckill_id", seckillId)
                .params("payment_id", paymentId)
                .params("use_balance", use_balance)
                .params("num", num)
                .params("pay_money", pay_money)
                .params("card_id", card_id)
                .params("lijianMoney", lijianMoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        callBack.onSuccessful(body);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // As in getData, the exception goes to the base class, but only the fixed
                        // text reaches the caller.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
