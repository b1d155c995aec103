/*
 * Lists customer-service question categories and binds each QuestionInfoBean's question text into
 * the title view of the row layout.
 */
package com.belleren.gamegeneration.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.QuestionInfoBean;

import java.util.List;

/**
 *  客服问题分类列表适配器
 */
public class MyCustomerQuestionListAdapter extends BaseQuickAdapter<QuestionInfoBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tv_my_customer_question_list_item_title, because convert
     * writes to that view on every row.
     */
    public MyCustomerQuestionListAdapter(int layoutResId, @Nullable List<QuestionInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfoBean item) {
        helper.setText(R.id.tv_my_customer_question_list_item_title,item.getQuestion());
    }
}
