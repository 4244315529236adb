/*
 * Connects the view to the module. A request shows progress, fills in the user id, zUserId and
 * token from the application singleton, and passes them with the view's filters to the module. The
 * JSON reply is parsed into TodayPayData, and the view gets either the data or a message. Every
 * path through both callbacks hides the progress before it shows anything.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.TodayPayData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class TestTodayPayPresenter implements TestTodayPayConstract.TodayPayPresenter {

    public TestTodayPayConstract.TodayPayView iView;
    public TestTodayPayConstract.TodayPayMoudle iModule;

    /**
     * 构造方法
     * @param iView
     */
    public TestTodayPayPresenter(TestTodayPayConstract.TodayPayView iView) {
        this.iView = iView;
        // The module is always a new TestTodayPayModule and can't be supplied from outside, so
        // every request goes to the real network.
        iModule = new TestTodayPayModule();
    }

    @Override
    public void getPayData(int classId, String order, String distance) {
        // Progress is shown before the asynchronous call starts, and each callback branch below is
        // responsible for hiding it again.
        iView.showProgress();
        iModule.getPayData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), classId, order, distance, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String s) {
                        // A body that is not valid JSON, or is empty, is reported to the view
                        // instead of being parsed further.
                        TodayPayData data = JsonHelper.parse(s, TodayPayData.class);
                        if(data==null){
                            iView.hideProgress();
                            iView.showInfo("数据异常");
                            return;
                        }
                        // Codes 200 (data) and 201 (expired token) are handled specifically. Any
                        // other code hides the progress and shows a generic message.
                        if(data.getCode()==200){
                            iView.hideProgress();
                            iView.showData(data);

                        }else if(data.getCode()==201){
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        }else{
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailed(String string) {
                        // The message here is whatever text the module produced, such as its fixed
                        // network-error string, and it is shown without change.
                        iView.hideProgress();
                        iView.showInfo(string);
                    }
                });

    }
}
