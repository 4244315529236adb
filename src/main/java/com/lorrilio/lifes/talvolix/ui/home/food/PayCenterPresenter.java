/*
 * Connects the payment view to PayCenterModule, adding the user id, second user id and token from
 * HuiApplication to each request. getData parses the reply into PayCenterData and routes it by
 * code: 200 shows data, 201 sends "token过期", and other codes show the server's msg. getPayOrder
 * does no parsing and hands the raw reply to showPayInfo. Both methods show progress first and
 * hide it in each callback branch.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.PayCenterData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PayCenterPresenter implements PayCenterContract.PayCenterPresenter {
    public PayCenterContract.PayCenterView iView;
    public PayCenterContract.PayCenterModule iModule;

    public PayCenterPresenter(PayCenterContract.PayCenterView iView) {
        this.iView = iView;
        iModule = new PayCenterModule();
    }

    @Override
    public void getData(String groupId, String busId, String skecillId) {
        iView.showProgress();
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), groupId, busId,
                skecillId, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String result) {
                        // This reply is parsed here, so the view receives a typed object, unlike
                        // the order reply below.
                        PayCenterData data = new Gson().fromJson(result, PayCenterData.class);
                        if (data.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(data);
                        } else if (data.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            // Any code other than 200 or 201, such as 500, shows the reply's own
                            // msg.
                            iView.showInfo(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        iView.hideProgress();
                        iView.showInfo(error);
                    }
                });
    }

    @Override
    public void getPayOrder(int seckillId, String paymentId, String use_balance,
                            int num, String pay_money, String card_id, double lijianMoney) {
        iView.showProgress();
        iModule.getPayOrder(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), seckillId, paymentId, use_balance,
                num, pay_money, card_id, lijianMoney, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String result) {
                        // The view gets the unparsed body and has to read any code itself, since
                        // no 201 check happens here.
                        iView.hideProgress();
                        iView.showPayInfo(result);
                    }

                    @Override
                    public void onFailed(String error) {
                        iView.hideProgress();
                        iView.showInfo(error);
                    }
                });
    }
}
