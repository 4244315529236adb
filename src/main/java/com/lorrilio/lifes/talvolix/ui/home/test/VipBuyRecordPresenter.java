/*
 * Loads the purchase records for the signed-in user. It shows progress, reads the two user ids and
 * the token from the application instance and asks the module for data. It then parses the reply
 * into VipBuyRecordData. Each branch hides progress before reporting. Code 200 sends the data to
 * the view and 201 sends the token-expired text the activity checks for. A null parse or any other
 * code sends a generic failure.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.VipBuyRecordData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class VipBuyRecordPresenter implements VipBuyRecordContract.VipBuyRecordPresenter {
    public VipBuyRecordContract.VipBuyRecordView iView;
    public VipBuyRecordContract.VipBuyRecordModule iModule;

    public VipBuyRecordPresenter(VipBuyRecordContract.VipBuyRecordView iView) {
        this.iView = iView;
        // Each presenter creates its own module here, so views do not share a module instance.
        iModule = new VipBuyRecordModule();
    }

    @Override
    public void getData() {
        iView.showProgreess();
        iModule.getData(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String s) {
                        VipBuyRecordData vipBuyRecordData = JsonHelper.parse(s, VipBuyRecordData.class);
                        // A null parse result is reported the same way as an unknown code.
                        if (vipBuyRecordData == null) {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        } else if (vipBuyRecordData.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(vipBuyRecordData);
                        } else if (vipBuyRecordData.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Network failures pass the module's message through unchanged.
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }
}
