/*
 * Lists recharge records and offers grouping helpers for month section headers. A row starts a new
 * group when its group name differs from the row above, so records sharing a group name must be
 * adjacent or that group gets several headers. getGroupName gives the header text with 月 appended.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.RechargeDetailsBean;

import java.util.List;

/**
 * 功能描述：充值记录列表适配器
 */
public class RechargeRecordListAdapter extends BaseQuickAdapter<RechargeDetailsBean, BaseViewHolder> {

    public RechargeRecordListAdapter(int layoutResId, List<RechargeDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDetailsBean item) {
        helper.setText(R.id.tv_fund_details_item_week, TimeDateUtil.getWeek(item.getCreateTime()));
        helper.setText(R.id.tv_fund_details_item_date, TimeDateUtil.long2String(item.getCreateTime(), "MM-dd"));
        helper.setText(R.id.tv_fund_details_item_type, TimeDateUtil.getWeek(item.getCreateTime()));
        helper.setText(R.id.tv_fund_details_item_amount, item.getRechargeAmount());
        helper.setText(R.id.tv_fund_details_item_directions, "充值");


    }

    /**
     * 判断当前item是否是头文件
     */
    public boolean isItemHeader(int position) {

        // The first row always starts a group.
        if (position == 0) {
            return true;
        } else if (getData().size() == 1) {
            return true;
        } else {
            // Compares with the row above. For example, group names 3, 3, 4 give headers at
            // positions 0 and 2.
            String currentName = getData().get(position - 1).getGroupName();
            String nextName = getData().get(position).getGroupName();
            return !currentName.equals(nextName);
        }
    }

    /**
     * 返回分组名（月份）
     */
    public String getGroupName(int position) {

        // For example, a group name of 5 gives 5月.
        return getData().get(position).getGroupName() + "月";
    }
}
