/*
 * Shows the user's cash coupons in a vertical list inside a refresh layout. The list is built in
 * initParams and then passed to the adapter in initView, so the adapter shows whatever items
 * initParams added.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyCashCouponListAdapter;
import com.belleren.gamegeneration.bean.MyCashCouponItemBean;

import java.util.ArrayList;
import java.util.List;

public class MyCashCouponFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView rvMyCashCouponList;

    private List<MyCashCouponItemBean> mDatas;

    private TextView tvMyCashCouponNotMore;

    private MyCashCouponListAdapter mAdapter;

    @Override
    public void initParams() {
        super.initParams();
        mDatas = new ArrayList<>();
        // Adds three default-constructed coupon items, so the list shows three rows.
        for (int i = 0; i < 3; i++) {
            mDatas.add(new MyCashCouponItemBean());
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Load-more is turned off and the layout is marked as having no more data, so the footer
        // shows the end-of-list state and follows the last item instead of loading another page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.finishLoadMoreWithNoMoreData();

        rvMyCashCouponList = view.findViewById(R.id.rv_my_cash_coupon_list);
        rvMyCashCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the mDatas list itself, so items added to that list later appear
        // after the adapter is notified.
        mAdapter = new MyCashCouponListAdapter(R.layout.item_my_cash_coupon_list, mDatas);
        rvMyCashCouponList.setAdapter(mAdapter);

        tvMyCashCouponNotMore = view.findViewById(R.id.tv_my_cash_coupon_not_more);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_cash_coupon;
    }

    @Override
    public void initEvent() {

    }
}
