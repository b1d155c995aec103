/*
 * Binds order search results into a card. The card shows a type label prefixed to the title, game,
 * server and region text, price, two assure amounts, time limit, publisher, a relation tag and an
 * open or closed look. Every branch sets both visibility and text, and both background and flag.
 * Rows are recycled, so this keeps one order's state from showing on another.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.utils.StringFormatUtils;

import java.util.List;

/**
 * 功能描述：抢接单详情列表适配器
 */
public class SearchOrderListAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public SearchOrderListAdapter(int layoutResId, List<OrderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        //orderChannel为3是私有；否则orderType为1是公共，其他为陪玩
        String typeName = "";
        // code picks the label style passed to StringFormatUtils.addBgForStart. Only the public
        // label uses 1, while private and companion labels use 2.
        int code = 2;
        // Channel 3 wins over order type, so channel 3 with order type 1 is still labelled 私有, not
        // 公共.
        if (item.getOrderChannel() == 3) {
            typeName = " 私有 ";
            code = 2;
        } else {
            if (item.getOrderType() == 1) {
                typeName = " 公共 ";
                code = 1;
            } else {
                typeName = " 陪玩 ";
                code = 2;
            }
        }
        // The padded label is placed before the title so it sits at the start of the string handed
        // to addBgForStart.
        String allName = typeName + "  " + item.getTitle();
        helper.setText(R.id.tv_take_order_list_item_name, StringFormatUtils.addBgForStart(mContext, allName, code));
        helper.setText(R.id.tv_take_order_list_item_game_info, item.getGameName() + " | " + item.getSysName() + " | " + item.getDistrictName());
        helper.setText(R.id.tv_take_order_list_item_amount, "￥" + item.getDlAmount());
        // The two assure amounts are joined by a slash after the 保证金 prefix.
        helper.setText(R.id.tv_take_order_list_item_security_deposit, "保证金：" + item.getSafeAssureAmount() + "/" + item.getEfficiencyAssureAmount());
        helper.setText(R.id.tv_take_order_list_item_time_limit, "时限：" + item.getTimeLimit());
        helper.setText(R.id.tv_take_order_list_item_promulgator, item.getNickName());

        // Concern flag 2 tags the row as followed, 1 hides the tag with empty text, and any other
        // value tags it as published by the user.
        if (item.getConcernFlag() == 2) {
            helper.setVisible(R.id.tv_take_order_list_item_my_follow, true);
            helper.setText(R.id.tv_take_order_list_item_my_follow, "我关注的");
        } else if (item.getConcernFlag() == 1) {
            helper.setVisible(R.id.tv_take_order_list_item_my_follow, false);
            helper.setText(R.id.tv_take_order_list_item_my_follow, "");
        } else {
            helper.setVisible(R.id.tv_take_order_list_item_my_follow, true);
            helper.setText(R.id.tv_take_order_list_item_my_follow, "我发布的");
        }


        // Only status 2 counts as open. Every other status gets the translucent background and
        // shows the status flag.
        if (item.getOrderStatus() == 2) {//订单未过期 未接单
            helper.setBackgroundColor(R.id.ll_take_order_list_item, mContext.getResources().getColor(R.color.eyou_common_item_background));
            helper.setVisible(R.id.iv_take_order_list_item_order_status_flag, false);
        } else {//订单过期 已接单
            helper.setBackgroundColor(R.id.ll_take_order_list_item, mContext.getResources().getColor(R.color.eyou_translucent_gary_color));
            helper.setVisible(R.id.iv_take_order_list_item_order_status_flag, true);
        }
    }
}
