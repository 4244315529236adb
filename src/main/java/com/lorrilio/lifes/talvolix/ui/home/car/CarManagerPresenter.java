/*
 * Drives the car-management screen. Each action shows the view's progress indicator, reads
 * userId_2, zUserId and token from the HuiApplication singleton, calls the matching
 * CarManagerModule request, and maps the reply onto the view. showCar and deleteCar read the reply
 * with org.json, while addCar and postAddCar bind it to CarManagerData with Gson. Every branch
 * shown calls hideProgress before it passes on a result or message. Code 201 becomes the literal
 * token-expired text in showInfo in all four actions, so a view can tell that case apart by the
 * string.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.CarManagerData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class CarManagerPresenter implements CarManagerContract.IPresenter {
    /**
     * Both are set in the constructor; every presenter builds its own CarManagerModule.
     */
    public CarManagerContract.IView iView;
    public CarManagerContract.IModule iModule;

    public CarManagerPresenter(CarManagerContract.IView iView) {
        this.iView = iView;
        iModule = new CarManagerModule();
    }


    @Override
    public void showCar() {
        iView.showProgress();

        // Credentials are read from the application on each call, not kept in the presenter. After
        // a view clears the token, the next request sends the cleared value.
        iModule.showCar(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            // A body that is not a JSON object throws here. optInt gives 0 for a
                            // missing or non-numeric code, so {"msg":"x"} counts as code 0 and
                            // shows x.
                            JSONObject jsonObject = new JSONObject(json);
                            // Codes 200 and 201 are handled explicitly. Any other code, or a body
                            // that is not JSON, hides the indicator and shows a message.
                            if (jsonObject.optInt("code") == 200) {
                                iView.hideProgress();
                                // The view gets the raw JSON string on 200, not a parsed object,
                                // and must parse it itself.
                                iView.showCar(json);
                            } else if (jsonObject.optInt("code") == 201) {
                                iView.hideProgress();
                                // A view's showInfo compares against this exact text to treat the
                                // case as an expired session; CarServiceActivity checks the same
                                // string.
                                iView.showInfo("token过期");
                            } else {
                                iView.hideProgress();
                                // optString gives an empty string when msg is absent, so the view
                                // can receive an empty message.
                                iView.showInfo(jsonObject.optString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            iView.hideProgress();
                            // The parse error's own message is what the user sees.
                            iView.showInfo(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }

    @Override
    public void addCar() {
        iView.showProgress();
        iModule.addCar(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {

                        // Gson maps the whole body onto CarManagerData. On 200 the object itself
                        // goes to plateData. Codes other than 200 and 201 hide the progress
                        // indicator and show the server's msg.
                        CarManagerData data = new Gson().fromJson(json, CarManagerData.class);
                        // getCode is compared as an int read from the bound object. A body with no
                        // code field binds to Gson's default for that field type.
                        if (data.getCode() == 200) {
                            iView.hideProgress();
                            // plateData gets the whole CarManagerData. postAddCar sends the same
                            // type to showData instead, so which view method fires shows which
                            // request answered.
                            iView.plateData(data);
                        }else if (data.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo(data.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }

    @Override
    public void postAddCar(String plateNumber) {
        iView.showProgress();

        iModule.postaddCar(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), plateNumber, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {

                        CarManagerData data = new Gson().fromJson(json, CarManagerData.class);
                        if (data.getCode() == 200) {
                            iView.hideProgress();
                            // On 200 the parsed object goes to showData, not plateData as in
                            // addCar.
                            iView.showData(data);
                        } else if (data.getCode() == 203) {
                            iView.hideProgress();
                            iView.showInfo(data.getMsg());
                        } else if (data.getCode() == 600) {
                            iView.hideProgress();
                            iView.showInfo(data.getMsg());

                        } else if (data.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }

    @Override
    public void deleteCar(int plateId) {
        iView.showProgress();

        iModule.deleteCar(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), plateId, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // On 200 only data.result reaches the view:
                            // {"code":200,"data":{"result":"ok"}} passes "ok", and {"code":200}
                            // with no data passes an empty string, so showDeleteData never gets
                            // null.
                            if (jsonObject.optInt("code") == 200) {
                                iView.hideProgress();
                                JSONObject dataJson = jsonObject.optJSONObject("data");
                                iView.showDeleteData(dataJson != null ? dataJson.optString("result") : "");
                            } else if (jsonObject.optInt("code") == 201) {
                                iView.hideProgress();
                                iView.showInfo("token过期");
                            } else {
                                iView.hideProgress();
                                iView.showInfo(jsonObject.optString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            iView.hideProgress();
                            // As in showCar, the parse error text is shown to the user.
                            iView.showInfo(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // msg here is the module's fixed network-error text.
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }
}
