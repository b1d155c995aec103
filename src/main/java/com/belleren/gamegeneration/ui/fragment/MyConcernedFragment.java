/*
 * Shows the followed users as a paged list with pull-to-refresh and load-more, and lets the user
 * follow someone new by typing a name in a popup opened from the floating button.
 * getFollowListData sets the page counters and the refresh flag before calling the presenter. The
 * presenter's callbacks, showFollowListData and showFollowListDataError, read that same flag to
 * decide whether to replace or append rows and how to roll the page back. A successful follow
 * reloads the list from page one.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyConcernedListAdapter;
import com.belleren.gamegeneration.bean.FollowInfoBean;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.MyConcernedModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyConcernedPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyConcernedView;
import com.belleren.gamegeneration.ui.activity.OtherUsersDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.TrainingRecordActivity;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConcernedFragment extends BaseFragment<MyConcernedPresenterImpl, MyConcernedModelImpl> implements IMyConcernedView {

    private RecyclerView rvMyConcernedList;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page size sent with each request and also the test for more pages: a page that returns
     * exactly this many rows is taken to mean another page may exist.
     */
    private int requestPageSize = 10;//请求页面大小
    private int requestPage = 1;//请求的页数
    /**
     * Holds the page in use before a refresh so a failed refresh can put it back.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Overwritten by every request and read by the result and error callbacks, so only the kind of
     * the latest request is remembered.
     */
    private boolean refresh = true;//是否是刷新数据
    private MyConcernedListAdapter mAdapter;
    private List<FollowInfoBean> mDatas;
    private FloatingActionButton fabAdd;
    @Override
    public void initParams() {
        super.initParams();
        // Created before initView so the adapter is built around this list.
        mDatas = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until a refresh returns a full page; marking no more data here sets
        // the footer's finished state from the start.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.finishLoadMoreWithNoMoreData();
        rvMyConcernedList = view.findViewById(R.id.rv_my_concerned_list);
        rvMyConcernedList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyConcernedListAdapter(R.layout.item_my_concerned_list,mDatas);
        rvMyConcernedList.setAdapter(mAdapter);
        fabAdd = view.findViewById(R.id.fab_add);
    }

    @Override
    public void initData() {
        super.initData();
        getFollowListData(true);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getFollowListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFollowListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which refresh replaces and
                // load-more extends.
                String userNo = mAdapter.getData().get(position).getUserNo();
                goOthersUserDetailsPage(userNo);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_follow_list_item_user_find_him:
                        String userNo = mAdapter.getData().get(position).getUserNo();
                        String nickName = mAdapter.getData().get(position).getNickName();
                        goPublishedOrderPage(userNo,nickName);
                        break;
                    case R.id.tv_follow_list_item_user_dl_record:
                        String userNo1 = mAdapter.getData().get(position).getUserNo();
                        // This case has no break, so it falls into default, which only breaks.
                        goDlRecordPage(userNo1);
                    default:
                        break;
                }
            }
        });
        
        fabAdd.setOnClickListener(v -> {
            showAddConcernedDialog();
        });
    }

    private void showAddConcernedDialog() {
        new XPopup.Builder(getContext()).
                asInputConfirm("新增关注人", "请输入关注人用户名",new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Blank input sends no request.
                        if(!CommonUtil.isEmpty(text)){
                            doFollow(text);
                        }
                    }
                }).show();

    }

    /**
     * 添加关注
     * @param concernUserNo 要关注的用户编号或用户名
     */
    private void doFollow(String concernUserNo){
        if(mPresenter!=null){
            Map<String,String> map = new HashMap<>();
            // The typed text is sent as concernUserNo.
            map.put("concernUserNo",concernUserNo);
            mPresenter.doFollow(map);
        }
    }
    /**
     * 跳转到发布订单页面
     */
    private void goPublishedOrderPage(String userNo,String nickName) {
        Intent intent = new Intent(mActivity,PublishedOrderActivity.class);
        intent.putExtra("trageUserNo",userNo);
        intent.putExtra("trageUserNickName",nickName);
        // publishType 4 is passed on unchanged to the order page.
        intent.putExtra("publishType",4);
        startActivity(intent);
    }

    /**
     * 跳转到对方的练习记录页面
     */
    private void goDlRecordPage(String userNo1) {
        Intent intent = new Intent(mActivity,TrainingRecordActivity.class);
        intent.putExtra("userNo",userNo1);
        startActivity(intent);
    }

    private void goOthersUserDetailsPage(String userNo){
        Intent intent = new Intent(mActivity, OtherUsersDetailsActivity.class);
        intent.putExtra("userNo",userNo);
        startActivity(intent);
    }

    /**
     * 请求关注列表
     * @param refresh 是否刷新（从第一页开始请求）
     */
    private void getFollowListData(boolean refresh){
        this.refresh = refresh;
        if(refresh){
            // Example: on page 3, a refresh saves 3 here and requests page 1; if it fails, the
            // error callback restores 3.
            previousPage = requestPage;
            requestPage = 1;
        }else {
            // The page is advanced before the request is sent; the error callback steps it back.
            requestPage++;
        }
        // With no presenter the counters and flag have already changed but nothing is requested.
        if(mPresenter!=null){
            Map<String,String> map = new HashMap<>();
            map.put("pageNo",String.valueOf(requestPage));
            map.put("pageSize",String.valueOf(requestPageSize));
            mPresenter.getFollowList(map);
        }
    }
    @Override
    public void showFollowListData(FollowListResultBean followList) {
        // Both finish calls run whatever the request kind was, with delays of 600 and 200
        // milliseconds.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if (refresh) {//刷新时
            // Clears any earlier no-more footer before the new first page decides whether one is
            // needed.
            mAdapter.removeAllFooterView();
            if (!CommonUtil.isEmpty(followList.getList())){//返回的数据不为空
                // Example with page size 10: 10 rows enable load-more and auto load-more; 7 rows
                // disable both and add the no-more footer.
                if(followList.getList().size() == requestPageSize){//如果一页数量等于请求的大小
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(followList.getList());
                }else {//说明没有下一页了
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(followList.getList());
                    mAdapter.removeAllFooterView();
                    View noMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint,null);
                    mAdapter.addFooterView(noMoreView,0);
                }
            }else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                // Clearing the rows lets the empty view show.
                mAdapter.setNewData(null);
                // The -330 dp offset is converted to pixels before being passed on; both click
                // callbacks do nothing.
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(getActivity(), -1, "您还没有关注任何人哦", "", Gravity.CENTER, 0, PixelConversionUtil.dip2px(mContext, -330),0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                    @Override
                    public void onClickContent() {
                    }

                    @Override
                    public void onClickBtn() {
                    }
                }));
            }

        } else {
            if (!CommonUtil.isEmpty(followList.getList())) {
                // A full page is appended and load-more stays on for the next page.
                if(followList.getList().size() == requestPageSize){//如果一页数量等于请求的大小
                    mAdapter.addData(followList.getList());
                }else {//说明没有下一页了
                    mAdapter.addData(followList.getList());
                    // A short page ends paging, and the footer is replaced with the no-more hint.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    mAdapter.removeAllFooterView();
                    View noMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint,null);
                    mAdapter.addFooterView(noMoreView,0);
                }
            } else {
                // An empty page appends nothing, and requestPage keeps its advanced value.
                refreshLayout.finishLoadMoreWithNoMoreData();
                mAdapter.removeAllFooterView();
                View noMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint,null);
                mAdapter.addFooterView(noMoreView,0);
            }
        }
    }

    @Override
    public void showFollowListDataError(String msg) {
        if (!refresh) {//不是刷新
            // Steps the page back so the next load-more asks for the same page again.
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showFollowData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity,"关注成功");
        // Reloads from page one so the new follow appears.
        getFollowListData(true);
    }

    @Override
    public void showFollowDataError(String msg) {
        ToastUtils.TextToast(mActivity,"添加关注失败");
    }

    @Override
    public void showError(String errorMsg, String requstCode) {
        ToastUtils.TextToast(mActivity, errorMsg);
    }

    @Override
    public void showLoading(String msg) {
        showDialog();
    }

    @Override
    public void closeLoading(String msg) {
        dismisDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_concerned;
    }
}
