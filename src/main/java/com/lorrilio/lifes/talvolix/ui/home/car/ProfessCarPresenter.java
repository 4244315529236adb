/*
 * Runs the car-service requests for the maintenance screens. Each public method shows progress,
 * then passes the signed-in user's two ids and token from the application singleton, plus the
 * caller's arguments, to the module with a callback. The callback reads the reply's numeric "code"
 * and sends the result to the view. Every branch of every callback hides progress again. Code 201
 * always becomes the exact message "token过期", which the view compares against literally to send
 * the user back to login.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfessCarPresenter implements ProfessConstract.professPresenter {

    /**
     * The view is given at construction and is called from the callbacks, so it must still be able
     * to take calls when replies arrive.
     */
    public ProfessConstract.professView iView;
    public ProfessConstract.professModule iModule;

    public ProfessCarPresenter(ProfessConstract.professView iView) {
        this.iView = iView;
        // The module is built here rather than injected, so every presenter owns its own module.
        iModule = new ProfessCarModule();
    }

    @Override
    public void getData(String type, final String serverId, final String serverSmallId, String plateNumber) {

        iView.showProgress();
        // The three values from the singleton must come first and in this order, because that is
        // the order of the module signature.
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, serverId, serverSmallId, plateNumber, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                ProfessCarData professCarData = new Gson().fromJson(data, ProfessCarData.class);
                // On 200 the raw JSON string goes to the view, which parses it again. Any code
                // other than 200 or 201 only hides progress and shows nothing.
                if (professCarData.getCode() == 200) {
                    iView.hideProgress();
                    iView.showData(data);
                } else if (professCarData.getCode() == 201) {
                    iView.hideProgress();
                    iView.showInfo("token过期");
                } else {
                    iView.hideProgress();
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);

            }
        });
    }

    @Override
    public void getPlateNumData(String type, final String serverId, final String serverSmallId, String plateNumber) {

        iView.showProgress();
        iModule.getPlateNumData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, serverId, serverSmallId, plateNumber, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                // This parses the reply into ProfessCarData to read its code. It is the same
                // handling as getData, so both requests lead into the same showData path.
                ProfessCarData professCarData = new Gson().fromJson(data, ProfessCarData.class);
                if (professCarData.getCode() == 200) {
                    iView.hideProgress();
                    iView.showData(data);
                } else if (professCarData.getCode() == 201) {
                    iView.hideProgress();
                    iView.showInfo("token过期");
                } else {
                    iView.hideProgress();
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);

            }
        });
    }

    @Override
    public void getMigraInfo(String carNo, String cityId, String carType) {
        iView.showProgress();
        iModule.getMigraInfo(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), carNo, cityId, carType, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {

                try {
                    JSONObject object = new JSONObject(json);
                    // getInt throws if "code" is missing or not numeric. That exception is caught
                    // below, where progress is hidden and the message shown.
                    if (object.getInt("code") == 200) {
                        iView.hideProgress();
                        JSONObject data = object.optJSONObject("data");
                        // optJSONObject and optString do not throw. If "data" is missing the view
                        // gets an empty string, and a missing "result" also gives an empty string.
                        iView.showMigraInfo(data != null ? data.optString("result") : "");
                    } else if (object.getInt("code") == 600) {
                        iView.hideProgress();
                        iView.showInfo("车牌号不正确");
                    } else if (object.getInt("code") == 201) {
                        iView.hideProgress();
                        iView.showInfo("token过期");
                    } else {
                        iView.hideProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo(e.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);
            }
        });
    }

    @Override
    public void getVerfiInfo(String type, String serverId, String serverSmallId, String plateNumber, String verifyCode, String phone) {
        iView.showProgress();
        iModule.getVerfiInfo(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, serverId, serverSmallId, plateNumber, verifyCode, phone, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {

                try {
                    JSONObject object = new JSONObject(json);
                    // optInt returns 0 when "code" is missing, so this check does not throw. The
                    // getInt on the next branch does throw. For example, the reply {"msg":"x"}
                    // gives 0 here, then a JSONException, and the catch shows the exception
                    // message.
                    if (object.optInt("code") == 200) {
                        iView.hideProgress();
                        // The view gets the whole reply string, not just its "data".
                        iView.showVerfiInfo(json);
                    } else if (object.getInt("code") == 201) {
                        iView.hideProgress();
                        iView.showInfo("token过期");
                    } else {
                        iView.hideProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo(e.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);
            }
        });
    }

    @Override
    public void selectVerfiInfo(int type, int pageSize, int pageNumber, String orderNum, int serverType, String verifyCode, int status) {
        iView.showProgress();
        iModule.selectVerfiInfo(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, pageSize, pageNumber, orderNum, serverType, verifyCode, status, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {

                try {
                    JSONObject object = new JSONObject(json);
                    // Progress is hidden before the code is checked, so it is hidden on every
                    // parsed reply whatever the code.
                    iView.hideProgress();
                    if(object.optInt("code")==200){
                        // On success the view gets a fixed success message rather than anything
                        // from the reply.
                        iView.selectVerfiInfo("核销成功！");
                    }else if (object.getInt("code") == 201) {
                        iView.hideProgress();
                        iView.showInfo("token过期");
                    } else {
                        // For other codes the server's "msg" is passed through. optString turns a
                        // missing "msg" into an empty string.
                        iView.selectVerfiInfo(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo(e.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);
            }
        });
    }
}
