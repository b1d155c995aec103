/*
 * Shows an order-code editing page, opened from OrderCodeDetailsActivity's action icon. It sets
 * only the status bar color and a title bar with the title "设置" and a back button; every other
 * lifecycle hook is empty.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class OrderCodeEditActivity extends MyBaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_code_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        // This title bar has no action image or listener, so back is its only control.
        tabTopView
                .setTitle("设置", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }
}
