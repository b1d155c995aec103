/*
 * Lists the user's feedback records page by page inside a pull-to-refresh layout and opens
 * FeedBackDetailsActivity for a tapped record. getFeedBackListData moves the page counter, stores
 * in refresh whether this is a refresh or a load-more, and asks the presenter for pageNo and
 * pageSize. The presenter answers through showFeedBackListData or showFeedBackListDataError. Both
 * read that flag: the first uses it to choose between replacing and appending rows, the second to
 * decide how to roll the counter back. A page shorter than requestPageSize is treated as the last
 * one and turns load-more off.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.FeedbackRecordListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.FeedbackInfoBean;
import com.belleren.gamegeneration.bean.FeedbackListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.FeedbackRecordModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.FeedbackRecordPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IFeedbackRecordView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈记录
 * */
public class FeedbackRecordActivity extends MyBaseActivity<FeedbackRecordPresenterImpl, FeedbackRecordModelImpl> implements IFeedbackRecordView{
    private RecyclerView msgList;
    private List<FeedbackInfoBean> mDatas;
    private LinearLayoutManager manager;
    private FeedbackRecordListAdapter mAdapter;
    /**
     * Page length sent to the server, and also the test for whether more pages may follow. A
     * response of exactly 10 rows keeps load-more on, while 9 or fewer ends it.
     */
    private int requestPageSize = 10;
    private int requestPage = 1;
    /**
     * Restored by the error callback, so a failed refresh leaves the counter where load-more had
     * reached.
     */
    private int previousPage = 1; // 刷新前的页数
    //刷新
    private boolean refresh = true;
    private RefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_record;
    }

    @Override
    public void initParams() {
        super.initParams();
        // The adapter is built over mDatas in initView, so mDatas has to exist before then.
        mDatas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in its no-more-data state and is switched back only when a refresh
        // returns a full page.
        refreshLayout.finishLoadMoreWithNoMoreData();
        msgList = findViewById(R.id.rv_feedback_list);
        msgList.addItemDecoration(new DividerItemDecoration(mContext, 1, PixelConversionUtil.dip2px(mContext,0.5f), R.color.gray_8f));
        manager = new LinearLayoutManager(mContext);
        msgList.setLayoutManager(manager);
        mAdapter = new FeedbackRecordListAdapter(R.layout.item_feedback_record_list,mDatas);
        msgList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Pull-down reloads from page 1 and pull-up fetches the next page. Both go through
        // getFeedBackListData, which records the kind of request for the response callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                getFeedBackListData(false);

            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                getFeedBackListData(true);

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the tapped position. It is
                // passed under "suggestionsId", the extra key FeedBackDetailsActivity reads.
                int suggestionsId = mAdapter.getData().get(position).getSuggestionsId();
                //跳转反馈详情
                Intent intent = new Intent(instences,FeedBackDetailsActivity.class);
                intent.putExtra("suggestionsId",suggestionsId);
                FeedbackRecordActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        //请求数据
        getFeedBackListData(true);
    }

    private void initTitle(){
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("反馈记录",Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    private void getFeedBackListData(boolean isRefresh){
        // Every call overwrites this flag, so whichever response arrives next is handled according
        // to the most recent request's kind.
        this.refresh = isRefresh;
        // Example: after pages 1 to 3 have loaded (requestPage 3), a refresh stores previousPage 3
        // and asks for page 1, while a load-more asks for page 4. The counter changes before the
        // presenter check, so it moves even when no request is sent.
        if(isRefresh){
            previousPage = requestPage;
            requestPage = 1;
        }else{
            requestPage ++;
        }
        if(mPresenter != null){
            Map<String, String> map = new HashMap<>();
            map.put("pageNo", String.valueOf(requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getFeedBackList(map);
        }
    }

    @Override
    public void showFeedBackListData(FeedbackListResultBean feedbackListResultBean) {
        // Both spinners are closed, after 600 and 200 ms, whichever kind of request this was.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);

        if(refresh){
            if(!CommonUtil.isEmpty(feedbackListResultBean.getList())){
                // A full first page means the server may hold more, so load-more and auto
                // load-more are enabled and the rows are replaced with this page.
                if(feedbackListResultBean.getList().size() == requestPageSize){
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableOverScrollDrag(false);
                    refreshLayout.setNoMoreData(false);
                    mAdapter.setNewData(feedbackListResultBean.getList());
                }else{
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableOverScrollDrag(true);
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    mAdapter.setNewData(feedbackListResultBean.getList());
                }
            }else{
                // When there are no records at all, the rows are cleared and an empty view with a
                // hint text is shown. Its click callbacks do nothing.
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableOverScrollDrag(true);
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "暂无建议反馈记录", "", Gravity.CENTER_HORIZONTAL, 0, PixelConversionUtil.dip2px(mContext, 30.0f), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                    @Override
                    public void onClickContent() {

                    }

                    @Override
                    public void onClickBtn() {

                    }
                }));
            }
        }else{
            // A load-more appends its rows. A full page keeps the footer ready for another
            // request, while a short or empty page marks the end. For example, 25 records arrive
            // as 10, 10 and 5 over pages 1 to 3, and the third page closes the list.
            if(!CommonUtil.isEmpty(feedbackListResultBean.getList())){
                if(feedbackListResultBean.getList().size() == requestPageSize){
                    refreshLayout.setNoMoreData(false);
                    mAdapter.addData(feedbackListResultBean.getList());
                }else{
                    mAdapter.addData(feedbackListResultBean.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                }
            }else{
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
            }
        }
    }

    @Override
    public void showFeedBackListDataError(String msg) {
        if(!refresh){
            // Undo the increment made before the failed load-more, so the next attempt asks for
            // the same page. A failed refresh restores the page it had before the refresh.
            requestPage --;
            // Closes the spinner of the gesture that failed, using the same delay as the success
            // path.
            refreshLayout.finishLoadMore(200);
        }else{
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(instences,msg);
    }

    @Override
    public void showError(String msg, String tag) {
        ToastUtils.TextToast(instences,msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void onClick(View v) {

    }
}
