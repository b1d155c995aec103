/*
 * Fills each feedback row from a FeedbackInfoBean. BaseQuickAdapter calls convert for every bound
 * row, and convert formats the creation time, picks a reply-status label and shows the suggestion
 * text.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.FeedbackInfoBean;

import java.util.List;

/**
 * 反馈信息列表适配器
 */
public class FeedbackRecordListAdapter extends BaseQuickAdapter<FeedbackInfoBean, BaseViewHolder> {
    public FeedbackRecordListAdapter(int layoutResId, @Nullable List<FeedbackInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackInfoBean item) {
        helper.setText(R.id.tv_feedback_time, TimeDateUtil.long2String(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        // Only status 2 counts as replied (已回复); every other value, including zero or any unknown
        // code, shows not replied (未回复).
        if(item.getSuggestionsStatus()==2){
            helper.setText(R.id.tv_feedback_reply_status,"已回复");
        }else{
            helper.setText(R.id.tv_feedback_reply_status,"未回复");
        }
        helper.setText(R.id.tv_feedback_content,item.getSuggestionsContent());
    }
}
