/*
 * Holds the running Application in a static field from onCreate on, so code without a Context can
 * reach the app context. Subclasses supply the Retrofit base URL.
 */
package com.briladex.vic.baselibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Application基类，app的Application继承它并给出接口地址
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Dereferences instance, so calling this before onCreate has run throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    /**
     * Retrofit的baseUrl
     */
    public abstract String getBaseUrl();
}
