/*
 * Declares the view, presenter and model roles for loading one page of bills: the presenter drives
 * the model's HTTP call and reports each result to the view.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class BillContract {

     interface BillView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showData(BillData billData);
    }

     interface BillPresenter {
        void getData(int page);
    }

     interface BillModule {
        void getData(String userId, String zzUser_ID, String token, int page, OnHttpCallBack httpCallBack);
    }

}
