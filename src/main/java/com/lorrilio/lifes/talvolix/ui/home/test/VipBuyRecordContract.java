/*
 * Defines the interfaces tying the record screen together: the view the activity implements, the
 * presenter that starts a load, and the module that sends the request.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.VipBuyRecordData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class VipBuyRecordContract {
    interface VipBuyRecordView {
        void showProgreess();

        void hideProgress();

        void showData(VipBuyRecordData data);

        void showInfo(String info);
    }

    interface VipBuyRecordPresenter {
        void getData();
    }

    interface VipBuyRecordModule {
        void getData(String userId, String zzUserId, String token, OnHttpCallBack callBack);
    }
}
