/*
 * Turns a details request from the view into a module call, adding the user id, second user id and
 * token from HuiApplication. It parses the reply with Gson into PackageDetailsData and routes it
 * by code: 200 shows data, 201 sends the "token过期" text, and anything else only hides progress. A
 * network failure hides progress and shows the module's message.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.PackageDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PackageDetailsPresenter implements PackageDetailsContract.PackDetailsPresenter {
    public PackageDetailsContract.PackDetailsView iView;
    public PackageDetailsContract.PackDetailsModule iModule;

    public PackageDetailsPresenter(PackageDetailsContract.PackDetailsView iView) {
        this.iView = iView;
        iModule = new PackageDetailsModule();
    }

    @Override
    public void getDetailsData(String classId, String skecillId, String busId, String groupId) {
        // Each callback branch below calls hideProgress once, pairing with this showProgress.
        iView.showProgress();
        iModule.getDetailsData(classId, skecillId, busId, groupId,
                HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String result) {
                        PackageDetailsData data = new Gson().fromJson(result, PackageDetailsData.class);
                        if (data.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(data);
                        } else if(data.getCode() == 201){
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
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
