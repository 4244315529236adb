/*
 * Sends each card request as an OkGo form POST to a path under AppConfig.BASE_URL and passes the
 * outcome to the caller's OnHttpCallBack. On success the response body is passed on unchanged, so
 * checking its code is left to the caller. On error the default StringCallback handling runs, then
 * one fixed message is reported whatever the cause. Every request is tagged with this module
 * instance, so OkGo can cancel them together by that tag. The second id is always posted under the
 * key "zzUserID", with a capital "ID".
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.StringHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class MineCardModule implements MineCardContracrt.MineCardModule {
    @Override
    public void getMineCard(String userName, String userId, String zzUserId, String token, String cityName, String countyName, int type, final OnHttpCallBack callBack) {
        // Posts the caller's type together with city and county names.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/CardBagByUserUse.php")
                .tag(this)
                .params("userName",userName)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("cityName",cityName)
                .params("countyName",countyName)
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // OkGo's default error handling runs before the caller is told.
                        super.onError(call, response, e);
                        callBack.onFailed("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u65b0\u8fde\u63a5");
                    }
                });
    }

    @Override
    public void getRedPackage(String userName, String userId, String zzUserId, String token, String cityName, String countyName, int type, int id,int is_client, final OnHttpCallBack callBack) {
        // Type 1 picks ReceiveCardBagLijianMoney.php and any other value picks
        // ReceiveCardBagRedBag.php, so type 2 gives BASE_URL +
        // "ClientSide/ReceiveCardBagRedBag.php". Here type only chooses the endpoint and is not
        // posted. As with the concatenations elsewhere, BASE_URL must end with its own slash.
        final String url = StringHandler.format("%sClientSide/%s", AppConfig.BASE_URL,1 == type ? "ReceiveCardBagLijianMoney.php":"ReceiveCardBagRedBag.php");
        OkGo.post(url).tag(this)
                .params("userName", userName)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("cityName",cityName)
                .params("countyName", countyName)
                .params("id", id)
                .params("is_client", is_client)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u65b0\u8fde\u63a5");
                    }
                });
    }

    @Override
    public void bindCardInfo(String userId, String zzUserId, String token, String car_number, int card_id, final OnHttpCallBack callBack) {
        // "type" and "server_type" are fixed at 4 and 3; only car_number and card_id come from the
        // caller.
        OkGo.post(AppConfig.BASE_URL + "orderApi/order_action.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("car_number",car_number)
                .params("type",4)
                .params("server_type", 3)
                .params("card_id", card_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u65b0\u8fde\u63a5");
                    }
                });
    }

    @Override
    public void bindCardsInfo(String userId, String zzUserId, String token, String car_number, final OnHttpCallBack callBack) {
        // Posts only identity, token and car_number, with no card id or fixed type fields.
        OkGo.post(AppConfig.BASE_URL + "orderApi/cardBagBand.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("car_number",car_number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u65b0\u8fde\u63a5");
                    }
                });
    }

    @Override
    public void cardBagBand(String userId, String zzUserId, String token, String numbers, String cardbag_use_id, final OnHttpCallBack callBack) {
        // Targets ClientSide/cardBagBand.php, a different path from bindCardsInfo's
        // orderApi/cardBagBand.php despite the same file name.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/cardBagBand.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("numbers",numbers)
                .params("cardbag_use_id",cardbag_use_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u65b0\u8fde\u63a5");
                    }
                });
    }
}
