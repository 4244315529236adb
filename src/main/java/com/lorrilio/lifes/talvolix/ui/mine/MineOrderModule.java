/*
 * Sends order-related POST requests to the backend and passes the raw response text to an
 * OnHttpCallBack without parsing it. Each method builds its URL from AppConfig.BASE_URL plus an
 * orderApi path and adds the same three session fields (userId, zzUserID, token) before its own
 * fields. OkGo then runs the request asynchronously. On success the body string is passed through
 * unchanged, and any error becomes one fixed Chinese network-error message, so callers never see
 * the exception.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no state, so every call depends only on its arguments and one instance can serve several
 * requests at once.
 */
public class MineOrderModule implements MineOrderContract.MineOrderModule {
    @Override
    public void getData(String userId, String zUserId, String tocken, int type, int page, final OnHttpCallBack callBack) {
        // The user and token fields are posted along with type and page.
        OkGo.post(AppConfig.BASE_URL+"orderApi/order_list_P0.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zUserId)
                .params("token",tocken)
                .params("type",type)
                .params("page",page)
                .execute(new StringCallback() {
                    // onSuccess delivers the body as a string, which is forwarded unparsed;
                    // checking its code field is left to MineOrderPresenter.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent handler runs first and then the caller is told. The Exception
                        // and Response are not passed on, so the callback gets only the fixed
                        // message, whatever the cause.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    /**
     * Posts a refund request to order_refund.php with the refund type, reason type, free-text
     * reason and order id. deleteBtnClick below posts to the same path without the two reason
     * fields.
     */
    @Override
    public void getBtnClick(String userId, String zUserId, String tocken, int refund_type, int reason_type, String reason_content, int order_id,
                            final OnHttpCallBack callBack) {
        // tag(this) registers the request under this module instance, which OkGo can use to cancel
        // all of the module's pending requests by that tag.
        OkGo.post(AppConfig.BASE_URL+"orderApi/order_refund.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zUserId)
                .params("token",tocken)
                .params("refund_type",refund_type)
                .params("reason_type",reason_type)
                .params("reason_content",reason_content)
                .params("order_id",order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    /**
     * Asks order_pay.php to pay an existing order again with the chosen payment_id; the reply is
     * returned unparsed for the presenter to inspect.
     */
    @Override
    public void againPayClickInfo(String userId, String zUserId, String tocken, int order_id, int payment_id, final OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL+"orderApi/order_pay.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zUserId)
                .params("token",tocken)
                .params("order_id",order_id)
                .params("payment_id",payment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    /**
     * Uses the same order_refund.php path as getBtnClick but sends only refund_type and order_id,
     * with no reason_type or reason_content.
     */
    @Override
    public void deleteBtnClick(String userId, String zUserId, String tocken, int refund_type, int order_id, final OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL+"orderApi/order_refund.php")
                .tag(this)
                .params("userId",userId)
                .params("zzUserID",zUserId)
                .params("token",tocken)
                .params("refund_type",refund_type)
                .params("order_id",order_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
