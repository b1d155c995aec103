/*
 * Shows one agreement page in a WebView, chosen by the integer "type" extra of the launching
 * intent. initParams maps that type to a title and a page address. initView builds the top bar
 * with that title, and initData configures the WebView and loads the address. onDestroy tears the
 * WebView down before the activity goes.
 */
package com.belleren.gamegeneration.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * 公共页
 * 隐私 服务 等协议
 */

public class ProtocolActivity extends MyBaseActivity {

    /**
     * Kept as a field so onDestroy can release it; it is set to null there, and the null check
     * keeps the release from running twice.
     */
    private WebView webView;
    private String title = "协议内容";
    private String contentUrl = "";


    @Override
    public void initParams() {
        super.initParams();

        // A missing extra reads as 0. A type of 0, or any value outside 1 to 4, keeps the default
        // title and the empty contentUrl. Types 1, 2 and 4 load the same page and differ only in
        // their title.
        int type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            title = "发单者协议";
            contentUrl = "https://app.example/docs/fwxy.html";
        } else if (type == 2) {
            title = "接单者协议";
            contentUrl = "https://app.example/docs/fwxy.html";
        } else if (type == 3) {
            title = "隐私协议";
            contentUrl = "https://app.example/docs/ysxy.html";
        } else if (type == 4) {
            title = "服务协议";
            contentUrl = "https://app.example/docs/fwxy.html";
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initTitle reads the title field, so it depends on initParams having set it already.
        initTitle();

        webView = findViewById(R.id.wv_protocol_content);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(ProtocolActivity.this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The client is installed before loadUrl so that certificate errors on the first load
        // reach onReceivedSslError, where cancel stops the load instead of letting it go on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    handler.cancel();//证书无效时取消加载
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webView.loadUrl(contentUrl);
    }

    private void initTitle() {

        //顶部标题栏
        TabTopView tabTopView = new TabTopView(ProtocolActivity.this);

        tabTopView.setTitle(title, Float
                        .parseFloat(getResources().getString(
                                R.string.top_center_font)),
                getResources().getColor(
                        R.color.common_top_view_title_text_color))
                .setBack();
    }


    @Override
    protected void onDestroy() {

        if (webView != null) {
            // Loads empty content and clears history first, then detaches the view from its parent
            // before destroy. This releases the WebView while the activity is still alive, ahead
            // of super.onDestroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void onClick(View v) {

    }
}
