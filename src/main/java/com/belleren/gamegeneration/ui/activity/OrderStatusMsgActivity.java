/*
 * Shows a paged list of order-status messages and opens the matching order screen when a row's
 * order number is tapped. initView builds the RecyclerView and refresh layout, initEvent hooks
 * pull-to-refresh, load-more and row taps, and initData asks for the first page. getMsgListData
 * moves the paging fields and calls the presenter, which answers through showMsgListData or
 * showMsgListDataError. Both callbacks read the shared refresh flag to decide whether the reply
 * replaces the list or is appended to it. A tapped order number fetches that order's details, and
 * showGetOrderDetailsData picks the screen by comparing the order's issuer with the local user.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.OrderStatusMsgListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageInfoBean;
import com.belleren.gamegeneration.bean.MessageListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.OrderStatusMsgModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.OrderStatusMsgPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IOrderStatusMsgView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单状态消息 Activity
 */
public class OrderStatusMsgActivity extends MyBaseActivity<OrderStatusMsgPresenterImpl, OrderStatusMsgModelImpl> implements IOrderStatusMsgView {


    private LinearLayoutManager manager;//布局
    private RecyclerView msgList;//消息列表
    private RefreshLayout refreshLayout;//列表刷新控件
    /**
     * Also the test for more pages: a reply with exactly this many items keeps load-more on, and
     * any shorter reply ends paging.
     */
    private int requestPageSize = 10;    // 单页数据条数
    /**
     * 1-based page number sent as pageNo with each request.
     */
    private int requestPage = 1;        // 数据分页---第几页
    /**
     * Page held before the last refresh, so a failed refresh can put it back.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Set by every request and read by the response and error callbacks to tell a refresh reply
     * from a load-more reply.
     */
    private boolean refresh = true;        // 刷新/加载
    /**
     * The adapter is built on this list, so it must exist before initView runs.
     */
    private List<MessageInfoBean> msgDatas;//列表数据
    private OrderStatusMsgListAdapter mAdapter;

