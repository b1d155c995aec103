/*
 * Copies the resultStatus, result and memo entries of a raw Alipay result map into fields that are
 * read through getters.
 */
package com.belleren.gamegeneration.helper;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    /**
     * Compare as a string, for example "9000".equals(getResultStatus()), because the value is
     * never parsed to a number.
     */
    private String resultStatus;//结果码，9000为成功
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
