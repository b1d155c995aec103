/*
 * Lists order filter menu entries and puts each MyOrderFilterMenuItemBean's title into the row's
 * type text view.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MyOrderFilterMenuItemBean;

import java.util.List;

/**
 *  订单筛选列表适配器
 */
public class MyOrderFilterMenuListAdapter extends BaseQuickAdapter<MyOrderFilterMenuItemBean, BaseViewHolder> {

    /**
     * The given layout must hold tv_my_order_filter_menu_type, because every bound row writes its
     * title there.
     */
    public MyOrderFilterMenuListAdapter(int layoutResId, @Nullable List<MyOrderFilterMenuItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderFilterMenuItemBean item) {
        helper.setText(R.id.tv_my_order_filter_menu_type,item.getTitle());
    }
}
