/*
 * Sets up the coupon center screen by finding its refresh layout and list, with both
 * pull-to-refresh and load-more switched off. No adapter or listeners are attached here.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belleren.gamegeneration.R;

public class CouponCenterFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvCouponCenterList;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_center;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // With both gestures off, dragging the list never starts a refresh or a load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rvCouponCenterList = rootView.findViewById(R.id.rv_coupon_center_list);



    }

    @Override
    public void initEvent() {

    }
}
