/*
 * Binds each QuestionInfoBean's question text into the tv_question_list_item_title view of a row
 * whose layout id the caller passes in, so that layout must contain this view.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.QuestionInfoBean;

import java.util.List;

/**
 * 功能描述：问题列表适配器
 */

public class QuestionListAdapter extends BaseQuickAdapter<QuestionInfoBean, BaseViewHolder> {

    public QuestionListAdapter(int layoutResId, List<QuestionInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfoBean item) {
        helper.setText(R.id.tv_question_list_item_title, item.getQuestion());

    }
}
