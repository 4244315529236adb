package com.lorrilio.lifes.talvolix.ui.home;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * Main shell: version check.
 */
public class MainContract {
    interface MainView {
        /** The update answer (JSON of UpdateBean). */
        void showData(String data);
    }

    interface MainModule {
        void toUpdate(String versionName, OnHttpCallBack callBack);
    }
}
