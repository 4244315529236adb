/*
 * Drives the agreement request between the view and AgrementModule. getData shows progress and
 * asks the module for the given type. In every outcome the callback hides progress first and then
 * calls either showData with the whole JSON string or showInfo with a message.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class AgrementPresenter implements AgrementContract.AgrementPresenter {
    public AgrementContract.AgrementView iView;
    public AgrementContract.AgrementModule iModule;//获取数据绑定

    /**
     * Each presenter builds its own AgrementModule, so the view never chooses the data source.
     */
    public AgrementPresenter(AgrementContract.AgrementView iView) {
        this.iView = iView;
        this.iModule = new AgrementModule();
    }

    @Override
    public void getData(int type) {
        // Progress is shown before the request, and each branch below hides it before reporting,
        // so the dialog closes on success, a failed code, unparsable JSON or a network failure.
        iView.showProgress();
        iModule.getData(type, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {
                JSONObject jsonObject = null;
                try {
                    // Only the code is read here; showData receives the whole string and parses it
                    // again with Gson.
                    jsonObject = new JSONObject(json);
                    // optInt returns 0 when "code" is absent or not numeric, and 0 falls through to
                    // the last branch.
                    if (jsonObject.optInt("code") == 200) {
                        iView.hideProgress();
                        iView.showData(json);
                    } else if (jsonObject.optInt("code") == 201) {
                        iView.hideProgress();
                        // The view compares this exact text to decide whether to log the user out.
                        iView.showInfo("token过期");
                    } else {
                        iView.hideProgress();
                        iView.showInfo("请求失败");
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object ends up here and is reported the same way
                    // as a failed code.
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo("请求失败");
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
