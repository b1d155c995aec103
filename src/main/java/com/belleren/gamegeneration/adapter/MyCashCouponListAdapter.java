/*
 * Gives a layout and a list of MyCashCouponItemBean to BaseQuickAdapter. convert writes nothing,
 * so every row shows its inflated layout unchanged.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.bean.MyCashCouponItemBean;

import java.util.List;

/**
 *  我的优惠卷列表适配器
 */
public class MyCashCouponListAdapter extends BaseQuickAdapter<MyCashCouponItemBean, BaseViewHolder> {

    public MyCashCouponListAdapter(int layoutResId, @Nullable List<MyCashCouponItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCashCouponItemBean item) {


    }
}
