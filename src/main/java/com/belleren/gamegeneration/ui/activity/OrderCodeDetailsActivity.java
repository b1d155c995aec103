/*
 * Shows an order-code details page with a transparent title bar that has only a back button and an
 * action icon. The icon opens OrderCodeEditActivity; every other lifecycle hook is empty, and the
 * rest of the page comes from the layout.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class OrderCodeDetailsActivity extends MyBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_code_details;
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
        // No title is set here, unlike the sibling pages. Because each call returns the view, the
        // action listener can be attached after setBack.
        tabTopView
                .setActionImg(R.mipmap.icon_accept_set)
                .setBackgroundResource(R.color.eyou_transparent_color)
                .setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(OrderCodeEditActivity.class);
                    }
                });
    }
}
