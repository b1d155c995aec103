/*
 * Binds each training record to a row of the layout given to the constructor, with
 * BaseQuickAdapter calling convert once per shown item. convert puts a padded tag word before the
 * title, picks a status label from the numeric order status, and joins the game, sys and district
 * names. It also formats the amount and the completion time, and shows the amount breakdown row
 * only for status 10.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.TrainingRecordInfoBean;
import com.belleren.gamegeneration.utils.StringFormatUtils;

import java.util.List;

/**
 * 我的代练记录列表adapter
 */

public class TrainingRecordListAdapter extends BaseQuickAdapter<TrainingRecordInfoBean, BaseViewHolder> {


    public TrainingRecordListAdapter(int layoutResId, List<TrainingRecordInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingRecordInfoBean item) {
        String tagContentText;
        int typeTag;
        // Order type 1 gets the first tag and style 1; any other value, 0 included, falls to the
        // second tag with style 2, which is passed to addBgForStart as typeTag.
        if (item.getOrderType() == 1){
            tagContentText = " 公共 ";
            typeTag = 1;
        }else {
            tagContentText = " 陪玩 ";
            typeTag = 2;
        }
        // Two spaces separate the padded tag from the title, e.g. " 陪玩 " + "  " + title, so the
        // tag stays at the very start of the string.
        tagContentText = tagContentText+"  "+item.getTitle();
        helper.setText(R.id.tv_my_training_record_order_title, StringFormatUtils.addBgForStart(mContext,tagContentText, typeTag));

        // Statuses 1 to 11 each map to a fixed label; any other value sets no text, so a recycled
        // row keeps the label of the item it showed before.
        if (item.getOrderStatus() == 1){
            helper.setText(R.id.tv_my_training_record_order_status, "未审核");
        }else if (item.getOrderStatus() == 2){
            helper.setText(R.id.tv_my_training_record_order_status, "未接手");
        }else if (item.getOrderStatus() == 3){
            helper.setText(R.id.tv_my_training_record_order_status, "代练中");
        }else if (item.getOrderStatus() == 4){
            helper.setText(R.id.tv_my_training_record_order_status, "验收中");
        }else if (item.getOrderStatus() == 5){
            helper.setText(R.id.tv_my_training_record_order_status, "已验收");
        }else if (item.getOrderStatus() == 6){
            helper.setText(R.id.tv_my_training_record_order_status, "仲裁中");
        }else if (item.getOrderStatus() == 7){
            helper.setText(R.id.tv_my_training_record_order_status, "仲裁完成");
        }else if (item.getOrderStatus() == 8){
            helper.setText(R.id.tv_my_training_record_order_status, "申请撤销中");
        }else if (item.getOrderStatus() == 9){
            helper.setText(R.id.tv_my_training_record_order_status, "已取消");
        }else if (item.getOrderStatus() == 10){
            helper.setText(R.id.tv_my_training_record_order_status, "订单异常");
        }else if (item.getOrderStatus() == 11){
            helper.setText(R.id.tv_my_training_record_order_status, "已锁定");
        }

        helper.setText(R.id.tv_my_training_record_order_game_info, item.getGameName()+" | "+item.getSysName()+" | "+item.getDistrictName());
        // The amount is joined with an empty string so changTVsize receives it as text.
        helper.setText(R.id.tv_my_training_record_order_amount, StringFormatUtils.changTVsize(item.getDlAmount() + ""));
        // The completion time is formatted as year-month-day hour:minute:second after the fixed
        // prefix.
        helper.setText(R.id.tv_my_training_record_complete_time, "完成时间：" + TimeDateUtil.long2String(item.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        // Status 10, the abnormal-order label, shows how much was paid out and received; setGone
        // takes true to show the row and false to hide it, so every other status hides it again on
        // recycled rows.
        if (item.getOrderStatus() == 10){
            helper.setText(R.id.tv_my_training_record_order_amount_bearkdown, "您已支出："+item.getSafeAssureAmount()+" "+"您已收入："+item.getEfficiencyAssureAmount());
            helper.setGone(R.id.ll_my_training_record_order_amount_bearkdown, true);
        }else {
            helper.setGone(R.id.ll_my_training_record_order_amount_bearkdown, false);
        }
        helper.setText(R.id.tv_my_training_record_roles, item.getGameRole());

    }


}
