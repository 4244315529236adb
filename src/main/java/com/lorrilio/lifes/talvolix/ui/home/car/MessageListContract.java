/*
 * Names the three roles of the message list screen: the module sends the request, the presenter
 * drives it, and the view shows progress, data or a message.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.lorrilio.lifes.talvolix.entity.MessageListData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MessageListContract {
    interface MessageListModule{
        void getData(String userId, String zzUserId, String token, OnHttpCallBack callBack);
    }
    interface MessageListView{
        void showProgress();
        void hideProgress();
        void showData(MessageListData data);
        void showInfo(String message);
    }
    interface MessageListPresenter{
        void getData();
    }
}
