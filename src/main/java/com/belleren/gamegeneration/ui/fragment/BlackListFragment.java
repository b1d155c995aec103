/*
 * Shows a paged list of blocked users, with pull-to-refresh and load-more, and gets its data from
 * a presenter that reports back through the view callbacks. getBlackListData moves the page
 * counters and records whether a refresh or a load-more is running before each request.
 * showBlackListData reads that flag to decide whether to replace or append rows and whether more
 * pages remain, and showBlackListDataError reads it to roll the page counter back. Tapping a row
 * opens that user's details, and its two buttons either unblock the user or open the user's record
 * page. A successful unblock reloads the list from page one.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.base.BaseFragment;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.BlackListAdapter;
import com.belleren.gamegeneration.bean.BlackInfoBean;
import com.belleren.gamegeneration.bean.BlackListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.BlackListModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.BlackListPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IBlackListView;
import com.belleren.gamegeneration.ui.activity.OtherUsersDetailsActivity;
import com.belleren.gamegeneration.ui.activity.TrainingRecordActivity;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlackListFragment extends BaseFragment<BlackListPresenterImpl, BlackListModelImpl> implements IBlackListView {
    private RecyclerView rvMyBlackList;
    private SmartRefreshLayout refreshLayout;
    private BlackListAdapter mAdapter;
    /**
     * A page with exactly this many rows means more may follow, and any shorter page ends paging.
     */
    private int requestPageSize = 10; //请求的数据个数
    private int requestPage = 1; // 请求第几页
    /**
     * Saved on every refresh, so that a failed refresh can put back the page the list had reached.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Shared between the request and its callbacks, so the result and error handlers know whether
     * to replace or append rows and how to undo the page change.
     */
    private boolean refresh = true; //是否刷新数据
    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_black_list;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more starts off and already marked as having no more data. It is only switched on
        // by showBlackListData, when a refresh returns a full page.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.finishLoadMoreWithNoMoreData();
        rvMyBlackList = rootView.findViewById(R.id.rv_my_black_list);
        rvMyBlackList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list. Rows arrive later through setNewData on refresh
        // or addData on load-more.
        mAdapter = new BlackListAdapter(R.layout.item_my_black_list, new ArrayList<BlackInfoBean>());
        rvMyBlackList.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getBlackListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getBlackListData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the clicked row's user
                // number is read from the list as it is now shown.
                String userNo = mAdapter.getData().get(position).getUserNo();
                goOthersUserDetailsPage(userNo); //跳转到别人某个用户的详情页面
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String userNo = mAdapter.getData().get(position).getUserNo();
                // Child views with any other id fall through and do nothing.
                switch (view.getId()){
                    case R.id.tv_black_list_item_cancel_blacklist:
                        doDelistBlackList(userNo); //取消黑名单
                        break;
                    case R.id.tv_black_list_item_user_dl_record:
                        goDlRecordPage(userNo); //跳转到陪玩记录
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load goes through the refresh path, so page counters start from page 1.
        getBlackListData(true);
    }
    // 获取黑名单列表
    private void getBlackListData(boolean refresh) {
        this.refresh = refresh;
        // For example, after pages 1 and 2 have loaded, requestPage is 2. A refresh stores
        // previousPage = 2 and asks for page 1, while a load-more asks for page 3.
        if(refresh) {
            previousPage = requestPage;
            requestPage = 1;
        }else {
            requestPage ++;
        }
        //请求获取黑名单列表
        if(mPresenter != null) {
            // Page number and size are sent as strings under the keys pageNo and pageSize.
            Map<String,String> map = new HashMap<String, String>();
            map.put("pageNo", String.valueOf(requestPage)); ;
            map.put("pageSize", String.valueOf(requestPageSize)); ;
            mPresenter.getBlackList(map);
        }
    }
    // 取消黑名单操作
    private void doDelistBlackList(String userNo) {
        if(mPresenter != null) {
            Map<String,String> map = new HashMap<String, String>();
            map.put("blacklistUserNo",userNo); ;
            mPresenter.doDelistBlackList(map);
        }
    }
    //用户陪玩详情
    private void goDlRecordPage(String userNo) {
        Intent intent = new Intent(mActivity, TrainingRecordActivity.class);
        intent.putExtra("userNo",userNo);
        startActivity(intent);
    }
    //跳转到别人某个用户界面
    private void goOthersUserDetailsPage(String userNo) {
        Intent detailsStoreInfoIntent = new Intent(mActivity, OtherUsersDetailsActivity.class);
        detailsStoreInfoIntent.putExtra("userNo",userNo);
        startActivity(detailsStoreInfoIntent);
    }
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        ToastUtils.TextToast(mActivity,errorMsg);
    }
    // 获取黑名单列表结果
    @Override
    public void showBlackListData(BlackListResultBean blackListResultBean) {
        // Both indicators are closed whichever action ran, the refresh after 600 ms and the
        // load-more after 200 ms.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if(refresh) {
            if(!CommonUtil.isEmpty(blackListResultBean.getList())) {
                // With a page size of 10, a result of 10 rows turns load-more on, while 7 rows
                // means this is the last page and the hint footer is shown instead.
                if(blackListResultBean.getList().size() == requestPageSize) { //可以继续请求数据
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(blackListResultBean.getList());
                    // Footers are always removed before a hint is added, so the list never shows
                    // more than one no-more-data footer.
                    mAdapter.removeAllFooterView();
                }else { //没有更多数据了
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(blackListResultBean.getList());
                    mAdapter.removeAllFooterView();
                    View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(footerView,0);
                }
            }else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                // Null data clears every row, so the empty view set next is what the user sees.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(getActivity(),
                        -1, "您还没有拉黑任何人哦", "",
                        Gravity.CENTER, 0,  PixelConversionUtil.dip2px(mContext, -330),0,0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickBtn() {

                            }

                            @Override
                            public void onClickContent() {

                            }
                        }));
            }
        }else {
            // The load-more branch appends the new rows below the rows already shown.
            if(!CommonUtil.isEmpty(blackListResultBean.getList())) {
                if(blackListResultBean.getList().size() == requestPageSize) { //可以继续请求数据
                    mAdapter.addData (blackListResultBean.getList());
                }else { //没有更多数据了
                    mAdapter.addData(blackListResultBean.getList());
                    // Marks the layout as having no more data, so dragging past the end no longer
                    // starts another load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    mAdapter.removeAllFooterView();
                    View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(footerView,0);
                }
            }else{
                // An empty page also ends paging. Nothing is appended, and only the hint footer is
                // shown.
                refreshLayout.finishLoadMoreWithNoMoreData();
                mAdapter.removeAllFooterView();
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(footerView,0);
            }
        }
    }
    // 获取黑名单列表失败
    @Override
    public void showBlackListDataError(String msg) {
        // Undoes the page move made in getBlackListData. A failed load-more steps back, for
        // example from 3 to 2, so the next attempt asks for page 3 again, and a failed refresh
        // restores previousPage.
        if(!refresh) {
            requestPage --;
            refreshLayout.finishLoadMore(200);
        }else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(mActivity,msg);
    }
    // 取消黑名单操作成功
    @Override
    public void showCancelBlacklistData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity,"取消黑名单成功");
        // Reloads from page one, so the unblocked user drops out of the list and paging starts
        // over.
        getBlackListData(true);
    }
    // 取消黑名单操作失败
    @Override
    public void showCancelBlackListDataError(String msg) {
        ToastUtils.TextToast(mActivity,msg);
    }
}
