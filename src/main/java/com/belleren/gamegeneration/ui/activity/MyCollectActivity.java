/*
 * Shows the user's collected orders as a paged list with pull-to-refresh and load-more, and opens
 * an order's details when a row is tapped. User gestures and click listeners build parameter maps
 * and send them to the presenter. The presenter answers asynchronously through the IMyCollectView
 * callbacks further down. Those callbacks depend on shared fields that the request methods set
 * beforehand: refresh decides whether a page replaces or extends the list, requestPage tracks the
 * page number, and orderIndex marks the row that was acted on. Removing a collection reloads the
 * first page.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyCollectListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.CollectOrderListResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.mvp.impl.model.MyCollectModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyCollectPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyCollectView;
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
 * 我的收藏订单页面
 */

public class MyCollectActivity extends MyBaseActivity<MyCollectPresenterImpl, MyCollectModelImpl> implements IMyCollectView {

    private RecyclerView rvMyCollectList;
    private LinearLayoutManager manager;
    /**
     * Sent as pageSize, and also used as the test for more data: a page that comes back with
     * exactly this many items means another page may exist.
     */
    private int requestPageSize = 10;
    /**
     * Last page asked for by load-more. It is raised before a load-more request, lowered again if
     * that request fails, and reset to 1 after a successful refresh.
     */
    private int requestPage = 1;
    /**
     * Set by getOrderListData before each list request, so the response and error callbacks can
     * tell a refresh (replace the list) from a load-more (append to it).
     */
    private boolean refresh = true;
    private List<OrderInfoBean> datas;
    private MyCollectListAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Written by both click listeners and read later by showCollectData and
     * showGetOrderDetailsData, after the server replies.
     */
    private int orderIndex;//当前操作订单在列表里的index

