/*
 * Loads the pack screen data. getPackData shows progress and asks the module for data using the
 * user id, zUserId and token from the HuiApplication singleton. It then parses the reply with Gson
 * into HomePack and passes its data to the view. The module built here is the PackFragmentModule
 * of the ui.pack package, not the class of that name in this package.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.HomePack;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.ui.pack.PackConstract;

public class PackFragmentPresenter implements PackConstract.IPackPresenter {

    public PackConstract.IPackModule iPackModule;
    public PackConstract.IPackView iPackView;

    public PackFragmentPresenter(PackConstract.IPackView iPackView) {
        this.iPackView = iPackView;
        iPackModule = new com.lorrilio.lifes.talvolix.ui.pack.PackFragmentModule();
    }

    @Override
    public void getPackData() {
        iPackView.showProgress();
        iPackModule.getPackData(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String jsondata) {
                        // Progress is hidden before the code is checked, so each successful reply
                        // ends with it hidden whatever the code.
                        iPackView.hideProgress();
                        Gson gson = new Gson();
                        HomePack homePack = gson.fromJson(jsondata,HomePack.class);
                        // Code 200 shows the data and 201 reports an expired token; any other code
                        // only leaves the progress hidden, with no message.
                        if (homePack.getCode()== 200){
                            HomePack.DataBean dataBean = homePack.getData();
                            iPackView.showData(dataBean);
                        }else if (homePack.getCode() == 201){
                            iPackView.hideProgress();
                            iPackView.showInfo("token过期");
                        }
                    }

                    @Override
                    public void onFailed(String jsonData) {
                        // Failure text from the module is shown as is.
                        iPackView.hideProgress();
                        iPackView.showInfo(jsonData);
                    }
                });
    }
}
