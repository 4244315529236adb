/*
 * Runs the income detail request for a view. getDetails shows progress, then passes the stored
 * type and id plus the current user's credentials from HuiApplication to IncomeDataModule. When
 * the reply arrives, it hides progress and sends either parsed IncomeData to showData or a message
 * to showInfo.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.IncomeData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class IncomeDataPresenter implements IncomeDataConstract.IncomeDataPresenter {

    public IncomeDataConstract.IncomeDataView iView;
    public IncomeDataConstract.IncomeDataModule iModule;
    private int type;
    private int id;

    public IncomeDataPresenter (IncomeDataConstract.IncomeDataView iView, int type,int id){
        this.iView = iView;
        // The model is always the HTTP-backed IncomeDataModule; the constructor offers no way to
        // supply another.
        this.iModule = new IncomeDataModule();
        this.type = type;
        this.id = id;
    }

    @Override
    public void getDetails() {
        iView.showProgress();
        // Credentials are read on each call, so a token updated after construction is the one
        // sent.
        iModule.getDetails(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                type,id,
                new OnHttpCallBack() {
            @Override
            public void onSuccessful(String str) {
                iView.hideProgress();
                // A body that is not JSON, or is empty, goes to showInfo instead of showData.
                IncomeData incomeData = JsonHelper.parse(str, IncomeData.class);
                if (incomeData == null) {
                    iView.showInfo(str);
                    return;
                }
                iView.showData(incomeData);
            }

            @Override
            public void onFailed(String str) {
                iView.hideProgress();
                iView.showInfo(str);
            }
        });
    }
}
