/*
 * Groups the view, presenter and module interfaces of the pack screen: the presenter asks the
 * module for data with the stored ids and token and passes the result or messages back to the
 * view.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.lorrilio.lifes.talvolix.entity.HomePack;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PackConstract {
    public interface IPackView{
        void showProgress();
        void hideProgress();
        void showData(HomePack.DataBean list);
        void showInfo(String info);
    }
    public interface IPackPresenter{
        void getPackData();
    }
    public interface IPackModule{
        void getPackData(String userId, String zzUserId, String tocken, OnHttpCallBack callBack);
    }
}
