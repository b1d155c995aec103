/*
 * Shows the orders on another user's detail page, with one OrderDetailsBean per row. convert sets
 * the title, the game/system/district line, a status-dependent time line and the amount. The time
 * line has three forms. Statuses 1 and 2 show the create time. Statuses 3, 4, 6, 8, 10 and 11 show
 * remaining hours. Statuses 5, 7 and 9, and any unlisted code, show the completion time.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.OrderDetailsBean;

import java.util.List;

public class OtherUsersDetailsOrderListAdapter extends BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> {
    public OtherUsersDetailsOrderListAdapter(int layoutResId, List<OrderDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        // Game info joins three names with " | ", so game "G", system "S" and district "D" give "G
        // | S | D".
        helper.setText(R.id.tv_order_details_order_title, item.getTitle());
        helper.setText(R.id.tv_order_details_order_game_info, item.getGameName() + " | " + item.getSysName() + " | " + item.getDistrictName());
        // Every path sets the time view, including the final else, so a recycled row never keeps
        // an earlier order's time. Dates use the yyyy-MM-dd HH:mm:ss pattern, and remaining time
        // is appended with an hours suffix, so a remainTime of 3 gives "剩余时间：3小时".
        if (item.getOrderStatus() == 1) {
            helper.setText(R.id.tv_order_details_complete_time, "发布时间：" + TimeDateUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 2) {
            helper.setText(R.id.tv_order_details_complete_time, "发布时间：" + TimeDateUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 3) {
            helper.setText(R.id.tv_order_details_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 4) {
            helper.setText(R.id.tv_order_details_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_order_details_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_order_details_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 7) {
            helper.setText(R.id.tv_order_details_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 8) {
            helper.setText(R.id.tv_order_details_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 9) {
            helper.setText(R.id.tv_order_details_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 10) {
            helper.setText(R.id.tv_order_details_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 11) {
            helper.setText(R.id.tv_order_details_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else {
            helper.setText(R.id.tv_order_details_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        // Unlike the other order lists, the amount is shown as a plain string with no changTVsize
        // formatting.
        helper.setText(R.id.tv_order_details_order_amount, item.getDlAmount() + "");
    }

}
