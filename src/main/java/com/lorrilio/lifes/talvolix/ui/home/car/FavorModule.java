/*
 * Sends the three payment-screen requests and hands each raw response body to the caller's
 * OnHttpCallBack. getData posts the discount flag, business id and store id. toPay submits numeric
 * amounts, and toPay4Speed submits amounts as strings plus a proList value. All three are OkGo
 * POSTs under AppConfig.BASE_URL that carry the user id, zzUserID and token, and each maps a
 * failure to the same fixed reconnect message. Nothing is parsed here; the presenter decides what
 * the body means.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class FavorModule implements FavorPayContract.FavorPayModule {
    @Override
    public void getData(String userId, String zzUserId, String token, int busId, String storeId, int isDiscount, int classType, final OnHttpCallBack callBack) {
        // Besides the credentials, the request carries is_discount, busId and storeId under the
        // server's field names.
        OkGo.post(AppConfig.BASE_URL+"PLife/p/10003002.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("is_discount",isDiscount)
                .params("busId",busId)
                .params("storeId",storeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only transport failures arrive here. A server reply goes to onSuccessful
                        // whatever code its JSON carries, and the presenter inspects that code.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void toPay(String userId, String zzUserId, String token, double sumMoney, double outMoney, int couponId, double couponMoney, double useBalance, double payMoney, int businessUserId, int buyStoreId, int discountType, double discount, int paymentId, String cardId, double lijianMoney, final OnHttpCallBack callBack) {
        // The type field is fixed at 7 for this endpoint, while toPay4Speed posts type 10 to a
        // different path. The other fields map one to one onto the arguments, mostly under
        // snake_case server names.
        OkGo.post(AppConfig.BASE_URL+"PLife/p/10003004.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",7)
                .params("sum_money",sumMoney)
                .params("out_money",outMoney)
                .params("coupon_id",couponId)
                .params("coupon_money",couponMoney)
                .params("use_balance",useBalance)
                .params("pay_money",payMoney)
                .params("business_userid",businessUserId)
                .params("buy_store_id",buyStoreId)
                .params("discount_type",discountType)
                .params("discount",discount)
                .params("payment_id",paymentId)
                .params("card_id",cardId)
                .params("lijianMoney",lijianMoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void toPay4Speed(String userId, String zzUserId, String token, String sumMoney, String useBalance, String payMoney, int businessUserId, int buyStoreId, int paymentId, String cardId, String lijianMoney, String proList, final OnHttpCallBack callBack) {
        // Unlike toPay, the amounts arrive as strings and are posted as given, so the caller
        // controls their formatting. This request has no out_money, coupon or discount fields.
        OkGo.post(AppConfig.BASE_URL+"orderApi/order_action.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",10)
                .params("sum_money",sumMoney)
                .params("use_balance",useBalance)
                .params("pay_money",payMoney)
                .params("business_userid",businessUserId)
                .params("buy_store_id",buyStoreId)
                .params("payment_id",paymentId)
                .params("card_id",cardId)
                .params("lijianMoney",lijianMoney)
                .params("proList",proList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
