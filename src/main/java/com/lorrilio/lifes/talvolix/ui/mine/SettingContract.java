/*
 * Groups the interfaces of the settings screen's view, presenter and module. The presenter drives
 * logout and update checks through the module's HTTP calls and reports results through the view's
 * progress, message and update-data callbacks.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class SettingContract {
    interface SettingView {
        void showProgress();

        void hideProgress();

        void showInfo(String str);

        void showUpdateData(String str);
    }

    interface SettingPresenter {
        void toOutLogin(String version);

        void showUpdateData(String version);
    }

    interface SettingModule {
        void toOutLogin(String UserName, String UserId, String zzUserId,String token, String version, OnHttpCallBack callBack);

        void toUpdate(String version, OnHttpCallBack callBack);
    }
}
