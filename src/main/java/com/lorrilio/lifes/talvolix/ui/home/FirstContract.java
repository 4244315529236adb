/*
 * Declares the three interfaces of a view, presenter and model split. FirstModule sends the
 * request, FirstPresenter parses the reply, and FirstView receives either the new values or a
 * message.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class FirstContract {
    //View接口
    interface FirstView {
        //显示信息
        void showInfo(String info);

        //显示新的token
        void showNewtoken(String userId, String zzUserId, String token);
    }

    //Presenter接口
    interface FirstPresenter {
        //获取token
        void getNewToken(String userName, String userId, String zzUserId, String token);
    }

    //Model接口
    interface FirstModule {
        void getNewToken(String userName, String userId, String zzUserId, String token, OnHttpCallBack http);
    }
}
