/*
 * Shares a web page to QQ or WeChat friends through the Tencent SDKs. For QQ, callers take the
 * Tencent object from the lazily created static instance and pass it into shareQQ. shareQQ first
 * checks that a QQ client package is installed and shows a toast instead of sharing when none is.
 * WeChat sharing keeps no state between calls: shareWX builds its own API object on each call,
 * registers the app id and sends a web page message with the launcher icon as thumbnail.
 */
package com.belleren.gamegeneration.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.utils.wxutils.Util;

import java.util.List;

/**
 * @Description: 分享
 */
public class ShareUtils {
    /**
     * Created on the first getQQShareInstance call and then reused for the life of the process.
     */
    private static Tencent tencent;

    /**
     * 单例 获取qq分享对象
     */
    public static Tencent getQQShareInstance(Context context) {
        if (tencent == null) {
            // The application context is kept rather than the caller's, so any context may be
            // passed; the third argument is the file provider authority string handed to the SDK.
            tencent = Tencent.createInstance(CommonConstants.qq_share_id, context.getApplicationContext(), "com.belleren.gamegeneration.fileprovider");
        }
        return tencent;
    }

    /**
     * 判断qq应用是否存在
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 requests basic package info only, and only the package name is read from each
        // entry below.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                LogUtil.e("pn", pn);
                // Either package name counts, compared case-insensitively; the scan stops at the
                // first match, and a null or empty list gives false.
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 分享给QQ好友
     */
    public static void shareQQ(final Tencent tencent, Activity activity, String title, String summary, String targetUrl, String name) {
        // Without an installed client nothing is sent and the user only sees the install prompt
        // toast.
        if (isQQClientAvailable(activity)) {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            // Each text field falls back to an empty string when StringVerifyUtil.isEmpty reports
            // it empty, so a missing value is sent as "" rather than null.
            params.putString(QQShare.SHARE_TO_QQ_TITLE, StringVerifyUtil.isEmpty(title) ? "" : title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, StringVerifyUtil.isEmpty(summary) ? "" : summary);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, StringVerifyUtil.isEmpty(targetUrl) ? "" : targetUrl);
            // The preview image is a fixed remote URL, independent of the arguments.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "https://share-assets.example/android%2Fshare.png");
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, StringVerifyUtil.isEmpty(name) ? "" : name);
            // All three callbacks are empty, so success, error and cancel are not reported back to
            // the caller.
            tencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            Toast.makeText(activity, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享给微信好友
     */
    public static void shareWX(Context mContext, String webUrl, String title, String text) {
        // A new API object is created and registered on every call; the true flag asks the SDK to
        // check the app signature.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, CommonConstants.wx_share_id, true);
        wxapi.registerApp(CommonConstants.wx_share_id);
        WXWebpageObject wxWebPage = new WXWebpageObject();
        wxWebPage.webpageUrl = webUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebPage);
        wxMediaMessage.title = title;
        wxMediaMessage.description = text;
        // The launcher icon is decoded and converted to bytes to serve as the message thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        wxMediaMessage.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url";
        req.message = wxMediaMessage;
        // WXSceneSession sends to a single chat, that is a friend, rather than to the timeline or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }
}
