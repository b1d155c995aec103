/*
 * Shows an advertisement's detail in a WebView under a fixed title bar. The launching intent
 * supplies a type and a url extra; type 2 means the url extra holds HTML markup to render
 * directly, while any other type loads it as an address. The extras are read in initParams, before
 * initData uses them.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * 广告详情界面
 */
public class AdvertisementInfoActivity extends MyBaseActivity {
    private WebView webView;
    private int type;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement_info;
    }

    @Override
    public void initParams() {
        super.initParams();
        if (getIntent() != null) {
            // A missing type extra defaults to 0, which takes the load-as-address branch in
            // initData.
            type = getIntent().getIntExtra("type", 0);
            url = getIntent().getStringExtra("url");
        }
    }


    @Override
    public void initView(final Bundle savedInstanceState) {
        initTitle();
        webView = findViewById(R.id.wv_ad_content);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

        if (type == 2) {      //富文本
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            // With a null base URL the markup is rendered as given, and the text encoding is set
            // to utf-8 for that content.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            // Any type other than 2, including the default 0, loads the extra as a web address.
            webView.loadUrl(url);
        }

    }


    //初始化标题
    private void initTitle() {
        new TabTopView(this)
                .setTitle("详情",
                        Float.parseFloat(getResources().getString(R.string.top_center_font)),
                        getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {

    }


}
