/*
 * Builds each row of the list of orders the current user has published, binding one OrderInfoBean
 * onto the row views held by a BaseViewHolder. BaseQuickAdapter calls convert once per bound row.
 * It first builds a tagged title, then picks the status text, time line and shelf button state
 * from the order status code. It then fills in the game info, the amount and an optional money
 * breakdown. Last, it registers three child views for click events so the hosting screen can react
 * through the adapter's item-child click listener.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.utils.StringFormatUtils;

import java.util.List;

public class MyPublishedOrderListAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    /**
     * The layout resource is inflated for every row, and the list is the data the adapter
     * displays.
     */
    public MyPublishedOrderListAdapter(int layoutResId, List<OrderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // The label and its background code depend only on channel and type. Channel 3 wins over
        // any order type. Otherwise type 1 gets code 1, and every other type gets code 2.
        String preStr = "";
        int backColor = 2;
        if (item.getOrderChannel() == 3) {
            preStr = " 私有 ";
            backColor = 2;
        } else {
            if (item.getOrderType() == 1) {
                preStr = " 公共 ";
                backColor = 1;
            } else {
                preStr = " 陪玩 ";
                backColor = 2;
            }
        }
        // For example, channel 3 with title "X" gives " 私有 " + "  " + "X". The leading label is
        // the part that addBgForStart receives along with the background code.
        String titleStr = preStr + "  " + item.getTitle();
        helper.setText(R.id.tv_my_publish_order_title, StringFormatUtils.addBgForStart(mContext, titleStr, backColor));
        // Status codes 1 to 11 each set a status label and one time line. Codes 1 and 2 show the
        // create time, and 5, 7 and 9 show the complete time, both formatted as yyyy-MM-dd
        // HH:mm:ss. The rest show remaining hours, so a remainTime of 12 yields "剩余时间：12小时".
        if (item.getOrderStatus() == 1) {
            helper.setText(R.id.tv_my_publish_order_status, "已下架");
            helper.setText(R.id.tv_my_publish_complete_time, "发布时间：" + TimeDateUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // Only statuses 1 and 2 show the shelf button, with a different caption for each.
            // Every other branch, including the final else, sets it GONE. Because rows are
            // recycled, each branch has to set the button's visibility explicitly, or a row could
            // keep the button from a previously bound order.
            helper.setVisible(R.id.tv_my_publish_shelf, true);
            helper.setText(R.id.tv_my_publish_shelf, "上架");
        } else if (item.getOrderStatus() == 2) {
            helper.setText(R.id.tv_my_publish_order_status, "未接手");
            helper.setText(R.id.tv_my_publish_complete_time, "发布时间：" + TimeDateUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.setVisible(R.id.tv_my_publish_shelf, true);
            helper.setText(R.id.tv_my_publish_shelf, "下架");
        } else if (item.getOrderStatus() == 3) {
            helper.setText(R.id.tv_my_publish_order_status, "代练中");
            helper.setText(R.id.tv_my_publish_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 4) {
            helper.setText(R.id.tv_my_publish_order_status, "验收中");
            helper.setText(R.id.tv_my_publish_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_my_publish_order_status, "已验收");
            helper.setText(R.id.tv_my_publish_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_my_publish_order_status, "仲裁中");
            helper.setText(R.id.tv_my_publish_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 7) {
            helper.setText(R.id.tv_my_publish_order_status, "仲裁完成");
            helper.setText(R.id.tv_my_publish_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 8) {
            helper.setText(R.id.tv_my_publish_order_status, "申请撤销中");
            helper.setText(R.id.tv_my_publish_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 9) {
            helper.setText(R.id.tv_my_publish_order_status, "已取消");
            helper.setText(R.id.tv_my_publish_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 10) {
            helper.setText(R.id.tv_my_publish_order_status, "订单异常");
            helper.setText(R.id.tv_my_publish_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else if (item.getOrderStatus() == 11) {
            helper.setText(R.id.tv_my_publish_order_status, "已锁定");
            helper.setText(R.id.tv_my_publish_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
            helper.setGone(R.id.tv_my_publish_shelf, false);
        } else {
            helper.setGone(R.id.tv_my_publish_shelf, false);
        }
        helper.setText(R.id.tv_my_publish_order_game_info, item.getGameName() + " | " + item.getSysName() + " | " + item.getDistrictName());
        // The amount becomes a string through concatenation with an empty string before
        // changTVsize formats it.
        helper.setText(R.id.tv_my_publish_order_amount, StringFormatUtils.changTVsize(item.getDlAmount() + ""));
        // The breakdown block appears only for status 10, which shows the cancel-arbitration
        // result, and for 7 or 9, which show the safe and efficiency assure amounts as spent and
        // received. Every other status sets it GONE so recycled rows do not keep stale text.
        if (item.getOrderStatus() == 10) {
            helper.setText(R.id.tv_my_publish_order_amount_bearkdown, item.getCancelArbitrateResult());
            helper.setGone(R.id.ll_my_publish_order_amount_bearkdown, true);
        } else if (item.getOrderStatus() == 7 || item.getOrderStatus() == 9) {
            helper.setText(R.id.tv_my_publish_order_amount_bearkdown, "您已支出：" + item.getSafeAssureAmount() +
                    " 您已收入：" + item.getEfficiencyAssureAmount());
            helper.setGone(R.id.ll_my_publish_order_amount_bearkdown, true);
        } else {
            helper.setGone(R.id.ll_my_publish_order_amount_bearkdown, false);
        }
        helper.setText(R.id.tv_my_publish_roles, item.getGameRole());
        // These registrations route taps on share, again and shelf to the adapter's item-child
        // click listener, and they are repeated on each bind.
        helper.addOnClickListener(R.id.tv_my_publish_share);
        helper.addOnClickListener(R.id.tv_my_publish_again);
        helper.addOnClickListener(R.id.tv_my_publish_shelf);
    }
}
