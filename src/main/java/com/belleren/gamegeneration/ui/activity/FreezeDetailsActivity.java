/*
 * Shows a paged list of frozen-fund records, ten per request, with pull-to-refresh, load-more, and
 * a date-range filter popup. Every request starts in getFreezeDetailsListData. That method moves
 * the page counters, records whether the request is a refresh, and passes the paging and date keys
 * to the presenter. The presenter answers through showFreezeDetailsListData or
 * showFreezeDetailsListDataError, which read the same fields to decide whether to replace or
 * append rows, whether load-more stays on, and how to roll the page back on failure. isFilter
 * marks a request started from the filter popup, so only that request shows the loading dialog.
 * Tapping a row opens BillDetailsActivity with a BillDetailsBean built from that record.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.FreezeDetailsListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.BillDetailsBean;
import com.belleren.gamegeneration.bean.FreezeDetailsBean;
import com.belleren.gamegeneration.bean.FreezeDetailsListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.FreezeDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.FreezeDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IFreezeDetailsView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.FundsFilter2Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 冻结明细页面
 */
public class FreezeDetailsActivity extends MyBaseActivity<FreezeDetailsPresenterImpl, FreezeDetailsModelImpl> implements IFreezeDetailsView, FundsFilter2Window.FundsFilter2WindowDialogClick {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvFreezeList;
    private FreezeDetailsListAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter when the adapter is built; later rows are read
     * back through mAdapter.getData().
     */
    private List<FreezeDetailsBean> mDatas; //适配器数据
    private boolean isFilter = false;//是否是筛选 true 筛选 false 列表
    /**
     * Also serves as the full-page test: a response with exactly this many rows is taken to mean
     * another page may follow.
     */
    private int requestPageSize = 10;
    /**
     * One-based page number sent as pageNo. A refresh resets it to 1, each load-more raises it
     * before the request, and the error callback rolls it back.
     */
    private int requestPage = 1;
    private int previousPage = 1; // 刷新前的页数
    /**
     * Describes only the latest request; the callbacks read it to choose between replacing and
     * appending rows.
     */
    private boolean refresh = true;

