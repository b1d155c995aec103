/*
 * Gives a layout and a list of LeaderboardListItemBean to BaseQuickAdapter for the income list.
 * convert sets no views, so rows show their inflated layout as is.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.bean.LeaderboardListItemBean;

import java.util.List;

/**
 *  订单收益列表适配器
 */
public class MyOrderIncomeListAdapter extends BaseQuickAdapter<LeaderboardListItemBean, BaseViewHolder> {

    public MyOrderIncomeListAdapter(int layoutResId, @Nullable List<LeaderboardListItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderboardListItemBean item) {


    }
}
