/*
 * Binds withdrawal records to list rows and answers grouping questions for a sectioned list.
 * convert fills the weekday, month-day date, amount and a fixed direction label. isItemHeader
 * marks where a new group begins, and getGroupName gives that group's label with a month suffix.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.WithdrawalDetailsBean;

import java.util.List;

/**
 * 提现记录列表adapter
 */

public class WithdrawalDetailsListAdapter extends BaseQuickAdapter<WithdrawalDetailsBean, BaseViewHolder> {

    public WithdrawalDetailsListAdapter(int layoutResId, List<WithdrawalDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalDetailsBean item) {

        helper.setText(R.id.tv_fund_details_item_week, TimeDateUtil.getWeek(item.getCreateTime()));
        // The date shows only month and day of the creation time.
        helper.setText(R.id.tv_fund_details_item_date, TimeDateUtil.long2String(item.getCreateTime(), "MM-dd"));
        helper.setText(R.id.tv_fund_details_item_type, TimeDateUtil.getWeek(item.getCreateTime()));
        helper.setText(R.id.tv_fund_details_item_amount, item.getCashOutAmount());
        helper.setText(R.id.tv_fund_details_item_directions, "提现");

    }
    /**
     * True at position 0, whenever the list holds exactly one item, or when the group name differs
     * from the previous row's; e.g. groups A, A, B give headers at positions 0 and 2.
     */
    public boolean isItemHeader(int position) {
        if (position == 0){
            return true;
        }else if (getData().size() == 1){
            return true;
        }

        return !getData().get(position - 1).getGroupName().equals(getData().get(position).getGroupName());
    }

    public String getGroupName(int position) {
        // Appends the month character to the stored group name for the header text.
        return getData().get(position).getGroupName()+"月";
    }



}