    @Override
    public void initParams() {
        super.initParams();
        mDatas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        // Load-more stays off until a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);//禁止上拉加载

        rvFreezeList = findViewById(R.id.rv_freeze_details_list);
        rvFreezeList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FreezeDetailsListAdapter(R.layout.item_fund_details_list, mDatas);
        rvFreezeList.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_freeze_details;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Both gestures go through one fetch method, and the boolean picks the refresh path or the
        // append path.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getFreezeDetailsListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFreezeDetailsListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes whatever the adapter last received through setNewData or
                // addData.
                FreezeDetailsBean freezeDetailsBean = mAdapter.getData().get(position);
                BillDetailsBean billDetailsBean = new BillDetailsBean();
                billDetailsBean.setActualAmount(freezeDetailsBean.getFrozenAmount());
                billDetailsBean.setBillType(freezeDetailsBean.getFrozenType() + "");//单据类型
                billDetailsBean.setBillNumber(freezeDetailsBean.getOrderNo());
                billDetailsBean.setCreateTime(freezeDetailsBean.getCreateTime());

                Intent oddReceiptDetailsPage = new Intent(instences, BillDetailsActivity.class);
                oddReceiptDetailsPage.putExtra("billDetailsBean", billDetailsBean);
                oddReceiptDetailsPage.putExtra("type", 3);
                startActivity(oddReceiptDetailsPage);
            }
        });

    }

    @Override
    public void initData() {
        // The first load takes the refresh path, so pageNo is 1 and the response replaces the
        // adapter data.
        getFreezeDetailsListData(true);
    }

    @Override
    public void onClick(View v) {

    }

    private void initTitle() {
        // The title bar carries a filter action, and tapping it opens the filter popup anchored to
        // that action view.
        new TabTopView(this).setTitle("冻结明细", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionText("筛选", 13, getResources().getColor(R.color.eyou_commonColor_text_blue)).setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //筛选
                        showMenuDialog(v);
                    }
                });
    }

    /**
     * Built lazily by showMenuDialog and set back to null when that method dismisses it.
     */
    private FundsFilter2Window popupView;

    private void showMenuDialog(View v) {
        // When no window is held, a new filter window is created with this activity as its confirm
        // listener. It is then wrapped by the XPopup builder to open below the tapped view, and
        // the result of asCustom is cast back and kept.
        if (popupView == null) {
            popupView = new FundsFilter2Window(mContext);
            popupView.setListener(FreezeDetailsActivity.this);

            popupView = (FundsFilter2Window) new XPopup.Builder(mContext)
                    .atView(v)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(popupView);
        }

        // A second tap on the action closes the open popup and drops the reference, so the next
        // tap builds a new one.
        if (popupView.isShow()) {
            popupView.dismiss();
            popupView = null;
        } else {
            popupView.show();
        }
    }

    /**
     * 获取单据列表数据
     *
     * @param requestRefresh 请求刷新
     */
    private void getFreezeDetailsListData(boolean requestRefresh) {
        // The old page must be saved before the reset to 1, or a failed refresh could not restore
        // it.
        refresh = requestRefresh;
        if (refresh) {
            //刷新
            previousPage = requestPage;
            requestPage = 1;
        } else {
            //加载更多
            requestPage++;
        }
        // With no presenter, nothing is sent, but the page counters have still moved.
        if (mPresenter != null) {
            Map<String, String> mapData = new HashMap<>();
            // Dates are sent once a filter has been confirmed, on every later page too; otherwise
            // the request carries just the paging keys.
            if (startDate != null) {
                //如果是筛选数据
                mapData.put("startTime", startDate);
                mapData.put("endTime", endDate);
            }
            // For example, after the first load and two load-mores, this sends pageNo "3" with
            // pageSize "10".
            mapData.put("pageNo", String.valueOf(requestPage));//页数
            mapData.put("pageSize", String.valueOf(requestPageSize));//条数
            mPresenter.getFreezeRecord(mapData);
        }
    }

    @Override
    public void showFreezeDetailsListData(FreezeDetailsListResultBean freezeDetailsListResultBean) {
        // A filter request was not started by a pull gesture, so there is no indicator to finish;
        // instead, clearing the no-more-data state lets the new result page again. Otherwise both
        // finish calls are made, with 600 ms and 200 ms delays, and only the one in progress has
        // an effect.
        if (isFilter) {
            //是筛选则不需要进行下刷新或者加载更多
            isFilter = false;
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishRefresh(600);
            refreshLayout.finishLoadMore(200);
        }

        if (refresh) {
            // An empty refresh clears the rows, turns load-more off and shows the placeholder
            // view.
            if (CommonUtil.isEmpty(freezeDetailsListResultBean.getList())) {
                refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载
                refreshLayout.setEnableLoadMore(false);//禁止上拉
                mAdapter.setNewData(null);
                //添加空视图
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "暂无冻结记录", "",
                        Gravity.CENTER_HORIZONTAL, 0, PixelConversionUtil.dip2px(mContext, 30), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickBtn() {

                            }

                            @Override
                            public void onClickContent() {

                            }
                        }));
            } else {
                // For example, 10 rows turn load-more on because another page may exist, while 7
                // rows mean the list is complete.
                if (freezeDetailsListResultBean.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);//开启自动加载
                    refreshLayout.setEnableLoadMore(true);//开启上拉
                    mAdapter.setNewData(freezeDetailsListResultBean.getList());
                } else {
                    //不进行加载更多
                    refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载
                    refreshLayout.setEnableLoadMore(false);//禁止上拉
                    mAdapter.setNewData(freezeDetailsListResultBean.getList());
                }
            }
        } else {
            // On load-more, rows are appended; a short or empty page ends paging with the
            // no-more-data footer.
            if (!CommonUtil.isEmpty(freezeDetailsListResultBean.getList())) {
                if (freezeDetailsListResultBean.getList().size() == requestPageSize) {
                    //满足条件可以继续加载更多
                    mAdapter.addData(freezeDetailsListResultBean.getList());
                } else {
                    //不进行加载更多
                    mAdapter.addData(freezeDetailsListResultBean.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();//加载完成，但是没有更多了
                }
            } else {
                //没有数据
                refreshLayout.finishLoadMoreWithNoMoreData();//加载完成，但是没有更多了
            }
        }
    }


    @Override
    public void showFreezeDetailsListDataError(String errorMsg) {
        // A failed refresh puts back the page held before it. For example, after loading through
        // page 3, a failed refresh leaves requestPage at 3, so the next load-more asks for page 4.
        if (refresh) requestPage = previousPage;
        // A filter request has no gesture indicator to close, so only the flag is cleared.
        if (isFilter) {
            //是筛选则不需要进行下刷新或者加载更多
            isFilter = false;
        } else {
            if (refresh) {
                refreshLayout.finishRefresh(600);
            } else {
                // Undoes the increment made before the failed load-more. For example, 3 drops back
                // to 2, so the next attempt asks for page 3 again.
                requestPage--;
                refreshLayout.finishLoadMore(200);
            }
        }
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showError(String errorMsg, String type) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String type) {
        // The dialog appears only for filter requests; pull-driven requests rely on the refresh
        // layout's own indicators.
        if (isFilter) showDialog();
    }

    @Override
    public void closeLoading(String type) {
        if (isFilter) dismisDialog();
    }

    private int dayId;
    /**
     * Null until the first filter confirm, and never cleared in this class.
     */
    private String startDate;
    private String endDate;

    @Override
    public void onConfirm(int dayId, String starDate, String endDate) {
        // Set before fetching so that the loading dialog and both callbacks treat this request as
        // a filter request.
        isFilter = true;
        //获取筛选数据后重新获取数据
        this.dayId = dayId;
        this.startDate = starDate;
        this.endDate = endDate;
        getFreezeDetailsListData(true);
    }

}
