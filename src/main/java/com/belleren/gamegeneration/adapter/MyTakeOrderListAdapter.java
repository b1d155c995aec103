/*
 * Builds each row of the list of orders the current user has taken, binding one OrderInfoBean per
 * row through BaseQuickAdapter's convert. The row gets a title tagged by channel and type, a
 * status label with a time line chosen by the status code, the game info, the formatted amount and
 * an optional money breakdown. Taps on the share and find-similar views go to the hosting screen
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

public class MyTakeOrderListAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    public MyTakeOrderListAdapter(int layoutResId, List<OrderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // Channel 3 takes priority over the order type. Otherwise type 1 gets background code 1
        // and every other type gets code 2. The resulting label is prefixed to the title with two
        // spaces.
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
        String titleStr = preStr + "  " + item.getTitle();
        helper.setText(R.id.tv_my_take_order_title, StringFormatUtils.addBgForStart(mContext, titleStr, backColor));

        // Statuses 1 and 2 show the create time, and 5, 7 and 9 show the completion time, both as
        // yyyy-MM-dd HH:mm:ss. Statuses 3, 4, 6, 8, 10 and 11 show remaining hours, so a
        // remainTime of 5 gives "剩余时间：5小时". A code outside 1 to 11 matches no branch and leaves
        // both views untouched.
        if (item.getOrderStatus() == 1) {
            helper.setText(R.id.tv_my_take_order_status, "未审核");
            helper.setText(R.id.tv_my_take_order_complete_time, "发布时间：" + TimeDateUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 2) {
            helper.setText(R.id.tv_my_take_order_status, "未接手");
            helper.setText(R.id.tv_my_take_order_complete_time, "发布时间：" + TimeDateUtil.long2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 3) {
            helper.setText(R.id.tv_my_take_order_status, "代练中");
            helper.setText(R.id.tv_my_take_order_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 4) {
            helper.setText(R.id.tv_my_take_order_status, "验收中");
            helper.setText(R.id.tv_my_take_order_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 5) {
            helper.setText(R.id.tv_my_take_order_status, "已验收");
            helper.setText(R.id.tv_my_take_order_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 6) {
            helper.setText(R.id.tv_my_take_order_status, "仲裁中");
            helper.setText(R.id.tv_my_take_order_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 7) {
            helper.setText(R.id.tv_my_take_order_status, "仲裁完成");
            helper.setText(R.id.tv_my_take_order_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 8) {
            helper.setText(R.id.tv_my_take_order_status, "申请撤销中");
            helper.setText(R.id.tv_my_take_order_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 9) {
            helper.setText(R.id.tv_my_take_order_status, "已取消");
            helper.setText(R.id.tv_my_take_order_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        } else if (item.getOrderStatus() == 10) {
            helper.setText(R.id.tv_my_take_order_status, "订单异常");
            helper.setText(R.id.tv_my_take_order_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        } else if (item.getOrderStatus() == 11) {
            helper.setText(R.id.tv_my_take_order_status, "已锁定");
            helper.setText(R.id.tv_my_take_order_complete_time, "剩余时间：" + item.getRemainTime() + "小时");
        }
        helper.setText(R.id.tv_my_take_order_game_dateils, item.getGameName() + " | " + item.getSysName() + " | " + item.getDistrictName());
        // The amount becomes a string through empty-string concatenation before changTVsize
        // formats it.
        helper.setText(R.id.tv_my_take_order_amount, StringFormatUtils.changTVsize(item.getDlAmount() + ""));

        // The breakdown container is visible only for status 10, which shows the
        // cancel-arbitration text, and for 7 or 9, which show the safe and efficiency assure
        // amounts. Every other status sets it GONE so a recycled row does not show a breakdown
        // from an earlier order.
        if (item.getOrderStatus() == 10) {
            helper.setText(R.id.tv_my_take_order_amount_bearkdown, item.getCancelArbitrateResult());
            helper.setGone(R.id.ll_my_take_order_amount_bearkdown, true);
        } else if (item.getOrderStatus() == 7 || item.getOrderStatus() == 9) {
            helper.setText(R.id.tv_my_take_order_amount_bearkdown, "您已支出：" + item.getSafeAssureAmount()
                    + " 您已收入：" + item.getEfficiencyAssureAmount());
            helper.setGone(R.id.ll_my_take_order_amount_bearkdown, true);
        } else {
            helper.setGone(R.id.ll_my_take_order_amount_bearkdown, false);
        }
        // The hosting screen receives these taps via the adapter's item-child click listener, and
        // it can tell which row was tapped from the position passed to it.
        helper.addOnClickListener(R.id.tv_my_take_order_share);
        helper.addOnClickListener(R.id.tv_my_take_order_find_similar);
    }
}