    @Override
    public void initParams() {
        super.initParams();
        // The list must exist before initView, because the adapter is built on this same instance.
        datas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Load-more starts off; showCollectListData turns it on only after a first page comes back
        // full.
        refreshLayout.setEnableLoadMore(false);
        rvMyCollectList = findViewById(R.id.rv_my_collect_list);
        manager = new LinearLayoutManager(mContext);
        rvMyCollectList.setLayoutManager(manager);
        mAdapter = new MyCollectListAdapter(R.layout.item_my_collect_list, datas);
        rvMyCollectList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Pull-down reloads page 1; pull-up asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderListData(true);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that a later callback can update this row.
                orderIndex = position;
                //订单item的子View点击事件
                String orderNo = ((OrderInfoBean) mAdapter.getData().get(orderIndex)).getOrderNo();
                // Only the collect button inside a row triggers the uncollect request; clicks on
                // other child views are ignored.
                if (view.getId() == R.id.tv_my_collect_list_item_collect) {
                    //收藏按钮
                    doCollect(false, orderNo);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that showGetOrderDetailsData can write a changed status back to this
                // row.
                orderIndex = position;
                OrderInfoBean bean = (OrderInfoBean) adapter.getData().get(position);
                if (!CommonUtil.isEmpty(bean.getOrderNo())) {
                    // Only orders with status 2 ask for details. Any other status just shows the
                    // "changed" toast and sends no request.
                    if (bean.getOrderStatus() == 2) {
                        getOrderDetails(bean.getOrderNo());//获取订单详情数据
                    } else {
                        ToastUtils.TextToast("订单状态已改变!");
                    }
                } else {
                    ToastUtils.TextToast("订单数据异常");
                }
            }
        });
    }

    @Override
    public void initData() {
        getOrderListData(true);
    }

    private void initTitle() {
        new TabTopView(this).setTitle("我收藏的", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    /**
     * 获取订单列表数据
     */
    private void getOrderListData(boolean refresh) {
        // Sets the shared flag before the request goes out, so the callbacks read the mode of this
        // request.
        this.refresh = refresh;
        // A refresh asks for page 1 but leaves the counter alone until it succeeds.
        if (!refresh) {
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // Example: with requestPage at 1, a load-more raises it to 2 and sends pageNo 2, while
            // a refresh sends pageNo 1 and leaves requestPage unchanged.
            map.put("pageNo", String.valueOf(refresh ? 1 : requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            // With no presenter, the flag and page counter are still changed, but no callback will
            // follow.
            mPresenter.getCollectOrderList(map);
        }
    }

    /**
     * 获取订单详情数据
     */
    private void getOrderDetails(String orderNo) {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            mPresenter.getOrderDetails(map);
        }
    }

    /**
     * 取消收藏订单
     */
    private void doCollect(boolean collect, String orderNo) {
        // Sends only the order number to the uncollect call. On success, showUncollectData reloads
        // the list from page 1.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            mPresenter.doUncollectOrder(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showCollectData(BaseBean bean) {
        ((OrderInfoBean) mAdapter.getData().get(orderIndex)).setCollectionFlag(2);
        // Redraws the whole list so the row at orderIndex shows its new collection flag.
        mAdapter.notifyDataSetChanged();
        ToastUtils.TextToast("收藏成功");
    }

    @Override
    public void showCollectDataError(String msg) {
        ToastUtils.TextToast("收藏失败");
    }

    @Override
    public void showUncollectData(BaseBean bean) {
        ToastUtils.TextToast("取消收藏成功");
        // Reloads from page 1 so the removed order drops out and paging starts over.
        getOrderListData(true);
    }

    @Override
    public void showUncollectDataError(String msg) {
        ToastUtils.TextToast("取消收藏失败");
    }

    @Override
    public void showCollectListData(CollectOrderListResultBean bean) {
        // Ends both indicators, with delays in milliseconds, because the callback does not track
        // which gesture was in progress.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if (refresh){
            // The refresh has now succeeded, so the next load-more will ask for page 2.
            requestPage = 1;
            if (!CommonUtil.isEmpty(bean.getList())) {
                // Example: 10 items come back, so load-more is turned on. If 7 come back, the list
                // is already complete and the footer shows there is no more data.
                if (bean.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableOverScrollDrag(false);
                    refreshLayout.setNoMoreData(false);
                    mAdapter.setNewData(bean.getList());
                } else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableOverScrollDrag(true);
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    mAdapter.setNewData(bean.getList());
                }
            } else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableOverScrollDrag(true);
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                // Clears the list before setting the empty view, so the "no collected orders"
                // message shows instead of rows from before.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "您还没有收藏任何订单哦", "",
                        Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, PixelConversionUtil.dip2px(mContext, 30), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickContent() {

                            }

                            @Override
                            public void onClickBtn() {

                            }
                        }));
            }
        }else {
            if (!CommonUtil.isEmpty(bean.getList())) {
                // A full page keeps load-more open. A shorter or empty page ends paging and leaves
                // the items loaded so far.
                if (bean.getList().size() == requestPageSize) {
                    refreshLayout.setNoMoreData(false);
                    mAdapter.addData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                    // The last, partial page is still added before paging is marked as finished.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                }
            } else {
                // An empty page adds nothing and closes load-more. requestPage stays on the empty
                // page number.
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
            }
        }
    }

    @Override
    public void showCollectListDataError(String msg) {
        // Undoes the increment from getOrderListData. Example: the failed request for page 3 sets
        // requestPage back to 2, so the next pull asks for page 3 again.
        if (!refresh){
            requestPage--;
            refreshLayout.finishLoadMore(200);
        }else {
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean bean) {
        if (bean.getOrder() != null) {
            //跳转订单详情
            OrderDetailsBean orderDetailsBean = bean.getOrder();
            // Details open only for status 2 or lower. A higher status means the order changed
            // after the list was loaded.
            if (orderDetailsBean.getOrderStatus() <= 2) {
                Intent intent = new Intent(instences, OthersOrderDetailsActivity.class);
                intent.putExtra("orderDetailsBean", orderDetailsBean);
                startActivity(intent);
            } else {
                ToastUtils.TextToast(instences, "订单状态已改变！");
                ((OrderInfoBean) mAdapter.getData().get(orderIndex)).setOrderStatus(orderDetailsBean.getOrderStatus());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showGetOrderDetailsDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showError(String msg, String url) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showLoading(String url) {
        // List requests show no dialog, because the refresh header and footer act as their
        // indicator. Other requests, such as details or uncollect, show the dialog.
        if (!url.equals("front/user/collection/list")) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String url) {
        // Uses the same URL test as showLoading, so each dialog that was shown is also dismissed.
        if (!url.equals("front/user/collection/list")) {
            dismisDialog();
        }
    }
}
