/*
 * Turns the card screen's actions into module requests and each reply into view calls. The user
 * name, ids, token, city and district are read from the HuiApplication singleton at call time.
 * Each method calls showProgress first and then calls hideProgress on every outcome: code 200,
 * code 201, any other code, a parse failure or a network error. Code 200 means success. Code 201
 * produces a fixed token message through showInfo, and a network failure passes the module's
 * message to showInfo. Nothing is returned; results reach the view only through its callbacks.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.MineCardData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONObject;

public class MineCardPresenter implements MineCardContracrt.MineCardPresenter {
    /**
     * Created in the constructor; every request goes through this one instance, so all of them
     * share its OkGo tag.
     */
    public MineCardContracrt.MineCardModule iModule;
    public MineCardContracrt.MineCardView iView;

    public MineCardPresenter(MineCardContracrt.MineCardView iView) {
        this.iView = iView;
        iModule = new MineCardModule();
    }

    @Override
    public void getMineCard(String name, String id, int type) {
        iView.showProgress();
        iModule.getMineCard(HuiApplication.getInstance().getUserName(), HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), HuiApplication.getInstance().getCity(),
                HuiApplication.getInstance().getDistrict(), type, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            // A reply that is not valid JSON for MineCardData throws and lands in
                            // the catch below.
                            MineCardData data = new Gson().fromJson(json, MineCardData.class);
                            if (200 == data.getCode()) {
                                iView.hideProgress();
                                // The view receives the raw JSON, not the parsed data.
                                iView.showData(json);
                            } else if (201 == data.getCode()) {
                                iView.hideProgress();
                                iView.showInfo("token\u8fc7\u671f");
                            } else {
                                // Here, unlike the other methods, an unknown code only hides
                                // progress and tells the view nothing.
                                iView.hideProgress();
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; the view sees progress hidden but no
                            // message.
                            e.printStackTrace();
                            iView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        iView.hideProgress();
                        iView.showInfo(message);
                    }
                });
    }

    @Override
    public void getRedPackAge(int type, int id) {
        iView.showProgress();
        iModule.getRedPackage(HuiApplication.getInstance().getUserName(), HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), HuiApplication.getInstance().getCity(),
                HuiApplication.getInstance().getDistrict(), type, id, 10, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // optInt gives 0 when "code" is missing or not a number, so such a
                            // reply takes the last branch and forwards its "msg".
                            if (200 == object.optInt("code")) {
                                iView.hideProgress();
                                // On success the view receives the text "200", the code itself.
                                // Other codes send the server's "msg" through the same method, so
                                // the view tells them apart by content.
                                iView.getRedPackAge(String.valueOf(object.optInt("code")));

                            } else if (201 == object.optInt("code")) {
                                iView.hideProgress();
                                iView.showInfo("token\u8fc7\u671f");
                            } else {
                                iView.hideProgress();
                                iView.getRedPackAge(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        iView.hideProgress();
                        iView.showInfo(message);
                    }
                });
    }

    @Override
    public void bindCardInfo(String car_number, int card_id) {
        iView.showProgress();
        iModule.bindCardInfo(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(),
                car_number, card_id, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if (200 == object.optInt("code")) {
                                iView.hideProgress();
                                // The view receives the literal "success" on 200 or the server's
                                // "msg" otherwise, both through bindCardId.
                                iView.bindCardId("success");
                            } else if (201 == object.optInt("code")) {
                                iView.hideProgress();
                                iView.showInfo("token\u8fc7\u671f");
                            } else {
                                iView.hideProgress();
                                iView.bindCardId(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.hideProgress();
                        }

                    }

                    @Override
                    public void onFailed(String message) {
                        iView.hideProgress();
                        iView.showInfo(message);
                    }
                });
    }

    @Override
    public void bindCardsInfo(String car_number) {
        iView.showProgress();
        iModule.bindCardsInfo(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(),
                car_number, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if (200 == object.optInt("code")) {
                                iView.hideProgress();
                                // Success goes to bindCards, while any other code other than 201
                                // goes to bindCardId with the server's "msg".
                                iView.bindCards("success");
                            } else if (201 == object.optInt("code")) {
                                iView.hideProgress();
                                iView.showInfo("token\u8fc7\u671f");
                            } else {
                                iView.hideProgress();
                                iView.bindCardId(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        iView.hideProgress();
                        iView.showInfo(message);
                    }
                });
    }

    @Override
    public void cardBagBand(String numbers, String cardbag_use_id) {
        iView.showProgress();
        iModule.cardBagBand(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(),
                numbers, cardbag_use_id, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if (200 == object.optInt("code")) {
                                iView.hideProgress();
                                // Reports through the same two view methods as bindCardsInfo:
                                // bindCards with "success", or bindCardId with the message.
                                iView.bindCards("success");
                            } else if (201 == object.optInt("code")) {
                                iView.hideProgress();
                                iView.showInfo("token\u8fc7\u671f");
                            } else {
                                iView.hideProgress();
                                iView.bindCardId(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        iView.hideProgress();
                        iView.showInfo(message);
                    }
                });
    }
}
