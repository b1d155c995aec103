/*
 * Sets up the high-price order list screen: a title bar with a back action, two radio buttons and
 * a refresh layout wrapping a RecyclerView, all looked up in initView. No adapter, data or
 * listeners are attached, so the list stays empty and taps do nothing.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * @Description: 高价订单集合：高价订单列表
 */
public class HighPriceOrderCollectionActivity extends MyBaseActivity {

    /**
     * Both radio buttons and the list views are only looked up; nothing reads or changes them
     * afterwards.
     */
    private RadioButton rbHighPriceOrderYingxiong;//英雄订单
    private RadioButton rbHighPriceOrderWangzhe;//王者订单
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvHighPriceOrderList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_price_order_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        rbHighPriceOrderYingxiong = findViewById(R.id.rb_high_price_order_yingxiong);
        rbHighPriceOrderWangzhe = findViewById(R.id.rb_high_price_order_wangzhe);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvHighPriceOrderList = findViewById(R.id.rv_high_price_order_list);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void initTitle() {
        TabTopView topView = new TabTopView(this);
        // The title size comes from a string resource parsed as a float, so a non-numeric value
        // would throw NumberFormatException when the screen opens.
        topView.setTitle("高价订单集合", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View view) {

    }
}
