/*
 * Fetches the withdrawal record for the logged-in user. getRecord reads the ids and token from
 * HuiApplication and hands them to WithDrawRecordModule. On success it parses the JSON with Gson
 * and routes the result to the view by response code.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.WithDrawRecordData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class WithDrawRecordPresenter implements WithDrawRecordConstract.WithDrawRecordPresenter {
    public WithDrawRecordConstract.WithDrawRecordView iView;
    public WithDrawRecordConstract.WithDrawRecordModule iModule;

    public WithDrawRecordPresenter(WithDrawRecordConstract.WithDrawRecordView iView) {
        this.iView = iView;
        // The module is created here, so each presenter owns its own module instance.
        iModule = new WithDrawRecordModule();
    }

    @Override
    public void getRecord() {
        iView.showProgress();
        iModule.getRecord(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                iView.hideProgress();
                WithDrawRecordData with = new Gson().fromJson(data,WithDrawRecordData.class);
                // Code 200 shows the data and 201 shows the token-expired message; for any other
                // code, progress is hidden and nothing is shown.
                if(with.getCode() == 200){
                    iView.showData(with);
                }else if(with.getCode() == 201){
                    iView.hideProgress();
                    iView.showInfo("token过期");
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
