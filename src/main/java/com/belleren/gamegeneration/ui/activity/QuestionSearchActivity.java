/*
 * Runs a paged question search screen with a local search-history panel. A typed keyword or a
 * tapped history entry goes through doSearch, which hides the keyboard, swaps the history panel
 * for the results panel, stores the keyword and asks the presenter for page one. The presenter
 * answers through showQuestionListData or one of the two error callbacks. The fields refresh,
 * requestPage and previousPage are shared between the request and those callbacks, so each answer
 * is handled according to the mode of the latest request. History is read through
 * SearchQuestionHistoryDaoHelper at start and again each time the input takes focus.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.QuestionListAdapter;
import com.belleren.gamegeneration.adapter.SearchQuestionHistoryListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.QuestionInfoBean;
import com.belleren.gamegeneration.bean.QuestionListResultBean;
import com.belleren.gamegeneration.bean.SearchQuestionHistory;
import com.belleren.gamegeneration.data.SearchQuestionHistoryDaoHelper;
import com.belleren.gamegeneration.mvp.impl.model.QuestionSearchModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.QuestionSearchPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IQuestionSearchView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionSearchActivity extends MyBaseActivity<QuestionSearchPresenterImpl, QuestionSearchModelImpl> implements IQuestionSearchView {

    private ImageView ivBack;
    private EditTextWithDel editSearch;
    private TextView tvDoSearch;
    private LinearLayout llSearchingView;
    private ImageView ivDelHistory;
    private RecyclerView searchHistoryList;
    private LinearLayout llSearchResultView;
    private SearchQuestionHistoryListAdapter searchHistoryListAdapter;
    private List<SearchQuestionHistory> searchHistoryListDatas;
    /**
     * Keyword of the latest search; load-more requests reuse it, so later pages belong to the same
     * query as page one.
     */
    private String searchKey = "";


    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvSearchQuestionList;
    private QuestionListAdapter mAdapter;
    private List<QuestionInfoBean> mDatas;

    /**
     * A page with exactly this many rows is taken to mean more may follow; any shorter page ends
     * paging.
     */
    private int requestPageSize = 10;
    /**
     * One-based number of the page last requested. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int requestPage = 1;
    private int previousPage = 1; // 刷新前的页数
    /**
     * Mode of the latest request, read by the result and error callbacks to decide between
     * replacing and appending rows.
     */
    private boolean refresh = true;
    @Override
    public void initParams() {
        super.initParams();
        searchHistoryListDatas = new ArrayList<>();

        mDatas = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_question_search_back);
        editSearch = findViewById(R.id.et_question_search_input);
        tvDoSearch = findViewById(R.id.tv_question_search_do_search);
        llSearchingView = findViewById(R.id.ll_search_searching_view);
        ivDelHistory = findViewById(R.id.iv_question_search_delete_history);
        searchHistoryList = findViewById(R.id.rv_question_search_history);
        searchHistoryListAdapter = new SearchQuestionHistoryListAdapter(R.layout.item_search_history_list);
        searchHistoryList.setLayoutManager(new LinearLayoutManager(instences));
        searchHistoryList.setNestedScrollingEnabled(false);
        searchHistoryList.setHasFixedSize(true);
        searchHistoryList.setFocusable(false);
        searchHistoryList.addItemDecoration(new DividerItemDecoration(instences, 0));
        searchHistoryList.setAdapter(searchHistoryListAdapter);
        searchHistoryListAdapter.setNewData(searchHistoryListDatas);


        llSearchResultView = findViewById(R.id.ll_question_search_result_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Both gestures start off. Load more is switched on only after a refresh returns a full
        // page, and pull-to-refresh is not enabled anywhere in this class.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rvSearchQuestionList = findViewById(R.id.rv_search_question_list);
        rvSearchQuestionList.addItemDecoration(new DividerItemDecoration(mContext, 1, PixelConversionUtil.dip2px(mContext, .5f), R.color.common_divider_background_color));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSearchQuestionList.setLayoutManager(linearLayoutManager);
        mAdapter = new QuestionListAdapter(R.layout.item_question_list, mDatas);
        rvSearchQuestionList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(this);
        tvDoSearch.setOnClickListener(this);
        ivDelHistory.setOnClickListener(this);

        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the history panel and re-reads history; losing focus shows
                // the results panel.
                if (hasFocus) {
                    // These visibility checks skip work when the right panel is already shown, so
                    // history is re-read only when switching into the search panel.
                    if (llSearchingView.getVisibility() != View.VISIBLE) {
                        llSearchingView.setVisibility(View.VISIBLE);
                        llSearchResultView.setVisibility(View.GONE);
                        queryHistory();
                    }
                } else {
                    if (llSearchResultView.getVisibility() != View.VISIBLE) {
                        llSearchingView.setVisibility(View.GONE);
                        llSearchResultView.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getQuestionListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getQuestionListData(true);
            }
        });


        searchHistoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is echoed into the input and searched without trimming;
                // doSearch still skips saving it if it is empty.
                String searchString =
                        searchHistoryListAdapter.getData().get(position).getName();
                editSearch.setText(searchString);
                doSearch(searchString);
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int customerServiceId = mAdapter.getData().get(position).getCustomerServiceId();
                String questionTitle = mAdapter.getData().get(position).getQuestion();
                // Type and question id are sent as int extras, as the receiver reads them.
                int questionType = mAdapter.getData().get(position).getType();
                Intent intentQuestionDetails = new Intent(instences,
                        QuestionDetailsActivity.class);
                intentQuestionDetails.putExtra("questionId", customerServiceId);
                intentQuestionDetails.putExtra("questionTitle", questionTitle);
                intentQuestionDetails.putExtra("questionType", questionType);
                startActivity(intentQuestionDetails);
            }
        });

    }

    @Override
    public void initData() {
        queryHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question_search_back:
                finish();
                break;
            case R.id.iv_question_search_delete_history:
                deleteHistory();
                break;
            case R.id.tv_question_search_do_search:
                // Only typed text is trimmed; a blank entry shows a toast instead of searching.
                String trim = editSearch.getText().toString().trim();
                if (!trim.isEmpty()) {
                    doSearch(trim);
                } else {
                    ToastUtils.TextToast("请输入搜索关键字");
                }
                break;
        }
    }

    private void doSearch(String keyword) {
        // Clearing focus also fires the focus listener with hasFocus false, so focusing the box
        // again later brings the history panel back.
        InputMethodManager imm = (InputMethodManager) instences.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        editSearch.clearFocus();
        llSearchingView.setVisibility(View.GONE);
        llSearchResultView.setVisibility(View.VISIBLE);
        // An empty keyword is not stored in history, but the search request is still sent.
        if (!CommonUtil.isEmpty(keyword)) {
            insertHistory(keyword);
        }

        doGetOrderSearchForKey(keyword);

    }

    private void doGetOrderSearchForKey(String searchKey) {
        this.searchKey = searchKey;
        getQuestionListData(true);
    }

    private void getQuestionListData(boolean refresh) {
        // Example: after pages 1 to 3 have loaded, requestPage is 3; a new search saves 3 in
        // previousPage and asks for page 1, while a load-more asks for page 4.
        this.refresh = refresh;
        if (refresh) {
            previousPage = requestPage;
            requestPage = 1;
        } else {
            requestPage++;
        }
        // With no presenter attached, the counters still move but no request is sent, so no
        // callback comes back to undo them.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("question", searchKey);
            map.put("pageNo", String.valueOf(requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getQuestionTypeList(map);
        }
    }


    /**
     * 插入历史记录
     *
     * @param inputContent 要插入的内容
     */
    private void insertHistory(String inputContent) {
        SearchQuestionHistory searchHistory = new SearchQuestionHistory();
        searchHistory.setName(inputContent);
        SearchQuestionHistoryDaoHelper.insertHistory(searchHistory);
    }

    /**
     * 删除历史记录
     */
    private void deleteHistory() {
        // Storage is cleared first and then re-read, so the panel matches what storage now holds.
        SearchQuestionHistoryDaoHelper.clearAll();
        queryHistory();
    }

    /**
     * 查询历史记录
     */
    private void queryHistory() {
        // The list is refilled in place rather than replaced, and then the adapter is notified.
        // The rows returned by queryAll are shown in reverse order.
        searchHistoryListDatas.clear();
        searchHistoryListDatas.addAll(SearchQuestionHistoryDaoHelper.queryAll());
        Collections.reverse(searchHistoryListDatas);
        searchHistoryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg, String msgCode) {
        // A failed load-more gives back its page number. A failed refresh here leaves requestPage
        // at 1, unlike showQuestionListDataError, which restores previousPage.
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(msg);
    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void showQuestionListData(QuestionListResultBean questionListResultBean) {
        // Both finish calls are made because either animation may be running; the arguments are
        // delays in milliseconds.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if (refresh) {
            // Clears any no-more-data state left over from paging through an earlier search.
            refreshLayout.setNoMoreData(false);
            if (!CommonUtil.isEmpty(questionListResultBean.getList())) {
                // With a page size of 10, a first page of 10 rows enables load more, while 7 rows
                // shows them and disables it, since no later page is expected.
                if (questionListResultBean.getList().size() ==
                        requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(questionListResultBean.getList());
                } else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(questionListResultBean.getList());
                }
            } else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                // An empty first page clears the rows and sets an empty view whose button leads to
                // support.
                mAdapter.setNewData(null);
                View emptryView = EmptryViewUtil.getEmptryView(instences,
                        -1,
                        "没有搜索结果，请简化搜索关键词，如：保证金   如有疑问请咨询: ",
                        "在线客服", Gravity.CENTER,
                        PixelConversionUtil.dip2px(mContext, 70),
                        PixelConversionUtil.dip2px(mContext, -330),
                        PixelConversionUtil.dip2px(mContext, 70), 0
                        , new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickBtn() {
                                // If the given app package is installed, its chat URI is opened;
                                // otherwise a toast asks the user to install it.
                                if (APPUtil.checkApkExist(instences,
                                        "com.tencent.mobileqq")) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(
                                                    "mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1")));
                                } else {
                                    ToastUtils.TextToast(instences, "请先安装QQ应用");
                                }
                            }

                            @Override
                            public void onClickContent() {

                            }
                        });
                mAdapter.setEmptyView(emptryView);
            }
        } else {
            // Load-more rows are appended. A short or empty page marks the end, so the footer
            // stops asking for more pages.
            if (!CommonUtil.isEmpty(questionListResultBean.getList())) {
                if (questionListResultBean.getList().size() ==
                        requestPageSize) {
                    mAdapter.addData(questionListResultBean.getList());
                } else {
                    mAdapter.addData(questionListResultBean.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


    }

    @Override
    public void showQuestionListDataError(String msg) {
        // Page 2 failing drops requestPage back to 1, so the next load-more asks for page 2 again.
        // A failed refresh restores the page count saved before it, keeping later paging in line
        // with the rows still shown.
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(msg);
    }

}
