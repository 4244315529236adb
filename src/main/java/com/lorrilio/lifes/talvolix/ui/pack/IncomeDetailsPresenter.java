/*
 * Connects the income-details view to its network module. Each page request shows progress, then
 * sends the stored user id, second user id and token from the application instance together with
 * the fixed type and the page number. On a reply it hides progress before passing parsed data or
 * the failure message to the view. hideProgress runs on both outcomes, so the view's load-more
 * always finishes.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.IncomeDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class IncomeDetailsPresenter implements InComeDetailsConstract.IncomeDetailsPresenter {
    public InComeDetailsConstract.IncomeDetailsView incomeDetailsView;
    public InComeDetailsConstract.InComeDetailsModule inComeDetailsModule;
    private int type;
    /**
     * The type is captured once here and sent unchanged with every page request.
     */
    public IncomeDetailsPresenter(InComeDetailsConstract.IncomeDetailsView incomeDetailsView, int type){
        this.incomeDetailsView = incomeDetailsView;
        inComeDetailsModule = new IncomeDetailsModule();
        this.type = type;
    }

    @Override
    public void getIncomeDetailsData(int page) {
        // The view's showProgress is empty, so this call has no visible effect on that screen.
        incomeDetailsView.showProgress();
        inComeDetailsModule.getIncomeDetailsData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(),type,page, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String s) {
                incomeDetailsView.hideProgress();
                // The response code is not checked here; the view handles 200 and 201.
                // A body that is not JSON, or is empty, reaches no view.
                IncomeDetailsData data = JsonHelper.parse(s, IncomeDetailsData.class);
                if (data != null) incomeDetailsView.showData(data);
            }

            @Override
            public void onFailed(String msg) {
                incomeDetailsView.hideProgress();
                // The module's fixed network-error text is what the user sees.
                incomeDetailsView.showInfo(msg);
            }
        });
    }
}
