/*
 * Connects a MessageListView to a MessageModule that it creates itself. getData shows progress,
 * sends the stored ids and token, and parses the reply with Gson. Code 200 shows the data, 201
 * reports the token-expired text that the view looks for, and any other code only hides progress.
 * Every path hides progress before anything else reaches the view.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.MessageListData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MessagePresenter implements MessageListContract.MessageListPresenter{

    public MessageListContract.MessageListModule iModule;
    public MessageListContract.MessageListView iView;

    public MessagePresenter(MessageListContract.MessageListView view){
        this.iView=view;
        this.iModule=new MessageModule();
    }

    @Override
    public void getData() {
        iView.showProgress();
        // The ids and token are read from the application at call time, so a fresh login is picked
        // up without a new presenter.
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String data) {
                        MessageListData messageListData = new Gson().fromJson(data, MessageListData.class);
                        if (messageListData.getCode()==200){
                            iView.hideProgress();
                            iView.showData(messageListData);
                        }else if (messageListData.getCode()==201){
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        }else {
                            iView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        iView.hideProgress();
                        // The text comes from the module, so the view shows the module's fixed
                        // network message.
                        iView.showInfo(error);
                    }
                });
    }
}
