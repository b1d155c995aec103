/*
 * Exposes the order search history table through SearchHistory objects. Insert and clear pass the
 * term straight to HistoryDbHelper. queryAll wraps each stored term, oldest first, in a new
 * SearchHistory that has only its name set.
 */
package com.belleren.gamegeneration.data;

import com.belleren.gamegeneration.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索历史
 */
public class SearchHistoryDaoHelper {

    public static void insertHistory(SearchHistory history) {
        // Only getName() is stored; a null name would break the NOT NULL column.
        HistoryDbHelper.insertName(HistoryDbHelper.TABLE_SEARCH_HISTORY, history.getName());
    }

    public static void clearAll() {
        HistoryDbHelper.clearAll(HistoryDbHelper.TABLE_SEARCH_HISTORY);
    }

    public static List<SearchHistory> queryAll() {
        List<SearchHistory> list = new ArrayList<>();
        for (String name : HistoryDbHelper.queryNames(HistoryDbHelper.TABLE_SEARCH_HISTORY)) {
            SearchHistory history = new SearchHistory();
            history.setName(name);
            list.add(history);
        }
        return list;
    }
}
