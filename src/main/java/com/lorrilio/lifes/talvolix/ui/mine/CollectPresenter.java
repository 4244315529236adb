/*
 * Fetches one page of bill data through a BillModule and passes the outcome to the view. Progress
 * is shown before the request and hidden on every success and failure path. The user ids and token
 * are read from the HuiApplication singleton on each call, so a changed login is picked up by the
 * next request.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class CollectPresenter implements BillContract.BillPresenter {
    public BillContract.BillModule iModule;
    public BillContract.BillView iView;

    public CollectPresenter(BillContract.BillView iView) {
        this.iView = iView;
        iModule = new BillModule();
    }


    @Override
    public void getData(int page) {
        iView.showProgress();
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), page, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String result) {
                BillData billData = JsonHelper.parse(result, BillData.class);
                // A null parse result, code 201 and any code other than 200 each end in showInfo
                // rather than showData; for example, code 500 shows "请求失败: 500".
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
                    iView.showInfo("请求失败: " + billData.getCode());
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);
            }
        });
    }

}
