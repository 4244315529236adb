package com.lorrilio.lifes.talvolix.alipay;

import java.util.Map;

/**
 * Result map of the Alipay SDK's PayTask.payV2 ("9000" success, "6001" cancelled).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
