/*
 * Fetches pack data for the view. It shows progress, calls the module with the user ids and token
 * held by the application instance, then parses the reply with Gson. It passes only the data
 * section to the view on code 200, or a "token expired" notice on 201. Any other code produces no
 * view call beyond hideProgress.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.HomePack;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PackFragmentPresenter implements PackConstract.IPackPresenter {
    public PackConstract.IPackView iPackView;
    public PackConstract.IPackModule iPackModule;
    public PackFragmentPresenter(PackConstract.IPackView packView){
        iPackView = packView;
        iPackModule = new PackFragmentModule();
    }

    @Override
    public void getPackData() {
        iPackView.showProgress();
        iPackModule.getPackData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
            @Override
            public void onSuccessful(String s) {
                iPackView.hideProgress();
                // A new Gson instance is created for each response; the parse happens after
                // hideProgress, so progress is already cleared if it throws.
                HomePack homePack = new Gson().fromJson(s, HomePack.class);
                if (homePack.getCode() == 200){
                    HomePack.DataBean data = homePack.getData();
                    iPackView.showData(data);
                }else if (homePack.getCode() == 201){
                    iPackView.hideProgress();
                    iPackView.showInfo("token过期");

                }


            }

            @Override
            public void onFailed(String msg) {
                // Failure hides progress and shows the module's fixed network-error message.
                iPackView.hideProgress();
                iPackView.showInfo(msg);
            }
        });
    }
}
