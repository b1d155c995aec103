/*
 * Shows the smart customer service screen. Most of its setup is the title bar: a centred title, a
 * back control, and a right-hand action with an icon and the text "人工客服". Tapping the action only
 * shows a short toast with that text. There are no event, data or click handlers, so the rest of
 * the screen comes only from its layout.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class SmartCustomerServiceActivity extends MyBaseActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    private void initTitle() {
        TabTopView view = new TabTopView(this);
        //设置中间的标题
        view.setTitle("智能客服", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                //设置右边图片、文字和点击事件
                .setActionImg(R.mipmap.icon_menu_2)
                .setActionText("人工客服",
                        Float.parseFloat(getResources().getString(R.string.top_center_font1)),
                        getResources().getColor(R.color.gray_8f))
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(instences, "人工客服", Toast.LENGTH_SHORT).show();
                    }
                })
                .setBack();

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
    public int getLayoutId() {
        return R.layout.activity_smart_customer_service;
    }
}
