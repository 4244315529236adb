/*
 * Connects FirstView to FirstModule. getNewToken passes the four values to the module, and the
 * callback parses the reply body as JSON. From the data object, userId, zzUserID and token go to
 * showNewtoken; failure text from the module goes to showInfo.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPresenter implements FirstContract.FirstPresenter {
    public FirstContract.FirstModule iModule;
    public FirstContract.FirstView iView;

    public FirstPresenter(FirstContract.FirstView iView) {
        this.iView = iView;
        // Each presenter creates its own FirstModule, so the model cannot be supplied from
        // outside.
        iModule = new FirstModule();
    }

    @Override
    public void getNewToken(String userName, String userId, String zzUserId, String token) {
        // Only a reply whose code is the number 200 reaches showNewtoken. Other codes
        // produce no view callback; malformed JSON is reported through showInfo.
        iModule.getNewToken(userName, userId, zzUserId, token, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String info) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // optInt also accepts the code as the string "200". A missing or non-numeric
                    // code gives 0, which produces no callback.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        iView.showNewtoken(dataObject.optString("userId"), dataObject.optString("zzUserID"), dataObject.optString("token"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.showInfo(e.getMessage());
                }
            }

            @Override
            public void onFailed(String info) {
                iView.showInfo(info);
            }
        });
    }
}
