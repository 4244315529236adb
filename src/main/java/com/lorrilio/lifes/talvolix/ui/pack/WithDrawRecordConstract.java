/*
 * Groups the three roles of the withdrawal-record screen. The module sends the request with the
 * user ids and token. The presenter fetches with no arguments and passes results to the view,
 * which shows progress, data or a message.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.lorrilio.lifes.talvolix.entity.WithDrawRecordData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class WithDrawRecordConstract {
    interface WithDrawRecordModule{
        void getRecord(String userId, String zzUserId, String tocken, OnHttpCallBack callback);
    }
    interface WithDrawRecordPresenter{
        void getRecord();
    }
    interface WithDrawRecordView{
        void showProgress();
        void hideProgress();

        void showData(WithDrawRecordData data);
        void showInfo(String info);
    }
}
