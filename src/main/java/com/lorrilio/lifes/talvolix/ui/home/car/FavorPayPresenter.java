/*
 * Runs the payment screen's requests between the FavorPayView and FavorModule. Each method reads
 * the user id, zUserId and token from the HuiApplication singleton, calls the module and answers
 * on the view. getData parses the reply into FavorPayData and branches on its code. toPay and
 * toPay4Speed show progress first and pass the raw JSON to showPayInfo for the view to interpret.
 * Every failure path hides progress before showing a message.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.FavorPayData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ConfirmOrderRespBean;

public class FavorPayPresenter implements FavorPayContract.FavorPayPresenter {
    public FavorPayContract.FavorPayView iView;
    public FavorPayContract.FavorPayModule iModule;

    public FavorPayPresenter(FavorPayContract.FavorPayView iView) {
        this.iView = iView;
        iModule = new FavorModule();
    }

    @Override
    public void getData(int is_discount, int buy_store_id, int busId, String storeId) {
        // The argument order changes on the way down: busId and storeId come first, and
        // buy_store_id goes into the module's classType slot.
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), busId, storeId, is_discount, buy_store_id, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {

                        Gson gson = new Gson();
                        FavorPayData favorPayData = gson.fromJson(json, FavorPayData.class);
                        // The code field decides the branch: 200 shows the data, 201 reports the
                        // token-expired text that views match exactly, and any other code shows
                        // the server's msg.
                        if (favorPayData.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(favorPayData);
                            // The same JSON is parsed a second time into ConfirmOrderRespBean only
                            // for TestFavorPayActivity, which has a showData overload for that
                            // type. Other views get FavorPayData alone.
                            if(iView instanceof TestFavorPayActivity){
                                ((TestFavorPayActivity) iView).showData(gson.fromJson(json, ConfirmOrderRespBean.class));
                            }
                        } else if (favorPayData.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo(favorPayData.msg);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                        iView.hideProgress();
                        iView.showInfo(errorMsg);

                    }
                });
    }

    @Override
    public void toPay(double sumMoney, double outMoney, int couponId, double couponMoney, double useBalance, double payMoney, int businessUserId, int buyStoreId, int discountType, double discount, int paymentId, String cardId, double lijianMoney) {

        // Progress is shown here and hidden in both callbacks, so each request pairs one show with
        // one hide.
        iView.showProgress();
        iModule.toPay(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                sumMoney,
                outMoney,
                couponId,
                couponMoney,
                useBalance,
                payMoney,
                businessUserId,
                buyStoreId,
                discountType,
                discount,
                paymentId,
                cardId, lijianMoney, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {


                        iView.hideProgress();
                        // The reply's code is not read here. showPayInfo gets the raw body and
                        // must itself tell success, token expiry and server errors apart.
                        iView.showPayInfo(json);
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                        iView.hideProgress();
                        iView.showInfo(errorMsg);

                    }
                });

    }

    @Override
    public void toPay4Speed(String sumMoney, String useBalance, String payMoney, int businessUserId, int buyStoreId, int paymentId, String cardId, String lijianMoney, String proList) {
        iView.showProgress();
        // The amounts are forwarded as the strings the caller built, and proList is passed through
        // untouched.
        iModule.toPay4Speed(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                sumMoney,
                useBalance,
                payMoney,
                businessUserId,
                buyStoreId,
                paymentId,
                cardId, lijianMoney, proList,new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {

                        iView.hideProgress();
                        iView.showPayInfo(json);
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                        iView.hideProgress();
                        iView.showInfo(errorMsg);

                    }
                });
    }
}
