/*
 * Binds each system message's title, creation time and content into a row. Only month and day of
 * the time are shown, so messages from different years with the same month and day show the same
 * date.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MessageInfoBean;

import java.util.List;

/**
 * 功能描述：系统消息列表适配器
 */

public class SystemMsgListAdapter extends BaseQuickAdapter<MessageInfoBean, BaseViewHolder> {

    public SystemMsgListAdapter(int layoutResId, List<MessageInfoBean> data) {
        super(layoutResId, data);
    }

    public SystemMsgListAdapter(List<MessageInfoBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoBean item) {
        helper.setText(R.id.tv_system_msg_list_item_title, item.getNewsTitle());
        // The creation time is formatted with the MM-dd pattern only.
        helper.setText(R.id.tv_system_msg_list_item_time, TimeDateUtil.long2String(item.getCreateTime(), "MM-dd"));
        helper.setText(R.id.tv_system_msg_list_item_content, item.getNewsContent());

    }
}
