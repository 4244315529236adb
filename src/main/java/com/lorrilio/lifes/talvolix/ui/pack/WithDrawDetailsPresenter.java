/*
 * Loads one withdrawal record for its view. getDetails calls showProgress, then calls the module
 * with the user id, zUserId and token from HuiApplication and the stored record id. It parses the
 * reply with Gson and, by code, sends the result to showData or showInfo. Each path calls
 * hideProgress before it reports.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.WithDrawDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class WithDrawDetailsPresenter implements WithDrawDetailsConstract.WithDrawDetailsPresenter {

    /**
     * Set to a WithDrawDetailsModule in the constructor; the field is public, so it can be
     * replaced before getDetails runs.
     */
    public WithDrawDetailsConstract.WithDrawDetailsModule iModule;
    public WithDrawDetailsConstract.WithDrawDetailsView iView;
    private int id;
    public WithDrawDetailsPresenter(WithDrawDetailsConstract.WithDrawDetailsView view,int id) {
        this.iView = view;
        iModule = new WithDrawDetailsModule();
        this.id = id;
    }

    @Override
    public void getDetails() {
        iView.showProgress();
        // The credentials are read when the call is made, so each call sends the values current at
        // that moment.
        iModule.getDetails(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(),id, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                // The whole reply is mapped to WithDrawDetailsData, and its code chooses the
                // branch below.
                WithDrawDetailsData withDrawDetailsData = new Gson().fromJson(data,WithDrawDetailsData.class);
                // 200 shows the data and 201 reports the expired token. Any other code shows the
                // server's message.
                if(withDrawDetailsData.getCode() == 200){
                    iView.hideProgress();
                    iView.showData(withDrawDetailsData);
                }else if(withDrawDetailsData.getCode() == 201){
                    // 201: the session token has expired
                    iView.hideProgress();
                    iView.showInfo("token过期");
                }else{
                    iView.hideProgress();
                    // A reply with no message hides progress and shows nothing.
                    if (withDrawDetailsData.getMsg() != null) iView.showInfo(withDrawDetailsData.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                iView.hideProgress();
                // A network failure arrives with the module's fixed message and is passed to
                // showInfo unchanged.
                iView.showInfo(msg);
            }
        });
    }
}
