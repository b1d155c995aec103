/*
 * Shows the withdrawal fee explanation from its layout, under a titled bar with a back button and
 * the shared status bar colour. initData, initEvent and onClick are empty, so the screen loads no
 * data and handles no clicks of its own.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * @Description:提现手续费说明
 */

public class WithdrawalFeeDescriptionActivity extends MyBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_fee_description;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setStatusBar() {
        // Uses the same status bar colour as the other withdrawal screens.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

    }

    private void initTitle() {
        new TabTopView(this).setTitle("提现手续费说明", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {

    }
}
