/*
 * Declares the roles for loading the main mine page. The presenter takes no arguments, while the
 * module needs the user id, zz user id and token.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.entity.MineFragData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MineFragContract {

    public interface MineFragView {
        void showProgress();
        void hideProgress();
        void showData(MineFragData mineFragData);
        void showInfo(String msg);
    }
    interface MineFragPresenter {
        void getData();
    }
    interface MineFragModule {
        void getData(String userId,String zzUserId,String token,final OnHttpCallBack callBack);
    }
}
