/*
 * Declares the three roles of the agreement screen. The presenter takes a type, the module fetches
 * it and reports through OnHttpCallBack, and the view receives progress calls, the raw JSON or a
 * message.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class AgrementContract {
    interface AgrementPresenter {
        void getData(int type);
    }

    interface AgrementModule {
        void getData(int type, OnHttpCallBack onHttpCallBack);
    }

    interface AgrementView {
        void showProgress();

        void hideProgress();

        void showData(String json);

        void showInfo(String message);
    }
}