    @Override
    public void initParams() {
        super.initParams();
        msgDatas = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_status_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        // Both start enabled; showMsgListData turns them off when a page comes back short or
        // empty.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        msgList = findViewById(R.id.rv_order_status_msg_list);
        manager = new LinearLayoutManager(mContext);
        msgList.setLayoutManager(manager);
        mAdapter = new OrderStatusMsgListAdapter(R.layout.item_order_status_msg_list, msgDatas);
        msgList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // One listener serves both gestures, and each passes its mode to getMsgListData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMsgListData(false);//加载
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMsgListData(true);//刷新
            }
        });

        mAdapter.setNumberClickListener(new OrderStatusMsgListAdapter.OnNumberClickListener() {
            @Override
            public void onOrderNumClick(MessageInfoBean infoBean, int position) {
                // Reads the row from the adapter's data by position, and only the order number is
                // sent on for the details request.
                String userNo = mAdapter.getData().get(position).getUserNo();
                String orderNo = mAdapter.getData().get(position).getOrderNo();
                getOrderDetails(orderNo);
            }

        });

    }

    @Override
    public void initData() {
        // The first load runs as a refresh, so pageNo 1 is requested.
        getMsgListData(true);
    }

    @Override
    public void onClick(View v) {

    }
    /**初始化顶部标题*/
    private void initTitle() {
        TabTopView topView = new TabTopView(OrderStatusMsgActivity.this);


        // The font size is parsed from a string resource, so that resource must hold a number or
        // parseFloat throws NumberFormatException.
        topView.setTitle(
                "订单状态",
                Float.parseFloat(getResources().getString(R.string.top_center_font))
                ,  getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    /**
     * 刷新、加载列表数据
     */
    private void getMsgListData(boolean refresh) {
        // Stored before the request so the later callback knows which mode it answers.
        this.refresh = refresh;
        if (refresh) {
            // Example: with pages 1 to 3 loaded, requestPage is 3; a refresh saves 3 here and
            // sends pageNo 1, and a failure restores 3.
            previousPage = requestPage;
            requestPage = 1;
        } else {
            // Load-more steps to the next page before requesting it; the error callback steps it
            // back.
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(2));//类型：订单状态
            params.put("pageNo", String.valueOf(requestPage));//页码
            params.put("pageSize", String.valueOf(requestPageSize));//条数
            mPresenter.getMessageList(params);
        }
    }

    private void getOrderDetails(String orderNo ) {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo",orderNo);
            mPresenter.getOrderDetails(params);
        }
    }


    @Override
    public void showMsgListData(final MessageListResultBean resultBean) {

        // Both are finished whichever gesture started the request, with delays in milliseconds.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);

        if (refresh) {//刷新
            if (!CommonUtil.isEmpty(resultBean.getList())) {//非空
                // With pageSize 10, a reply of 10 keeps loading on, while 7 turns it off and adds
                // the no-more footer. A final page of exactly 10 leaves loading on, so the next
                // load comes back empty and takes the empty branch below.
                if (resultBean.getList().size() == requestPageSize) {//数据足够分页数，可加载
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);

                    // Clears any no-more footer left from an earlier short page.
                    mAdapter.removeAllFooterView();
                    mAdapter.setNewData(resultBean.getList());
                } else {//数据少于分页数，不可加载
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(resultBean.getList());//刷新列表数据
                    mAdapter.removeAllFooterView();//列表添加尾布局---显示“暂无更多数据”
                    View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    // Added after removeAllFooterView, so it is the only footer.
                    mAdapter.addFooterView(view, 0);
                }
            } else {//列表数据为空
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                //1 设置列表为空
                mAdapter.setNewData(null);

                //2 设置列表显示-暂无消息-内容
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences,
                        -1,
                        "暂无订单状态消息",//提示语
                        "",//按钮提示语
                        Gravity.CENTER,
                        0,
                        PixelConversionUtil.dip2px(mContext, -330.0F),
                        0,
                        0,
                        new EmptryViewUtil.OnEmptryClickListener() {
                            // Both callbacks are empty, so tapping the empty view does nothing.
                            @Override
                            public void onClickBtn() {
                            }

                            @Override
                            public void onClickContent() {
                            }
                        }));
            }
        } else {//加载---列表有数据的情况下
            // Load-more results are appended to the list already shown.
            if (!CommonUtil.isEmpty(resultBean.getList())) {
                if (resultBean.getList().size() == requestPageSize) {
                    mAdapter.addData(resultBean.getList());//增加消息
                } else {//返回数据少于分页数不可加载（即已加载完）
                    mAdapter.addData(resultBean.getList());//增加消息
                    // Marks the refresh layout as having no more data, and the footer shows the
                    // same hint inside the list.
                    refreshLayout.finishLoadMoreWithNoMoreData();//底部提示---暂无更多数据
                    mAdapter.removeAllFooterView();//列表添加尾布局---显示“暂无更多数据”
                    View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(view, 0);

                }
            } else {//列表数据为空
                // An empty page, for example after a full final page, ends paging the same way;
                // requestPage stays at that empty page's number.
                refreshLayout.finishLoadMoreWithNoMoreData();//底部提示---暂无更多数据
                mAdapter.removeAllFooterView();//列表添加尾布局---显示“暂无更多数据”
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(view, 0);
            }
        }

    }

    @Override
    public void showMsgListDataError(String error) {
        // The mode of the last request decides how the page number is rolled back.
        if (!refresh) {//加载
            // Undoes the increment made in getMsgListData. A refresh failure restores the page
            // it had before the refresh.
            requestPage--;
            refreshLayout.finishLoadMore(200);

        } else {//刷新
            // After a failed refresh the old rows stay on screen, so the saved page lets load-more
            // continue after them: if 3 was saved, the next load asks for 4.
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }

        //提示：错误消息提示
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean resultBean) {
        // When the reply carries no order, nothing opens and no message is shown.
        if (resultBean.getOrder() != null) {
            OrderDetailsBean detailBean = resultBean.getOrder();
            String userNo = detailBean.getIssueUserNo();//当前订单发起人编号
            String orderNo = detailBean.getOrderNo();
            // The issuer number must be non-null, since equals is called on it; a match opens the
            // published-order screen, anything else the taken-order screen.
            if (userNo.equals(UserUtil.getLocalUser().getUserNo())) {//当前订单是主动发布的
                Intent intent = new Intent(mContext, MyPublishOrderDetailsActivity.class);
                // Each target screen gets only the order number, under the key "orderNo".
                intent.putExtra("orderNo", orderNo);
                mContext.startActivity(intent);

            } else {//当前订单是我主动接的
                Intent intent = new Intent(mContext, MyTakeOrderDetailsActivity.class);
                intent.putExtra("orderNo", orderNo);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void showGetOrderDetailsDataError(String error) {
        //提示：错误消息提示
        ToastUtils.TextToast(instences, error);
    }




    @Override
    public void showError(String error, String code) {
        // Only the message is shown; the code is not used.
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String title) {

    }
}
