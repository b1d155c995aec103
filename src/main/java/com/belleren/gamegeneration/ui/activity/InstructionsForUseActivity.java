/*
 * Shows a static instructions page: the layout supplies the content, and initView only adds a
 * title bar with a back action. The data, event and click hooks are left empty.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

/**
 * @Description: 使用说明
 */
public class InstructionsForUseActivity extends MyBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructions_for_use;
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void initTitle() {
        TabTopView topView = new TabTopView(this);
        // The title size is parsed as a float from a string resource, so a non-numeric value would
        // throw NumberFormatException when the page opens.
        topView.setTitle("使用说明", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View view) {

    }
}
