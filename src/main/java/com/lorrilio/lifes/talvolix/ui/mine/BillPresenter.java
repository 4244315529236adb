/*
 * Loads one page of bills. It shows progress and passes the page, together with the user id,
 * zUserId and token from the application singleton, to BillModule. It then parses the JSON reply
 * into BillData and routes it to the view by status code. Every outcome hides the progress
 * indicator before showing either data or a message.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class BillPresenter implements BillContract.BillPresenter {

    public BillContract.BillView iView;
    public BillContract.BillModule iModule;

    public BillPresenter(BillContract.BillView iView) {
        this.iView = iView;
        // The model is created here, not passed in, so each presenter always talks to a
        // BillModule.
        iModule = new BillModule();
    }

    @Override
    public void getData(int page) {
        iView.showProgress();
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), page, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String msg) {
                        BillData billData = JsonHelper.parse(msg, BillData.class);
                        // A null parse result is handled the same way as an unrecognised code: a
                        // generic failure message.
                        if (billData == null) {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        } else if (billData.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(billData);
                        } else if (billData.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }

}
