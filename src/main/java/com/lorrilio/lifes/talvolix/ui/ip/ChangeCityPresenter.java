/*
 * Runs a city-data request for a view. It shows progress, calls ChangeCityModule and checks the
 * response's code field. It then hides progress before either passing the body to showData or
 * showing a message. Every outcome, whether success, bad code, bad JSON or network failure, hides
 * the progress dialog exactly once.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCityPresenter implements ChangeCityContract.ChangeCityPresenter {
    public ChangeCityContract.ChangeCityView iView;
    public ChangeCityContract.ChangeCityModule iModule;

    public ChangeCityPresenter(ChangeCityContract.ChangeCityView iView) {
        this.iView = iView;
        // One module is created per presenter, so the view only supplies itself.
        this.iModule = new ChangeCityModule();
    }

    @Override
    public void getCityData(int type, String cityName, String countryName) {
        iView.showProgress();
        iModule.getCityModule(type, cityName, countryName, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                try {
                    JSONObject jsonObject =new JSONObject(data);
                    int code =jsonObject.optInt("code");
                    // Only a response with code 200 reaches showData. Other codes and
                    // malformed JSON hide the progress dialog and show a message instead.
                    if (code == 200){
                        iView.hideProgress();
                        // type is passed back unchanged, letting the view choose how to parse
                        // data; the whole body, not just its data part, is sent.
                        iView.showData(type, data);
                    } else {
                        iView.hideProgress();
                        iView.showInfo("请求失败");
                    }

            } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo("请求失败");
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
