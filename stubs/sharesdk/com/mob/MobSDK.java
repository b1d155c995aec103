package com.mob;

import android.content.Context;

/**
 * Stand-in for the share SDK's core (not served): holds the application context given to init.
 */
public class MobSDK {
    private static Context context;

    /**
     * 在Application.onCreate中调用
     */
    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
