/*
 * Shows a paged list of activity entries with pull-to-refresh and load-more, and opens a detail
 * page when an entry is tapped. Each pull gesture, and initData for the first load, goes through
 * getMsgListData, which moves the page counters and asks the presenter for one page. The presenter
 * answers through showActivityListData or showActivityListDataError. The refresh flag and the page
 * fields are shared between a request and its answer, so each response is read in the light of the
 * last request made. A page shorter than requestPageSize counts as the last page and turns
 * load-more off behind a no-more-data footer.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.PromotionMsgListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.ActivityInfoBean;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.PromotionCenterModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.PromotionCenterPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IPromotionCenterView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 活动中心
 */

public class PromotionCenterActivity extends MyBaseActivity<PromotionCenterPresenterImpl, PromotionCenterModelImpl>
        implements IPromotionCenterView {
    private RefreshLayout refreshLayout;
    private RecyclerView msgList;
    private LinearLayoutManager manager;
    private PromotionMsgListAdapter mAdapter;


    //数据请求
    private int requestPageSize = 10;
    /**
     * The page last requested, starting at 1. requestPageSize (10) is both the size asked for and
     * the threshold that decides whether more pages may exist.
     */
    private int requestPage = 1;
    private int previousPage = 1; // 刷新前的页数
    /**
     * Records whether the last request was a refresh; the response and error handlers branch on
     * this flag, not on anything in the response.
     */
    private boolean refresh = true;

    @Override
    public void initParams() {
        super.initParams();


    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initTitle();

        refreshLayout = findViewById(R.id.refreshLayout);
        // Both gestures start enabled; showActivityListData later turns load-more off once a short
        // or empty page arrives, and back on for a full first page.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        msgList = findViewById(R.id.rv_promotion_msg_list);

        manager = new LinearLayoutManager(mContext);
        msgList.setLayoutManager(manager);
        mAdapter = new PromotionMsgListAdapter(mContext, new ArrayList<>());
        msgList.setAdapter(mAdapter);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(PromotionCenterActivity.this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                //获取消息列表
                getMsgListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                //获取消息列表
                getMsgListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, so the tapped row maps straight to
                // its bean.
                ActivityInfoBean bean = mAdapter.getData().get(position);

                Intent intent = new Intent(instences, AdvertisementInfoActivity.class);
                int type = bean.getActivityType();

                // Type 2 entries pass their activityContent under the "url" extra, and every other
                // type passes activityUrl. The type itself is sent in both cases so the detail
                // page can tell them apart.
                if (type == 2) {
                    intent.putExtra("type", type);
                    intent.putExtra("url", bean.getActivityContent());
                } else {
                    intent.putExtra("type", type);
                    intent.putExtra("url", bean.getActivityUrl());
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

        // The first load is a refresh, so requestPage is reset to 1 and previousPage keeps its
        // starting value of 1.
        getMsgListData(true);
    }

    private void initTitle() {

        //顶部标题栏
        TabTopView tabTopView = new TabTopView(PromotionCenterActivity.this);

        tabTopView.setTitle("活动中心", Float
                        .parseFloat(getResources().getString(
                                R.string.top_center_font)),
                getResources().getColor(
                        R.color.common_top_view_title_text_color))
                .setBack();
    }

    /**
     * 获取消息列表
     */
    private void getMsgListData(boolean isRefresh) {

        this.refresh = isRefresh;

        //页码
        if (isRefresh) {
            // Example: after pages 1 to 3 have loaded, a refresh saves 3 in previousPage and asks
            // for page 1. If it fails, the error handler restores 3, so the next load-more asks
            // for page 4. A load-more just steps forward, from 3 to 4.
            previousPage = requestPage;
            requestPage = 1;
        } else {
            requestPage++;
        }


        // The counters move before this check, so with no presenter the page number still changes
        // even though no request is sent.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("position", String.valueOf(2));//广告位置：活动中心
            map.put("pageNo", String.valueOf(requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));

            mPresenter.getActivityList(map);
        }

    }


    @Override
    public void showActivityListData(ActivityListResultBean bean) {

        // Both finish calls run whichever gesture started the request, with delays of 600 and 200
        // ms.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);

        if (refresh) {

            if (!CommonUtil.isEmpty(bean.getList())) {
                // A full page of 10 items may have more behind it, so auto and manual load-more
                // stay on and any old footer is removed. Example: a refresh that returns 7 items
                // takes the else branch, turns load-more off and shows the no-more-data footer.
                if (bean.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);

                    mAdapter.removeAllFooterView();
                    mAdapter.setNewData(bean.getList());

                } else {

                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);

                    mAdapter.setNewData(bean.getList());
                    //已经没有更多数据了
                    mAdapter.removeAllFooterView();
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(inflate, 0);
                }
            } else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);

                // A refresh that returns no items clears the data and shows the empty view in
                // place of the list, with load-more turned off.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "暂无活动消息", "", Gravity.CENTER, 0,
                        PixelConversionUtil.dip2px(mContext, -330), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickBtn() {

                            }

                            @Override
                            public void onClickContent() {

                            }
                        }));
            }

        } else {

            // Load-more results are appended; a full page changes nothing else. Example: with 10
            // per page, a response of 4 items is appended, then finishLoadMoreWithNoMoreData stops
            // further loading and a single footer replaces any existing one.
            if (!CommonUtil.isEmpty(bean.getList())) {
                //判断list集合不足一页
                if (bean.getList().size() == requestPageSize) {
                    mAdapter.addData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());

                    refreshLayout.finishLoadMoreWithNoMoreData();
                    //已经没有更多数据了
                    mAdapter.removeAllFooterView();
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(inflate, 0);
                }
            } else {
                //已经没有更多数据了
                refreshLayout.finishLoadMoreWithNoMoreData();
                // An empty load-more page ends paging the same way without adding rows, so the
                // footer follows the rows already shown.
                mAdapter.removeAllFooterView();
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(inflate, 0);
            }
        }

    }

    @Override
    public void showActivityListDataError(String detailMessage) {

        //修改页码
        if (!refresh) {
            // A failed load-more undoes the increment, e.g. from page 4 back to 3, so the next
            // attempt asks for page 4 again.
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            // A failed refresh keeps the items already shown, and the page number that matches them.
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }

        // detailMessage is shown in a toast in both cases, and the rows already in the adapter
        // stay as they are.
        ToastUtils.TextToast(instences, detailMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_center;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String title) {

    }

    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void onClick(View v) {

    }
}
