/*
 * Connects the change-phone view to ChangePhoneModule: each method fills in the current user's
 * identifiers and token from the HuiApplication singleton, calls the matching module request and
 * interprets the JSON reply. Code 200 routes the data object to showMsg, showVerif or showData,
 * 201 shows a token-expired notice, and any other code shows the server's msg. Unparseable replies
 * and network failures hide progress and show a message instead.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONObject;

public class ChangePhonePresenter implements ChangePhoneContract.ChangePhonePresenter {
    /**
     * Set once in the constructor; every callback below reports its outcome to this view.
     */
    public ChangePhoneContract.ChangePhoneView iView;
    public ChangePhoneContract.ChangePhoneModule iModule;

    public ChangePhonePresenter(ChangePhoneContract.ChangePhoneView iView) {
        this.iView = iView;
        // The module is built here, so each presenter owns its own ChangePhoneModule and request
        // tag.
        iModule = new ChangePhoneModule();
    }

    @Override
    public void sendMessage(String phone, int type) {
        // Identity values and the token are read from the HuiApplication singleton at call time,
        // so the current login state is sent; only phone and type come from the view.
        iModule.sendMessage(HuiApplication.getInstance().getUserName(),
                HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                phone, type, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt returns 0 when code is missing or not numeric, so such a
                            // reply falls to the last branch, which shows msg, or an empty string
                            // if msg is absent. On 200 the numeric phoneCode is shown as text, for
                            // example "0" when it is missing.
                            if (jsonObject.optInt("code") == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                iView.showMsg("" + data.optInt("phoneCode"));
                            } else if (jsonObject.optInt("code") == 201) {
                                iView.hideProgress();
                                iView.showInfo("token过期");
                            } else {
                                iView.hideProgress();
                                iView.showInfo(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            iView.hideProgress();
                            iView.showInfo(StringUtils.getNetString());
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        // Failure text arrives already translated by the module, so it is shown as
                        // is.
                        iView.hideProgress();
                        iView.showInfo(s);
                    }
                });
    }

    @Override
    public void valiPhone(String phoneCode, String phoneMd, String phone) {
        iModule.valiPhone(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                phoneCode, phoneMd, phone, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // On 200 the result string from data goes to showVerif; the view
                                // decides what a given result means.
                                iView.showVerif(data.optString("result"));
                            } else if (jsonObject.optInt("code") == 201) {
                                iView.hideProgress();
                                iView.showInfo("token过期");
                            } else {
                                iView.hideProgress();
                                iView.showInfo(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            iView.hideProgress();
                            iView.showInfo(StringUtils.getNetString());
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        iView.hideProgress();
                        iView.showInfo(s);
                    }
                });
    }

    @Override
    public void changePhone(String phoneCode, String phoneOldMd, String phoneNewMd, String phoneOld, String phoneNew) {
        // Unlike sendMessage, no user name is sent; the view supplies the code and both the old
        // and new numbers with their Md values.
        iModule.changePhone(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                phoneCode, phoneOldMd, phoneNewMd, phoneOld, phoneNew, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // Progress is hidden before showData, so the view is no longer
                                // busy when it handles the result.
                                iView.hideProgress();
                                iView.showData(data.optString("result"));
                            } else if (jsonObject.optInt("code") == 201) {
                                iView.hideProgress();
                                iView.showInfo("token过期");
                            } else {
                                iView.hideProgress();
                                iView.showInfo(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            iView.hideProgress();
                            iView.showInfo(StringUtils.getNetString());
                        }
                    }
                    @Override
                    public void onFailed(String s) {
                        iView.hideProgress();
                        iView.showInfo(s);
                    }
                });
    }
}
