package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.PreferenceUtil;

import java.util.Map;

/**
 * Entry screen that decides where the app opens. When it is launched with a link, it registers a
 * JMLink callback and then routes the link's URI. The callback opens MainActivity with every link
 * parameter copied into the intent extras. Without a link, it waits 800 ms and then reads stored
 * preferences. It goes to MainActivity when the welcome screen has already been seen for this app
 * version, and to WelcomeActivity otherwise. Each path closes this activity after starting the
 * next one.
 */
public class SplashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            // The callback is registered before routerV2 is called, so the routing result has a
            // handler ready to receive it.
            JMLinkAPI.getInstance().register(new JMLinkResponse() {
                @Override
                public void response(JMLinkResponseObj jmLinkResponseObj) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // Clears activities above an existing MainActivity and allows starting in a
                    // new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Each link parameter becomes a string extra under the same key.
                    for (Map.Entry<String, String> entry : jmLinkResponseObj.paramMap.entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                    startActivity(intent);
                    // Passing 0 for both animations removes the transition animation.
                    overridePendingTransition(0, 0);
                    finish();
                }
            });
            Uri uri = getIntent().getData();
            JMLinkAPI.getInstance().routerV2(uri);
        } else {
            // The Handler is created on the main thread here, so initParams runs on the UI thread
            // after the delay.
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initParams();
                        }
                    }, 800);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // Routes a link that arrives at an already running instance, using the callback registered
        // in onCreate.
        JMLinkAPI.getInstance().routerV2(uri);
    }

    private void initParams() {
        // Defaults to true when nothing is stored, so a fresh install is treated as a first
        // launch.
        boolean first= (boolean) PreferenceUtil.get("welcomeFirst",true);
        // The casts expect the stored values to be a boolean and a String.
        String welcomeVersion= (String) PreferenceUtil.get("welcomeVersion","");
        String appVersionName= APPUtil.getAppVersionName(this);
        //非首次启动且版本未变
        if (!first && welcomeVersion.equals(appVersionName)) {
            goMainPager();
        } else {
            goWelcomePage();
        }
    }

    private void goMainPager() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 首次启动或版本变化
     */
    private void goWelcomePage() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
