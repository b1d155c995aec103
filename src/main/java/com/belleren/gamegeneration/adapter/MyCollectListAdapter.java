/*
 * Binds favorited orders to rows. convert builds a tagged title from the order's channel, type and
 * status, dims rows whose status is not 2, and fills game, amount, deposit and time-limit text.
 * The unfavorite button is registered as a child click, so the list's item-child click listener
 * receives taps on it.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.utils.StringFormatUtils;

import java.util.List;

/**
 *  封装订单收藏列表适配器
 */
public class MyCollectListAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public MyCollectListAdapter(int layoutResId, @Nullable List<OrderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        int orderEyyectiveType;//订单标签样式
        String orderEyyectiveTitle;//订单标签文字
        // Channel 3 is tagged private (私有) with tag style 2. Other channels go by order type: type
        // 1 is public (公共) with style 1, and any other type is play-companion (陪玩) with style 2.
        if(item.getOrderChannel() == 3){//私有订单
            orderEyyectiveTitle=" 私有 ";
            orderEyyectiveType=2;
        }else{//公共订单/陪玩订单
            if(item.getOrderType()== 1){//公共订单
                orderEyyectiveTitle=" 公共 ";
                orderEyyectiveType=1;
            }else{//陪玩订单
                orderEyyectiveTitle=" 陪玩 ";
                orderEyyectiveType=2;
            }
        }
        //状态不为2的订单统一使用样式3
        int orderTitleStyle=item.getOrderStatus()==2?orderEyyectiveType:3;
        //拼接订单标题

        String orderDetails=orderEyyectiveTitle+"  "+item.getTitle();
        helper.setText(R.id.tv_my_collect_list_item_order_title, StringFormatUtils.addBgForStart(mContext,orderDetails,orderTitleStyle));
        // Status 2 gets the normal item background and a hidden overlay flag. Any other status
        // greys the row with a translucent color and shows the flag, which matches the style-3
        // title.
        if(item.getOrderStatus()==2){
            helper.setBackgroundColor(R.id.ll_my_collect_list_item,mContext.getResources().getColor(R.color.eyou_common_item_background));
            //隐藏蒙层
            helper.setVisible(R.id.iv_my_collect_list_item_order_status_flag,false);
        }else{
            helper.setBackgroundColor(R.id.ll_my_collect_list_item,mContext.getResources().getColor(R.color.eyou_translucent_gary_color));
            helper.setVisible(R.id.iv_my_collect_list_item_order_status_flag,true);
        }
        helper.setText(R.id.tv_my_collect_list_item_game_dateils,item.getGameName()+" | "+item.getSysName()+" | "+item.getDistrictName());
        // The amount is turned into a string before StringFormatUtils.changTVsize formats it for
        // display.
        helper.setText(R.id.tv_my_collect_list_item_order_amount,StringFormatUtils.changTVsize(String.valueOf(item.getDlAmount())));
        // The deposit text shows the safety deposit first, then a slash, then the efficiency
        // deposit.
        helper.setText(R.id.tv_my_collect_list_item_security_deposit,"保证金："+item.getSafeAssureAmount()+"/"+item.getEfficiencyAssureAmount());
        helper.setText(R.id.tv_my_collect_list_item_time_limit,"时限："+item.getTimeLimit());
        helper.setText(R.id.tv_my_collect_list_item_collect,"取消收藏");
        helper.addOnClickListener(R.id.tv_my_collect_list_item_collect);

    }
}
