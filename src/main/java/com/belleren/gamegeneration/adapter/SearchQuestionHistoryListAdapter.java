/*
 * Shows past question searches by writing each SearchQuestionHistory's name into
 * tv_search_history_list_item_recommandsearch. SearchHistoryListAdapter fills the same view id, so
 * both can use a layout passed by the caller.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.SearchQuestionHistory;

import java.util.List;

public class SearchQuestionHistoryListAdapter extends BaseQuickAdapter<SearchQuestionHistory, BaseViewHolder> {

    public SearchQuestionHistoryListAdapter(int layoutResId, List<SearchQuestionHistory> data) {
        super(layoutResId, data);
    }

    /**
     * Starts with no data, leaving the list to be filled later through the base adapter.
     */
    public SearchQuestionHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionHistory item) {
        helper.setText(R.id.tv_search_history_list_item_recommandsearch, item.getName());
    }
}
