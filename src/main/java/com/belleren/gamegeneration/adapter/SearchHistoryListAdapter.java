/*
 * Shows saved search terms by writing each SearchHistory's name into the row's text view. The
 * layout id comes from the caller.
 */
package com.belleren.gamegeneration.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.SearchHistory;

import java.util.List;

public class SearchHistoryListAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public SearchHistoryListAdapter(int layoutResId, List<SearchHistory> data) {
        super(layoutResId, data);
    }

    /**
     * Starts with no data, leaving the list to be filled later through the base adapter.
     */
    public SearchHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.tv_search_history_list_item_recommandsearch, item.getName());
    }
}
