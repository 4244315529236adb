/*
 * Drives one link fetch. It shows progress, asks WebLoadModule for the link using session values
 * from HuiApplication, and turns the JSON reply into one view call. Every outcome hides progress
 * before it reports: success, the known codes, a parse failure and a network failure.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class WebLoadPresenter implements WebLoadContract.WebViewLoadPresenter {
    public WebLoadContract.WebViewLoadView iView;
    public WebLoadContract.WebViewLoadModule iModule;
    public WebLoadPresenter(WebLoadContract.WebViewLoadView iView){
        this.iView = iView;
        iModule = new WebLoadModule();
    }

    @Override
    public void getUrl(String dinnerc_id, String busId, String areas, String class_price) {
        iView.showProgress();
        iModule.getUrl(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(), dinnerc_id, busId, areas, class_price, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt yields 0 when code is absent, so such a reply falls through to the
                    // last branch.
                    if (jsonObject.optInt("code") == 200) {
                        iView.hideProgress();
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        String link = dataObj.optString("link");
                        // For a reply shaped like {"code":200,"data":{"link":...}}, the link
                        // string is handed to the view for loading.
                        iView.loadUrl(link);
                    } else if (jsonObject.optInt("code") == 201) {
                        iView.hideProgress();
                        // Code 201 reports this exact text, which a view can compare against to
                        // detect an expired session.
                        iView.showInfo("token过期");
                    } else {
                        iView.hideProgress();
                        // getString throws if "msg" is absent; the catch below then reports the
                        // parse error instead.
                        iView.showInfo(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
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
}
