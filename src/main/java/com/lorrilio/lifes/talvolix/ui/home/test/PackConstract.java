/*
 * Declares the package-private roles for loading home pack data. The module fetches by name, id
 * and token and answers through OnHttpCallBack. The presenter's getPackData takes no arguments,
 * and the view receives an already parsed HomePack.DataBean.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.HomePack;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PackConstract {
    interface IPackModule{
        void getPackData(String name,String id,String token,OnHttpCallBack callBack);
    }

    interface IPackView{
        void showData(HomePack.DataBean data);
        void showInfo(String message);
        void showProgress();

        void hideProgress();
    }

    interface IPackPresenter{
        void getPackData();
    }
}
