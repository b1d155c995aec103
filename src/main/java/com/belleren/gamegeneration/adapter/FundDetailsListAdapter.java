/*
 * Binds fund-flow records to rows and supplies month grouping for them. convert fills the weekday,
 * MM-dd date, amount and the record's remark as its direction text from each FundDetailsBean.
 * isItemHeader and getGroupName read the data list by position, so a caller can place month
 * headings and label them.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.FundDetailsBean;

import java.util.List;

/**
 *  资金列表适配器
 */
public class FundDetailsListAdapter extends BaseQuickAdapter<FundDetailsBean, BaseViewHolder> {
    public FundDetailsListAdapter(int layoutResId, @Nullable List<FundDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundDetailsBean item) {

        helper.setText(R.id.tv_fund_details_item_week,TimeDateUtil.getWeek(item.getCreateTime()));
        helper.setText(R.id.tv_fund_details_item_date,TimeDateUtil.long2String(item.getCreateTime(),"MM-dd"));
        helper.setText(R.id.tv_fund_details_item_type,TimeDateUtil.getWeek(item.getCreateTime()));
        helper.setText(R.id.tv_fund_details_item_amount,item.getDatailAmount());
        helper.setText(R.id.tv_fund_details_item_directions,item.getRemark());
    }
    /**
     * A row is a header when it is first, when the list has a single item, or when its group name
     * differs from the previous row. For example, names 5, 5, 6, 6 mark positions 0 and 2 as
     * headers.
     */
    public boolean isItemHeader(int position) {

        if(position == 0){
            return true;
        }
        if(getData().size()==1){
            return true;
        }
        if(!getData().get(position-1).getGroupName().equals(getData().get(position).getGroupName())){
            return true;
        }
        return false;
    }
    public String getGroupName(int position){
        // Returns the group name plus 月, so group 6 reads 6月.
        return getData().get(position).getGroupName()+"月";
    }
}
