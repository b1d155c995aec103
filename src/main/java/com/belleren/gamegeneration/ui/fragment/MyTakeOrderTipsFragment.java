/*
 * Holds the "tips" screen for an order the user took. It inflates fragment_my_take_order_tips,
 * leaves view and event setup empty, and in initData stores "orderNo" from the arguments when they
 * are present.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.belleren.gamegeneration.R;

/**
 * 我获取的订单中"提示"界面
 */
public class MyTakeOrderTipsFragment extends BaseFragment {
    private String orderNo;

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null){
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_take_order_tips;
    }
}
