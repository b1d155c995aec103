package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;

/**
 * Stand-in for the QQ SDK's entry point (not served): shareToQQ hands the title, summary and
 * link to Android's ACTION_SEND.
 */
public class Tencent {
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /**
     * Unlike the QQ SDK, which shares through the QQ app, this opens Android's generic share
     * chooser and calls onComplete as soon as the chooser starts.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String summary = params.getString(QQShare.SHARE_TO_QQ_SUMMARY, "");
        String targetUrl = params.getString(QQShare.SHARE_TO_QQ_TARGET_URL, "");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE, ""));
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(targetUrl) ? summary : summary + "\n" + targetUrl);
        try {
            activity.startActivity(intent);
            if (listener != null) {
                listener.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "没有可分享的应用", e.getMessage()));
            }
        }
    }
}
