/*
 * Shows the paged list of system messages with pull-to-refresh and load-more. getMsgListData
 * records in the refresh field whether the pending request is a refresh or a next page, and moves
 * requestPage. showMsgListData and showMsgListDataError read that same field to decide whether to
 * replace or append the data, whether to reset or roll back the page, and which animation to end.
 * A page shorter than requestPageSize is taken as the end of the list: load-more is switched off
 * and a no-more-data footer is shown. initData starts the first load as a refresh.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.SystemMsgListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageInfoBean;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.SystemMsgModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SystemMsgPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISystemMsgView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMsgActivity extends MyBaseActivity<SystemMsgPresenterImpl, SystemMsgModelImpl> implements ISystemMsgView {
    private RefreshLayout refreshLayout;
    private RecyclerView msgList;
    private SystemMsgListAdapter mAdapter;
    private LinearLayoutManager manager;

    private int requestPageSize = 10;//请求一页的数据大小
    private int requestPage = 1;//请求的当前页数

    private List<MessageInfoBean> msgDatas;
    /**
     * Holds the kind of the last request sent. Each response is handled as that kind, so
     * getMsgListData writes it on every call.
     */
    private boolean refresh = true;

    static {
        //修改加载时以下一系列显示的文字
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        // These are static fields of ClassicsFooter, so once this class is loaded the texts apply
        // to every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initParams() {
        super.initParams();
        msgDatas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        msgList = findViewById(R.id.rv_system_msg_list);
        manager = new LinearLayoutManager(mContext);
        msgList.setLayoutManager(manager);
        // The adapter is built on msgDatas, so initParams must have run first. Later updates go
        // through setNewData and addData.
        mAdapter = new SystemMsgListAdapter(R.layout.item_system_msg_list, msgDatas);
        msgList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more and refresh share one request path, and the boolean picks which.
                getMsgListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMsgListData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfoBean bean = (MessageInfoBean) mAdapter.getData().get(position);
                String newsId = bean.getNewsId();
            }
        });
    }

    @Override
    public void initData() {
        getMsgListData(true);
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("系统消息", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void showLoading(String error) {
    }

    @Override
    public void showError(String error, String code) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void closeLoading(String closeStr) {
    }

    @Override
    public void onClick(View v) {

    }

    private void getMsgListData(boolean refresh) {
        this.refresh = refresh;
        // Only load-more advances the page, for example from 1 to 2 on the first load-more. A
        // refresh always asks for page 1 and leaves showMsgListData to reset requestPage.
        if (!refresh) {
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(1));
            map.put("pageNo", String.valueOf(refresh ? 1 : requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            ((SystemMsgPresenterImpl) mPresenter).getMessageList(map);
        }
    }

    @Override
    public void showMsgListData(MessageListResultBean result) {
        // Both animations are ended on every response, with delays of 600 and 200 milliseconds,
        // whichever one is running.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if (refresh) {
            requestPage = 1;
            if (!CommonUtil.isEmpty(result.getList())) {
                // A full page, such as 10 items with requestPageSize 10, means more may follow, so
                // load-more stays on. A page of 1 to 9 items ends the list at once.
                if (result.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(result.getList());
                    mAdapter.removeAllFooterView();
                } else {//当前页数据没有填充满一页
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(result.getList());
                    mAdapter.removeAllFooterView();
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(emptyView, 0);
                }
            } else {//空值
                // An empty first page disables loading more and shows the empty view in place of
                // any rows.
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                mAdapter.setNewData(null);
                mAdapter.removeAllFooterView();
                View emptyView = EmptryViewUtil.getEmptryView(instences, -1, "暂无系统消息", "", Gravity.CENTER,
                        0, PixelConversionUtil.dip2px(mContext, -330.0F), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickContent() {

                            }

                            @Override
                            public void onClickBtn() {

                            }
                        });
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            if (!CommonUtil.isEmpty(result.getList())) {
                if (result.getList().size() == requestPageSize) {//满一页，说明下面可能还有
                    mAdapter.addData(result.getList());
                } else {//没有满一页，说明满足不了请求一页的数据大小，即没有更多数据了；
                    mAdapter.addData(result.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    mAdapter.removeAllFooterView();
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(emptyView, 0);
                }
            } else {//当前页将没有数据了
                // An empty further page means the previous page was exactly the last; for example,
                // 20 messages in total give two full pages and an empty third. requestPage keeps
                // its advanced value and load-more is closed with no more data.
                refreshLayout.finishLoadMoreWithNoMoreData();
                mAdapter.removeAllFooterView();
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(emptyView, 0);
            }
        }
    }

    @Override
    public void showMsgListDataError(String error) {

        // A failed load-more undoes the increment made in getMsgListData, for example from 3 back
        // to 2, so the next attempt asks for the same page. A failed refresh leaves requestPage
        // unchanged.
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(instences, error);
    }
}
