/*
 * Runs the savings-bill request. getData shows progress, reads the user id, zUserId and token from
 * HuiApplication and passes them to BillModule. The callback parses the reply into BillData, then
 * hides progress and shows either the data or a message.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class BillPresenter implements BillContract.BillPresenter {
    public BillContract.BillView iView;
    public BillContract.BillModule iModule;

    public BillPresenter(BillContract.BillView iView) {
        this.iView = iView;
        // Each presenter builds its own BillModule, so the fragment never chooses the data source.
        this.iModule = new BillModule();
    }

    @Override
    public void getData() {
        iView.showProgress();
        // The credentials are read at call time, so a logout that clears them before this call
        // changes what is sent.
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        // The null check below covers a reply that JsonHelper could not turn into
                        // BillData.
                        BillData billData = JsonHelper.parse(json, BillData.class);
                        // Only code 200 shows data. Any other code or an unreadable reply hides
                        // progress and shows a message.
                        if (billData != null && billData.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(billData);
                        } else {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        iView.hideProgress();
                        // The message is whichever of BillModule's three error texts matched the
                        // exception type.
                        iView.showInfo(message);
                    }
                });
    }
}
