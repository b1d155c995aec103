/*
 * Gives a layout and a list of LeaderboardListItemBean to BaseQuickAdapter. convert sets no views,
 * so every row shows its layout exactly as inflated.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.bean.LeaderboardListItemBean;

import java.util.List;

/**
 * 榜单列表适配器
 */
public class LeaderboardListAdapter extends BaseQuickAdapter<LeaderboardListItemBean, BaseViewHolder> {

    public LeaderboardListAdapter(int layoutResId, @Nullable List<LeaderboardListItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderboardListItemBean item) {


    }
}
