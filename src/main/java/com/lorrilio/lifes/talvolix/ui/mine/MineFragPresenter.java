/*
 * Loads the main mine page data. It shows progress, asks the module using the ids and token held
 * by HuiApplication, parses the reply into MineFragData with Gson, and picks what to show by code.
 * Every view call is wrapped so that an exception is only logged. Hiding the progress indicator
 * sits in finally blocks, so it runs on every outcome.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.google.gson.Gson;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.MineFragData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MineFragPresenter implements MineFragContract.MineFragPresenter {
    public MineFragContract.MineFragView iView;
    public MineFragContract.MineFragModule iModule;

    public MineFragPresenter(MineFragContract.MineFragView iView) {
        this.iView = iView;
        this.iModule = new MineFragModule();
    }

    @Override
    public void getData() {
        iView.showProgress();
        iModule.getData(HuiApplication.getInstance().getUserId_2(),HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String value) {
                        try {
                            // Any throw while parsing or updating the view is logged.
                            // A generic message is shown for it.
                            MineFragData data = new Gson().fromJson(value,MineFragData.class);
                            // Code 200 shows the data and 201 shows a fixed token message. Any
                            // other code shows the server's own msg field; for example, code 500
                            // with msg set shows that text.
                            if (200 == data.getCode()) {

                                iView.showData(data);
                            }else if (201 == data.getCode()) {
                                iView.showInfo("token过期");
                            }else {
                                iView.showInfo(data.msg);
                            }
                        } catch (Throwable throwable) {
                            // An empty reply makes Gson return null, so getCode throws and the
                            // call ends up here as well.
                            Log.e( throwable);
                            try {
                                iView.showInfo("数据异常");
                            } catch (Throwable t) {
                                Log.e( t);
                            }
                        }finally {
                            // Runs after either branch, so progress is hidden even when showData
                            // or showInfo throws.
                            try {
                                iView.hideProgress();
                            } catch (Throwable throwable) {
                                Log.e( throwable);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        try {
                            // Mirrors the success path: the message is shown first, then progress
                            // is hidden in finally.
                            iView.showInfo(error);
                        } catch (Throwable throwable) {
                            Log.e( throwable);
                        }finally {
                            try {
                                iView.hideProgress();
                            } catch (Throwable throwable) {
                                Log.e( throwable);
                            }
                        }
                    }
                });
    }
}
