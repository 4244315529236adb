/*
 * Sends the stored unique identifier to the server and lets the reply choose a page. When the
 * response carries data, DispatchPage.dispatchPage is called with the current top activity, that
 * data and this class's simple name as the source tag. Every failure is logged and none reaches
 * the caller.
 */
package com.lorrilio.lifes.talvolix.override.push.base;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ReportRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ReportDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;

import rx.Observer;

public final class ReportHelper {

    private ReportHelper() {
    }

    /**
     * PushReport
     * 反馈到服务器标识
     */
    public static void pushReport(String unique) {
        // The outer try also covers building and sending the request, so a failure inside
        // ApiService.pushReport is logged too.
        try {
            Observer observer = new Observer<ReportRespBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e(e);
                }

                @Override
                public void onNext(ReportRespBean respBean) {
                    try {
                        ReportDataBean data;
                        // A null response or null data skips dispatch, and the response is logged
                        // either way.
                        if (respBean != null && (data = respBean.data) != null) {
                            DispatchPage.dispatchPage(HuiApplication.getTopActivity(), data, ReportHelper.class.getSimpleName());
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    Log.e(respBean);
                }
            };
            ApiService.pushReport(observer, StringHandler.defVal(unique));
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
