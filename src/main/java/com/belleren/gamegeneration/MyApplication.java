/*
 * Application subclass that runs the base library's setup, starts the share and update SDKs, and
 * gives the base library its API base URL.
 */
package com.belleren.gamegeneration;

import android.content.Context;

import com.belleren.gamegeneration.net.UrlConfig;
import com.briladex.vic.baselibrary.base.BaseApplication;
import com.mob.MobSDK;

import update.UpdateAppUtils;

/**
 * 应用的Application
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Base setup runs first, so both SDKs are started only after it.
        super.onCreate();
        // 分享和更新SDK初始化
        MobSDK.init(this);
        UpdateAppUtils.init(this);
    }

    /**
     * 全局Context(应用的ApplicationContext)
     */
    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    /**
     * 接口地址：系统属性 gamegeneration.baseUrl 可指向别的服务(如本地的服务替身)，没有时用 UrlConfig.baseUrl
     */
    @Override
    public String getBaseUrl() {
        return System.getProperty("gamegeneration.baseUrl", UrlConfig.baseUrl);
    }
}
