/*
 * Builds the unsigned order string for an Alipay app payment. It puts a JSON biz_content with the
 * amount, title, body and order number together with fixed request fields and the current time.
 * These are then joined as key=value pairs separated by &, with each value URL-encoded.
 */
package com.belleren.gamegeneration.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝支付辅助类
 */
public class ALiPayHelper {

    //支付宝开放平台的应用id(占位)
    private static final String ALI_APP_ID = "ali_app_id_here";

    /**
     * 拼接支付宝App支付的订单信息(PayTask.payV2的参数)，不含签名
     *
     * @param subject     商品标题
     * @param body        商品描述
     * @param totalAmount 金额(元)
     * @param outTradeNo  商户订单号
     */
    public static String getOrderInfo(String subject, String body, double totalAmount, String outTradeNo) {
        // Locale.US makes the amount use a decimal point and two places. For example, 12.5 gives
        // 12.50 and 3 gives 3.00.
        String bizContent = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                + ",\"total_amount\":\"" + String.format(Locale.US, "%.2f", totalAmount) + "\""
                + ",\"subject\":\"" + subject + "\""
                + ",\"body\":\"" + body + "\""
                + ",\"out_trade_no\":\"" + outTradeNo + "\"}";
        // LinkedHashMap keeps insertion order, so the pairs come out in exactly this order, which
        // is alphabetical by key.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", ALI_APP_ID);
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // SimpleDateFormat uses the device's default time zone here.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Adds the & only before the second and later pairs, so the string never starts or
            // ends with one.
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Only values are encoded. For example, the space in the timestamp becomes + and each
            // colon becomes %3A.
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch should not run; if it did, the raw value
            // would be returned.
            return value;
        }
    }
}
