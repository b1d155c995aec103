/*
 * Shows a fixed tips layout and, in initData, reads an optional orderNo argument into a field.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.belleren.gamegeneration.R;

public class MyPublishOrderTipsFragment extends BaseFragment {
    private String orderNo;//订单号
    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, orderNo stays null.
        if(getArguments()!=null){
            orderNo = getArguments().getString("orderNo");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_order_tips;
    }
}
