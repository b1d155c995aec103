/*
 * Lets the user type or pick an order search keyword and sends it back to the caller as the
 * "keyWords" extra with RESULT_OK. The screen swaps between a history panel, shown on start and
 * while the input has focus, and a result panel. Search history is read from and written to
 * SearchHistoryDaoHelper. A search, started from the button or from a history row, hides the
 * keyboard, shows the result panel, stores a non-empty keyword and finishes 100 ms later.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.SearchHistoryListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.SearchHistory;
import com.belleren.gamegeneration.data.SearchHistoryDaoHelper;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyOrderListSearchActivity extends MyBaseActivity {
    private ImageView ivMyOrderSearchBack;
    private EditTextWithDel editSearch;
    private TextView tvMyOrderSearchDoSearch;
    private LinearLayout llMyOrderSearchingView;
    private ImageView ivMyOrderSearchDeleteHistory;
    private RecyclerView rvMyOrderSearchHistory;
    private LinearLayout llMyOrderSearchResultView;

    private SearchHistoryListAdapter searchHistoryListAdapter;
    /**
     * The same list object is handed to the adapter in initView; queryHistory refills it in place
     * and then notifies the adapter instead of passing in a new list.
     */
    private List<SearchHistory> searchHistoryListDatas;
    private int pageType = 0;



    @Override
    public void initParams() {
        super.initParams();
        searchHistoryListDatas = new ArrayList<>();

        if (getIntent().hasExtra("pageType")) {
            pageType = getIntent().getIntExtra("pageType", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivMyOrderSearchBack = findViewById(R.id.iv_my_order_search_back);
        editSearch = findViewById(R.id.et_my_order_search_input);
        tvMyOrderSearchDoSearch = findViewById(R.id.tv_my_order_search_do_search);
        llMyOrderSearchingView = findViewById(R.id.ll_my_order_searching_view);
        ivMyOrderSearchDeleteHistory = findViewById(R.id.iv_my_order_search_delete_history);
        rvMyOrderSearchHistory = findViewById(R.id.rv_my_order_search_history);
        searchHistoryListAdapter = new SearchHistoryListAdapter(R.layout.item_search_history_list);
        rvMyOrderSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        rvMyOrderSearchHistory.setNestedScrollingEnabled(false);
        rvMyOrderSearchHistory.setHasFixedSize(true);
        rvMyOrderSearchHistory.setFocusable(false);
        rvMyOrderSearchHistory.addItemDecoration(new DividerItemDecoration(this, 0));
        rvMyOrderSearchHistory.setAdapter(searchHistoryListAdapter);
        searchHistoryListAdapter.setNewData(searchHistoryListDatas);
        llMyOrderSearchResultView = findViewById(R.id.ll_my_order_search_result_view);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        ivMyOrderSearchBack.setOnClickListener(this);
        tvMyOrderSearchDoSearch.setOnClickListener(this);
        ivMyOrderSearchDeleteHistory.setOnClickListener(this);

        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When focus is gained, the history panel is shown and reloaded, but only if it is
                // hidden, so repeated focus events do not query again. When focus is lost, as when
                // doSearch calls clearFocus, the result panel is shown.
                if (b) {
                    //展示输入框UI
                    if (llMyOrderSearchingView.getVisibility() != View.VISIBLE) {
                        llMyOrderSearchingView.setVisibility(View.VISIBLE);
                        llMyOrderSearchResultView.setVisibility(View.GONE);
                        queryHistory();
                    }
                } else {
                    //展示结果UI
                    if (llMyOrderSearchResultView.getVisibility() != View.VISIBLE) {
                        llMyOrderSearchingView.setVisibility(View.GONE);
                        llMyOrderSearchResultView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        searchHistoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The name comes from the adapter's data at the tapped position, in the order set
                // by queryHistory. It is copied into the input so the field shows the chosen term
                // before the search runs.
                String name = ((SearchHistory) searchHistoryListAdapter.getData().get(position)).getName();
                editSearch.setText(name);
                doSearch(name);
            }
        });
    }

    @Override
    public void initData() {
        // The screen starts on the history panel with the stored history loaded, whether or not
        // the input has focus yet.
        llMyOrderSearchingView.setVisibility(View.VISIBLE);
        llMyOrderSearchResultView.setVisibility(View.GONE);
        queryHistory();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_order_search_back:
                finish();
                break;
            case R.id.iv_my_order_search_delete_history:
                deleteHistory();
                break;
            case R.id.tv_my_order_search_do_search:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows a toast instead of searching.
                String keyWords = editSearch.getText().toString().trim();
                if (!keyWords.isEmpty()) {
                    doSearch(keyWords);
                } else {
                    ToastUtils.TextToast("请输入搜索关键字");
                }
                break;
        }
    }


    private void doSearch(final String key) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the input's window token; clearFocus then fires the focus
        // listener's lost-focus branch.
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        editSearch.clearFocus();

        // The panels are also set here directly, so the result panel shows even when the focus
        // listener's visibility check skips the change.
        llMyOrderSearchingView.setVisibility(View.GONE);
        llMyOrderSearchResultView.setVisibility(View.VISIBLE);

        // A history row reaches doSearch without the button's empty check. An empty key is
        // therefore not stored, but it is still returned to the caller.
        if (!CommonUtil.isEmpty(key)) {
            insertHistory(key);
        }
        // A Handler created here posts to the current thread's looper. After 100 ms the runnable
        // sets the result and finishes, and key is final so the anonymous Runnable can capture it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("keyWords", key);
                MyOrderListSearchActivity.this.setResult(RESULT_OK, intent);
                MyOrderListSearchActivity.this.finish();
            }
        }, 100);
    }

    private void insertHistory(String name) {
        // Builds a new history entry with only its name set before handing it to the DAO helper.
        SearchHistory history = new SearchHistory();
        history.setName(name);
        SearchHistoryDaoHelper.insertHistory(history);
    }

    private void deleteHistory() {
        // Clears all stored history, then re-queries so the emptied list is shown at once.
        SearchHistoryDaoHelper.clearAll();
        queryHistory();
    }

    private void queryHistory() {
        searchHistoryListDatas.clear();
        searchHistoryListDatas.addAll(SearchHistoryDaoHelper.queryAll());
        // Reverses the order returned by queryAll before display: if queryAll returns [a, b, c],
        // the list shows c, b, a.
        Collections.reverse(searchHistoryListDatas);
        // A full notify is used because clear and addAll can change every row and the row count.
        searchHistoryListAdapter.notifyDataSetChanged();
    }

}
