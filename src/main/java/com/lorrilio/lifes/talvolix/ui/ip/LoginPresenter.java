/*
 * Drives the phone login screen by turning view actions into LoginModule requests and the JSON
 * replies into calls back on the view. getSms sends a code request with identity and location
 * taken from the HuiApplication singleton, then shows the returned code. toLogin shows progress
 * and sends the login. On a 200 reply without the already-logged-in result, it writes the session
 * fields to SharedPrefsHelper and to the singleton, then hands the raw reply to the view. All
 * replies arrive through an OnHttpCallBack, so view calls happen only when the module invokes it.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.ILoginPresenter {

    /**
     * View and module are set once in the constructor; the module is always a new LoginModule, so
     * a caller cannot supply a different one.
     */
    public LoginContract.ILoginView mLoginView;
    public LoginContract.ILoginModule mLoginModule;
    private String phone;

    public LoginPresenter(LoginContract.ILoginView mLoginView) {
        this.mLoginView = mLoginView;
        mLoginModule = new LoginModule();
    }

    @Override
    public void getSms(String phone) {
        // Sends the user name, the second user id, the fixed value 2, the phone, longitude and
        // latitude as strings, then city and district; everything except the phone is read from
        // the singleton at call time.
        mLoginModule.getSms(HuiApplication.getInstance().getUserName(),
                HuiApplication.getInstance().getUserId_2(),
                2,
                phone,
                String.valueOf(HuiApplication.getInstance().getLongitude()),
                String.valueOf(HuiApplication.getInstance().getLatitude()),
                HuiApplication.getInstance().getCity(),
                HuiApplication.getInstance().getDistrict(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String jsondata) {
                        try {
                            JSONObject object = new JSONObject(jsondata);
                            // getString throws JSONException when "code" is missing; the catch
                            // below only prints it, so the view then gets no message.
                            if (object.getString("code").equals("200")) {
                                mLoginView.showInfo("短信发送成功");
                                JSONObject data = object.optJSONObject("data");
                                // optInt yields 0 when phoneCode is absent or not numeric, so in
                                // that case the view receives "0".
                                int phoneCode = data.optInt("phoneCode");
                                mLoginView.showData(String.valueOf(phoneCode));
                            } else {
                                mLoginView.showInfo(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String jsondata) {
                        // Failure text from the module reaches the view unchanged.
                        mLoginView.showInfo(jsondata);
                    }
                });
    }

    @Override
    public void toLogin(String phone, String phoneCode, String type, String platform) {
        // The progress shown here is hidden in the finally block or in onFailed, so every reply
        // path ends with it hidden.
        mLoginView.showProgress();
        mLoginModule.toLogin(HuiApplication.getInstance().getUserName(),
                HuiApplication.getInstance().getUserId_2(),
                phone,
                phoneCode,
                type,
                platform, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String jsondata) {
                        try {
                            JSONObject object = new JSONObject(jsondata);
                            // optString turns a missing code into an empty string, which falls to
                            // the error branch instead of throwing as getSms does.
                            if (object.optString("code").equals("200")) {
                                mLoginView.hideProgress();
                                JSONObject data = object.optJSONObject("data");
                                // Any 200 reply whose result is not the already-logged-in message
                                // counts as a login; a missing result gives "" from optString and
                                // passes this test.
                                if (data.optString("result") == null || !data.optString("result").equals("该手机号已登陆！")) {

                                    try {
                                        // Each push field is written in its own try, so a failing
                                        // write is logged and the writes after it still run.
                                        try{
                                            SharedPrefsHelper.putValue("push", data.optString("jPushAlias"));
                                        } catch (Exception e) {
                                            Log.e(e.toString());
                                        }

                                        try {
                                            SharedPrefsHelper.putValue("group_push", data.optString("jPushAliasGroup"));
                                        } catch (Exception e) {
                                            Log.e(e.toString());
                                        }

                                        try {
                                            // is_vip is parsed to an int; a missing or non-numeric
                                            // value such as "" throws NumberFormatException and
                                            // vip is stored as 0 instead.
                                            SharedPrefsHelper.putValue("vip", Integer.parseInt(data.optString("is_vip")));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            SharedPrefsHelper.putValue("vip", 0);
                                        }

                                        // These five writes share the outer try, so an exception
                                        // in one skips the rest of them, while the singleton
                                        // updates below still run.
                                        SharedPrefsHelper.putValue("uid", data.optString("userId"));
                                        SharedPrefsHelper.putValue("uuid", data.optString("zzUserID"));
                                        SharedPrefsHelper.putValue("zzUserName", data.optString("zzUserName"));
                                        SharedPrefsHelper.putValue("userName", data.optString("userName"));
                                        SharedPrefsHelper.putValue("token", data.optString("token"));
                                    } catch (Exception e) {
                                        Log.e(e.toString());
                                    }

                                    // The same reply fields go into the in-memory singleton, which
                                    // later requests read; PackFragmentPresenter, for one, takes
                                    // zUserId and the token from it.
                                    HuiApplication.getInstance().setUserId(data.optString("userId"));
                                    HuiApplication.getInstance().setzUserId(data.optString("zzUserID"));
                                    HuiApplication.getInstance().setzUserName(data.optString("zzUserName"));
                                    HuiApplication.getInstance().setUserName(data.optString("userName"));
                                    HuiApplication.getInstance().setStyle(data.optString("indexStyle"));
                                    HuiApplication.getInstance().setStyleUrl(data.optString("indexUrl"));

                                    HuiApplication.getInstance().setStyleUrl(data.optString("jPushAlias"));
                                    HuiApplication.getInstance().setTocken(data.optString("token"));
                                    mLoginView.showInfo("登录成功");
                                    // The view gets the raw reply plus flag (0 when absent),
                                    // indexStyle and indexUrl to decide where to go next.
                                    mLoginView.toLogin(jsondata, data.optInt("flag"), data.optString("indexStyle"), data.optString("indexUrl"));
                                } else {
                                    mLoginView.showInfo("该手机号已登陆！");
                                }
                            } else {
                                try{
                                    // Error replies show the "error" field as a toast; any failure
                                    // while showing it is only logged.
                                    ToastMgr.builder.display(object.optString("error"));
                                } catch (Exception e)  {
                                    Log.e(e.toString());
                                }
                            }
                        } catch (Exception e) {
                            // Parsing and other runtime failures are printed and swallowed;
                            // finally still hides the progress.
                            e.printStackTrace();
                        } finally {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String jsonData) {
                        mLoginView.hideProgress();
                        mLoginView.showInfo(jsonData);
                    }
                });
    }
}
