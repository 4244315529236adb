package com.lorrilio.lifes.talvolix.utils;

import android.content.Context;

import com.lorrilio.lifes.talvolix.HuiApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * A WeChat payment request whose fields (already signed by the server) are set one by one.
 */
public class WXPayUtils {

    private final PayReq mReq = new PayReq();

    /** Hands the signed request to WeChat; the result comes back through WXPayEntryActivity. */
    public boolean toWXPayNotSign(Context context) {
        return HuiApplication.getWxapi().sendReq(mReq);
    }

    public static class WXPayBuilder {
        private final WXPayUtils mUtils = new WXPayUtils();

        public WXPayBuilder setAppId(String v) { mUtils.mReq.appId = v; return this; }

        public WXPayBuilder setPartnerId(String v) { mUtils.mReq.partnerId = v; return this; }

        public WXPayBuilder setPrepayId(String v) { mUtils.mReq.prepayId = v; return this; }

        public WXPayBuilder setPackageValue(String v) { mUtils.mReq.packageValue = v; return this; }

        public WXPayBuilder setNonceStr(String v) { mUtils.mReq.nonceStr = v; return this; }

        public WXPayBuilder setTimeStamp(String v) { mUtils.mReq.timeStamp = v; return this; }

        public WXPayBuilder setSign(String v) { mUtils.mReq.sign = v; return this; }

        public WXPayUtils build() { return mUtils; }
    }
}
