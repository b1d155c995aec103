/*
 * Shows a fixed title with a back button over the activity_training_level layout. initEvent,
 * initData and onClick are empty, so the screen loads no data and reacts to no taps.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class TrainingLevelActivity extends MyBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_training_level;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    private void initTitle() {
        // The title font size comes from a string resource parsed as a float, so that resource
        // must hold a numeric string.
        new TabTopView(this).setTitle("代练等级", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {

    }
}
