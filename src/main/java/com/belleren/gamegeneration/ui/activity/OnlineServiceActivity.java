/*
 * Shows a page with an online-service title bar. Its action button, labelled "人工客服", hides its
 * hint and renames the title to "人工客服" when tapped; the remaining lifecycle hooks are empty.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class OnlineServiceActivity extends MyBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_service;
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
        // The view is final because the action listener calls back into this same instance to
        // change its own title.
        final TabTopView tabTopView = new TabTopView(this);
        tabTopView
                .setTitle("在线客服", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_right_kefu)
                .setActionText("人工客服",11,getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the action only changes this title bar; it starts no activity
                        // and makes no request.
                        tabTopView.setActionHint();
                        tabTopView.changeTitle("人工客服");
                    }
                })
                .setBack();
    }

}
