package com.lorrilio.lifes.talvolix.ui.home;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * Asks MainModule whether a newer version exists. The module shows the update dialog itself; a
 * failure (or no update) is only logged.
 */
public class MainPresenter {
    private final MainContract.MainView iView;
    private final MainContract.MainModule iModule = new MainModule();

    public MainPresenter(MainContract.MainView iView) {
        this.iView = iView;
    }

    public void showUpdateData(String versionName) {
        iModule.toUpdate(versionName, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                iView.showData(data);
            }

            @Override
            public void onFailed(String desc) {
                Log.e(desc);
            }
        });
    }
}
