/*
 * Turns the settings screen's logout and update actions into module calls and interprets the JSON
 * replies for the view. toOutLogin shows progress and sends the current user's name, ids and token
 * from HuiApplication. It reports "SUCCESS" only when code is 200 and data.err is 0; every other
 * outcome hides progress and shows a message. showUpdateData hands the raw body to the view when
 * its "Code" field is 200. Otherwise it stays silent unless the request itself failed.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPresenter implements SettingContract.SettingPresenter {
    public SettingContract.SettingView iView;
    public SettingContract.SettingModule iModule;

    public SettingPresenter(SettingContract.SettingView iView) {
        this.iView = iView;
        // The presenter always builds its own SettingModule.
        iModule = new SettingModule();
    }

    @Override
    public void toOutLogin(String version) {
        iView.showProgress();
        // The user fields are read from HuiApplication when logout is requested, not when the
        // presenter is built.
        iModule.toOutLogin(HuiApplication.getInstance().getUserName(), HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(), version, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 for a missing or non-numeric "code", which falls to the
                    // failure branch.
                    int code = jsonObject.optInt("code");
                    switch (code) {
                        case 200:
                            JSONObject data2 = jsonObject.optJSONObject("data");

                            int err = data2.optInt("err");
                            switch (err) {
                                // Only err 0 counts as success. Any other code or err, or a body
                                // that fails to parse, hides the progress and shows a failure message.
                                case 0://退出成功
                                    iView.hideProgress();
                                    // The literal "SUCCESS" is the signal the view receives for a
                                    // completed logout, through the same showInfo used for error
                                    // text.
                                    iView.showInfo("SUCCESS");
                                    break;
                                default:
                                    iView.hideProgress();
                                    iView.showInfo("退出失败");
                                    break;
                            }
                            break;
                        default:
                            iView.hideProgress();
                            iView.showInfo("退出失败");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo("退出失败");
                }
            }

            @Override
            public void onFailed(String data) {
                iView.hideProgress();
                // Network failures pass on the module's fixed message.
                iView.showInfo(data);
            }
        });
    }

    @Override
    public void showUpdateData(String version) {
        // No progress is shown for the update check, yet a failed request still calls
        // hideProgress.
        iModule.toUpdate(version, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The update reply is read with a capitalised "Code" key, unlike the lowercase
                    // "code" in the logout reply.
                    int code = jsonObject.optInt("Code");
                    switch (code) {
                        case 200:
                            // The view gets the whole body string, not the parsed object, so it
                            // must parse the update details itself.
                            iView.showUpdateData(data);
                            break;
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed, and the view gets no
                    // callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String data) {
                iView.hideProgress();
                iView.showInfo(data);
            }
        });
    }
}
