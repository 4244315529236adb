/*
 * Starts WeChat or Alipay payments from a server response string and passes the Alipay result on
 * to listeners. pay picks the channel from the text with getPayType. toWXPay builds a PayReq and
 * sends it through the app's WeChat API, while toAliPay runs PayTask on a pool thread and posts
 * the result map to mHandler. The handler turns the result status into a local broadcast and a
 * PayListenerUtils notification. The activity and context are static fields, set by getInstance
 * (or by pay from the top activity when unset) and reused by the Alipay task.
 */
package com.lorrilio.lifes.talvolix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.ThreadPool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.alipay.PayResult;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.WxPayData;

import java.util.Map;
import java.util.regex.Pattern;

public class PayUtils {
    public final static int PAY_TYPE_WX = 1, PAY_TYPE_ALI = 2, PAY_TYPE_UNKNOWN = -1;
    private static PayUtils instance;
    public static final int SDK_PAY_FLAG = 1001;
    private static Activity mActivity;
    private static Context mContext;
    /**
     * Receives the Alipay result posted from the pool thread; SDK_PAY_FLAG identifies it, and any
     * other message is ignored.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Object obj = msg.obj;
                    if (obj instanceof Map<?, ?>) {
                        try {
                            PayResult payResult = new PayResult((Map<String, String>) obj);
                            String resultStatus = payResult.getResultStatus();
                            Intent intent = new Intent();
                            // Status "9000" goes to success and "6001" to cancel; any other
                            // status, including a missing one, counts as an error. The wx_pay_*
                            // broadcast actions are used here for the Alipay result as well.
                            if (TextUtils.equals("9000", resultStatus)) {
                                intent.setAction("wx_pay_success");
                                PayListenerUtils.getInstance(mContext).addSuccess();
                            } else if (TextUtils.equals("6001", resultStatus)) {
                                intent.setAction("wx_pay_fail");
                                PayListenerUtils.getInstance(mContext).addCancel();
                            } else {
                                intent.setAction("wx_pay_reg");
                                PayListenerUtils.getInstance(mContext).addError();
                            }
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
                default:
                    break;
            }
        }
    };

    private PayUtils() {

    }

    public static synchronized PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        mContext = context;
        // The cast needs an Activity, and any other Context throws ClassCastException here; both
        // fields are replaced on every call, so later payments use the most recent caller.
        mActivity = (Activity) context;
        return instance;
    }

    public <T> boolean pay(String data, T... search) {
        return pay(getPayType(data), data, search);
    }

    @Deprecated
    public <T> boolean pay(int type, String data, T... search) {
        boolean result;
        try {
            // If no activity is set, the top activity from HuiApplication is used; a failure there
            // is logged and the payment still goes ahead.
            if ((mContext == null) || (mActivity == null)) {
                mActivity = HuiApplication.getTopActivity();
                mContext = mActivity;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        switch (type) {
            case PAY_TYPE_WX:
                result = toWXPay(data, search);
                break;
            case PAY_TYPE_ALI:
                result = toAliPay(data, search);
                break;
            // PAY_TYPE_UNKNOWN and any other value return false without starting a payment.
            default:
                result = false;
        }
        return result;
    }

    private <T> boolean toWXPay(String data, T... search) {
        boolean result = false;
        try {
            PayReq req = new PayReq();
            // The WeChat fields come from the "data" object of the response, or from the response
            // itself when it has no such key.
            WxPayData.WXDataBean parameter = parseJson(data, "data", WxPayData.WXDataBean.class);
            //应用appid
            req.appId = parameter.getAppid();
            //商户号
            req.partnerId = parameter.getPartnerid();
            //支付交易会话ID
            req.prepayId = parameter.getPrepayid();
            //未返回时使用Sign=WXPay
            req.packageValue = StringHandler.isEmpty(parameter.packageX) ? "Sign=WXPay" : parameter.packageX;
            //随机字符串
            req.nonceStr = parameter.getNoncestr();
            //时间戳
            req.timeStamp = String.valueOf(parameter.getTimestamp());
            //签名
            req.sign = parameter.getSign();
            // The result only tells whether the request was handed to WeChat, not how the payment
            // ended; any exception while building the request leaves it false.
            result = HuiApplication.getWxapi().sendReq(req);
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    private <T> boolean toAliPay(final String data, T... search) {
        // True means the task was queued, not that payment succeeded, and the outcome arrives
        // later through mHandler; empty data returns false.
        boolean result = true;
        try {
            if (!TextUtils.isEmpty(data)) {
                ThreadPool.getInstance().submit(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // PayTask.payV2 blocks until the user finishes, which is why it runs
                            // on the pool thread and posts its map to the handler instead of
                            // returning it.
                            PayTask task = new PayTask(mActivity);
                            String orderInfo = aliCompat(data);
                            Map<String, String> result = task.payV2(orderInfo, true);
                            Message message = new Message();
                            message.what = SDK_PAY_FLAG;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            } else {
                result = false;
            }
        } catch (Throwable e) {
            Log.e(e);
            result = false;
        }
        return result;
    }

    /**
     * Extracts the Alipay order string. If the text contains a "data" key, the aliparam field of
     * that object is used, falling back to the whole text when aliparam is null; otherwise a
     * top-level aliparam value is taken. Errors leave the input unchanged.
     */
    public static String aliCompat(String data) {
        try {
            if (!StringHandler.isEmpty(data)) {
                if (Pattern.compile("\"data\":").matcher(data).find()) {
                    String aliparam = parseJson(data, "data", AlipayData.AliDataBean.class).aliparam;
                    data = (aliparam != null) ? aliparam : data;
                } else {
                    data = verifyJson(data, "aliparam");
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return data;
    }

    public static int getPayType(String data) {
        int result = PAY_TYPE_UNKNOWN;
        try {
            if (!StringHandler.isEmpty(data)) {
                data = StringHandler.lower(data);
                // The text is lowercased first. The dots in the Alipay pattern match any
                // character, so "method=alipay.trade.app.pay" matches. Alipay is tested before the
                // WeChat keys, so text containing both is treated as Alipay.
                if (Pattern.compile("alipay.trade.*?.pay").matcher(data).find()) {
                    result = PAY_TYPE_ALI;
                } else if (Pattern.compile("(\"prepayid\":|\"partnerid\":)").matcher(data).find()) {
                    result = PAY_TYPE_WX;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * The text is narrowed to the value under key before parsing, so both a wrapped response and a
     * bare object parse into cls.
     */
    public static <T> T parseJson(String data, String key, Class<T> cls) {
        data = verifyJson(data, key);
        Gson gson = new Gson();
        return gson.fromJson(data, cls);
    }

    public static String verifyJson(String data, String key) {
        try {
            // Only text that starts and ends with braces or brackets is parsed, and without
            // DOTALL, text containing line breaks fails this test and comes back unchanged. An
            // array makes the Map parse throw, which is logged and also leaves data unchanged.
            if (Pattern.compile("(^\\{.*\\}$|^\\[.*\\]$)").matcher(data).find()) {
                Gson gson = new Gson();
                Map map = gson.fromJson(data, Map.class);
                if ((map != null) && map.containsKey(key)) {
                    Object temp = map.get(key);
                    // A string value comes back as its raw text, while objects, arrays and numbers
                    // are re-serialized as JSON; for {"data":{"appid":"a"}} and key data the
                    // result is {"appid":"a"}.
                    if ((temp instanceof Character) || (temp instanceof CharSequence)) {
                        data = String.valueOf(temp);
                    } else {
                        data = gson.toJson(temp);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return data;
    }

    public static <T> String format(T... t) {
        StringBuilder result = new StringBuilder();
        if ((t != null) && (t.length > 0)) {
            for (T temp : t) {
                result.append(String.format("%s%s", temp, " -> "));
            }
            // Each item is followed by " -> ", and dropping the last four characters removes the
            // trailing separator, so format("a", "b") builds "a -> b -> " and returns "a -> b"; no
            // items gives an empty string.
            result.setLength(result.length() - 4);
        }
        return String.valueOf(result);
    }
}
