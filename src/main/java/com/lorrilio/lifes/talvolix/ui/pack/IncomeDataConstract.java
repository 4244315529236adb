/*
 * Defines the contracts that link IncomeDataPresenter, IncomeDataModule and IncomeDetaActivity:
 * the presenter calls the model's getDetails, then drives the view's progress, data and message
 * methods.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.lorrilio.lifes.talvolix.entity.IncomeData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class IncomeDataConstract {
    interface IncomeDataView{
        public void showProgress();
        public void hideProgress();
        public void showData(IncomeData data);
        public void showInfo(String str);
    }
    interface IncomeDataModule{

        public void getDetails(String userId, String ucode, String token
                , int type, int id, OnHttpCallBack onHttpCallBack);

    }

    interface IncomeDataPresenter{
        /**
         * Takes no arguments; the presenter supplies type and id from its constructor.
         */
        public void getDetails();
    }
}
