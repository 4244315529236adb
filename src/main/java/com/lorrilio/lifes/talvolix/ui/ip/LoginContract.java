/*
 * Declares the view, presenter and model roles of the phone and SMS login. The presenter asks the
 * model to send a code to a phone number, then logs in with the phone and that code. The model
 * reports each call through OnHttpCallBack, and the view receives progress, messages and the login
 * result.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.content.Context;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * The old phone + SMS login screen, its presenter and its model.
 */
public class LoginContract {
    interface ILoginView {
        Context getContext();

        int netType();

        void showProgress();

        void hideProgress();

        /** The code the server sent (filled in for testing). */
        void showData(String marked);

        void showInfo(String msg);

        /**
         * Receives the login answer as JSON, together with isStudent, style and url.
         */
        void toLogin(String json, int isStudent, String style, String url);
    }

    interface ILoginPresenter {
        void getSms(String phone);

        void toLogin(String phone, String phoneCode, String type, String platform);
    }

    interface ILoginModule {
        void getSms(String userName, String userId, int messageType, String phone, String longitude,
                    String lat, String city, String county, OnHttpCallBack callBack);

        void toLogin(String userName, String userId, String marked, String phone, String phoneCode,
                     String phoneMd, OnHttpCallBack callBack);
    }
}
