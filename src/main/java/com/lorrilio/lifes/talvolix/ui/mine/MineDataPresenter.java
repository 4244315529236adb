/*
 * Drives the profile screen. Each method reads the user id, zz user id and token from the
 * HuiApplication singleton, calls the module, and turns the reply into view calls. Loading parses
 * the body into MineData with Gson, while the two edit calls read it with org.json. Server code
 * 200 means success and 201 gets its own token message. Every path that ends in showInfo hides the
 * progress indicator first.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.MineData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MineDataPresenter implements MineDataContract.MineDataPresenter {
    public MineDataContract.MineDataView iView;
    public MineDataContract.MineDataModule iModule;

    public MineDataPresenter(MineDataContract.MineDataView iView) {
        this.iView = iView;
        // The module is created here rather than passed in, so each presenter instance has its own
        // MineDataModule.
        this.iModule = new MineDataModule();
    }

    @Override
    public void getMineData() {
        // Progress is shown before the request, and every outcome below hides it again.
        iView.showProgress();
        iModule.getMineData(HuiApplication.getInstance().getUserId_2(),HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
            @Override
            public void onSuccessful(String value) {
                MineData mineData = new Gson().fromJson(value,MineData.class);
                if (mineData.getCode() == 200) {
                    iView.hideProgress();
                    iView.showData(mineData);
                }else if (mineData.getCode() == 201) {
                    iView.hideProgress();
                    iView.showInfo("token过期");
                }else {
                    iView.hideProgress();
                    iView.showInfo("加载失败");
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
    public void changeMineData(int type, String headPic, String nickName, String sex, String date) {
        iModule.changeMineData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), type, headPic, nickName, sex, date, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 200 checks data.result. The string "success" is passed on as
                    // "success" and anything else as "failure". Codes other than 200 and 201
                    // produce no view call at all.
                    if (200 == jsonObject.optInt("code")) {
                        if (jsonObject.optJSONObject("data").optString("result").equals("success")) {
                            iView.showChangeData("success");
                        }else {
                            iView.showChangeData("failure");
                        }
                    }else if (jsonObject.optInt("code") == 201) {
                        iView.hideProgress();
                        iView.showInfo("token过期");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo("修改失败");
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
    public void changeHeadImg(String pic) {
        iModule.changeHeadImg(HuiApplication.getInstance().getUserId_2(),HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(),
                pic, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The upload reply uses error and link rather than code and data. An error
                    // value of 0 counts as success, and so does a missing key, because optInt
                    // returns 0 for it.
                    if (jsonObject.optInt("error") == 0) {
                        String str = jsonObject.optString("link");
                        iView.showChangeHeadImg(str);
                    }else {
                        iView.hideProgress();
                        iView.showInfo("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo("上传失败");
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
