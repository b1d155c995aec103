/*
 * Exposes the question search table through SearchQuestionHistory objects, in the same way as the
 * order history. Terms are stored by name only and come back oldest first, each in a new object.
 * An empty table yields an empty list, never null.
 */
package com.belleren.gamegeneration.data;

import com.belleren.gamegeneration.bean.SearchQuestionHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题搜索历史
 */
public class SearchQuestionHistoryDaoHelper {

    public static void insertHistory(SearchQuestionHistory history) {
        HistoryDbHelper.insertName(HistoryDbHelper.TABLE_SEARCH_QUESTION_HISTORY, history.getName());
    }

    public static void clearAll() {
        HistoryDbHelper.clearAll(HistoryDbHelper.TABLE_SEARCH_QUESTION_HISTORY);
    }

    public static List<SearchQuestionHistory> queryAll() {
        List<SearchQuestionHistory> list = new ArrayList<>();
        // Each entry is a new object holding only the stored term, so nothing else from the
        // original object comes back.
        for (String name : HistoryDbHelper.queryNames(HistoryDbHelper.TABLE_SEARCH_QUESTION_HISTORY)) {
            SearchQuestionHistory history = new SearchQuestionHistory();
            history.setName(name);
            list.add(history);
        }
        return list;
    }
}
