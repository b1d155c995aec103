/*
 * Shows a message thread with three row kinds: sent, received and prompt messages. The constructor
 * maps item types 1, 2 and 3 to their layouts, and BaseMultiItemQuickAdapter inflates a layout
 * from each LeaveMessageInfoBean's type. convert then fills that layout's views, formatting the
 * message time through TimeFormat with the stored context.
 */
package com.belleren.gamegeneration.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.LeaveMessageInfoBean;
import com.belleren.gamegeneration.jim.utils.TimeFormat;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

import java.util.List;

/**
 * 留言列表适配器
 */
public class LeaveCommentsListAdapter extends BaseMultiItemQuickAdapter<LeaveMessageInfoBean, BaseViewHolder> {

    public LeaveCommentsListAdapter(Context context, List<LeaveMessageInfoBean> data) {
        super(data);
        // Sets the inherited mContext, which convert passes to TimeFormat for every row.
        mContext=context;
        addItemType(1, R.layout.item_chat_group_send);
        addItemType(2, R.layout.item_chat_group_receive);
        addItemType(3, R.layout.item_chat_group_prompt);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageInfoBean item) {
        TimeFormat form=new TimeFormat(mContext,item.getMessageTime());
        // Each case looks up view ids that exist only in the layout registered for its type, so a
        // bean's type decides both its layout and its binding. A type outside 1 to 3 has no case,
        // and its row is left unfilled.
        switch (helper.getItemViewType()) {
            case 1://发送的消息
                helper.setText(R.id.tv_chat_group_send_nickname,item.getSendUserNickName());
                helper.setText(R.id.tv_chat_group_send_content,item.getMessageContent());
                helper.setText(R.id.tv_chat_group_send_time,form.getDetailTime() );
                break;
            case 2://接收的消息
                // When CommonUtil.isEmpty reports the sender nickname empty, the received row is
                // labeled as a system message (系统消息) instead.
                if(!CommonUtil.isEmpty(item.getSendUserNickName())){
                    helper.setText(R.id.tv_chat_group_receive_nickname,item.getSendUserNickName());
                }else{
                    helper.setText(R.id.tv_chat_group_receive_nickname,"系统消息");
                }
                helper.setText(R.id.tv_chat_group_receive_content,item.getMessageContent());
                helper.setText(R.id.tv_chat_group_receive_time,form.getDetailTime() );
                break;
            case 3://提示消息
                helper.setText(R.id.chat_group_send_time_txt,form.getDetailTime() );
                helper.setText(R.id.chat_group_prompt_content,item.getMessageContent() );
                break;
        }
    }
}
