/*
 * Formats strings for display: money amounts with two decimals, masked phone, ID card and QQ
 * numbers, URL encoding, and spannable text whose size or background changes at a fixed index or
 * at the first dot. Every method is static and stateless, and the three masking methods return an
 * empty string for empty input.
 */
package com.belleren.gamegeneration.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.widget.RoundedBackgroundSpan;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

public class StringFormatUtils {

    /**
     * double类型代码买卖价格或急价
     */
    public static String getDoubleFormatMoney(double price) {
        // The pattern always prints two decimals and at least one integer digit, using the default
        // locale's symbols: 3.456 gives "3.46" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(price);
    }

    /**
     * 格式化手机号
     */
    public static String getFormatPhoneNumber(String phoneNumber) {
        String formatNumber = "";
        if (!CommonUtil.isEmpty(phoneNumber)) {
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // becomes "138****5678"; input shorter than 7 characters throws
            // StringIndexOutOfBoundsException.
            formatNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        return formatNumber;
    }

    /**
     * 格式化身份证号
     */
    public static String getFormatIDCardNumber(String idcardNumber) {
        String formatNumber = "";
        if (!CommonUtil.isEmpty(idcardNumber)) {
            // Only the first and last characters survive, with exactly sixteen stars between them
            // whatever the length, so an 18-character number keeps its length while shorter ones
            // do not.
            formatNumber = idcardNumber.substring(0, 1) + "****************" + idcardNumber.substring(idcardNumber.length() - 1);
        }
        return formatNumber;
    }

    /**
     * 格式化QQ号
     */
    public static String getFormatQQNumber(String QQNumber) {
        String formatNumber = "";
        if (!CommonUtil.isEmpty(QQNumber)) {
            // Same shape as the ID mask but with four stars: "123456789" becomes "1****9".
            formatNumber = QQNumber.substring(0, 1) + "****" + QQNumber.substring(QQNumber.length() - 1);
        }
        return formatNumber;
    }


    /**
     * 修改 文字尺寸
     */
    public static SpannableString changTVsize(String str) {
        SpannableString msp = new SpannableString(str);
        // Only the text from the first dot to the end shrinks to 60%: "12.50" keeps "12" at full
        // size and draws ".50" smaller; without a dot the string comes back unstyled.
        if (str.contains(".")) {
            msp.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return msp;
    }

    /**
     * 为前四个字符设置背景颜色和字号
     */
    public static SpannableStringBuilder addBgForStart(Context context, String str, int role) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // A role other than 1, 2 or 3 keeps this blue default; the value passed on is a color
        // resource id, not a resolved color.
        int color = R.color.eyou_commonColor_text_blue;
        switch (role) {
            case 1:
                color = R.color.eyou_commonColor_text_blue;
                break;
            case 2:
                color = R.color.orange;
                break;
            case 3:
                color = R.color.eyou_commonColor_text_white;
                break;
        }
        // The range 0 to 4 needs at least four characters, or setSpan throws
        // IndexOutOfBoundsException; the inclusive end lets text inserted at index 4 join the
        // background span.
        spannableStringBuilder.setSpan(new RoundedBackgroundSpan(context, color), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(PixelConversionUtil.dip2px(context, 12)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters from index 4 on are drawn at 16dp, against 12dp for the first four.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(PixelConversionUtil.dip2px(context, 16)), 4, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }


    public static String urlEncode(String url) {
        if (TextUtils.isEmpty(url)) {

        }
        String encodeUrl = url;
        try {
            // Spaces become '+' and reserved characters are percent-encoded, so "a b&c" gives
            // "a+b%26c"; if encoding fails the original string is returned, and a null url makes
            // encode throw.
            encodeUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeUrl;
    }
}
