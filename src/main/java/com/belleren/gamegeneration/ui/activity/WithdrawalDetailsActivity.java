/*
 * Shows a paged list of withdrawal records with pull-to-refresh, load-more and a date filter
 * popup. getWithdrawalDetailsListData moves the page counter and calls the presenter. The reply
 * callback replaces the list after a refresh or appends it after load-more, and it turns load-more
 * on only when a full page comes back. The error callback rolls the page counter back. Confirming
 * the filter popup stores the date range and sets isFilter, which shows the loading dialog and
 * changes how the refresh indicators are closed. Tapping a row opens BillDetailsActivity with a
 * BillDetailsBean built from that record.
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
import com.belleren.gamegeneration.adapter.WithdrawalDetailsListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.BillDetailsBean;
import com.belleren.gamegeneration.bean.WithdrawalDetailsBean;
import com.belleren.gamegeneration.bean.WithdrawalListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.WithdrawalDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.WithdrawalDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IWithdrawalDetailsView;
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
 * @Description:提现明细
 */

public class WithdrawalDetailsActivity extends MyBaseActivity<WithdrawalDetailsPresenterImpl, WithdrawalDetailsModelImpl> implements IWithdrawalDetailsView, FundsFilter2Window.FundsFilter2WindowDialogClick {
    private RecyclerView rvWithdrawalList;
    /**
     * Handed to the adapter at construction; later data arrives through setNewData and addData.
     */
    private List<WithdrawalDetailsBean> mDatas;
    private WithdrawalDetailsListAdapter mAdapter;

    private SmartRefreshLayout refreshLayout;

    /**
     * True from onConfirm until the next reply or error; while set, the loading dialog is shown
     * and the refresh-layout finish calls are skipped.
     */
    private boolean isFilter = false;

    /**
     * A reply with exactly this many rows is taken to mean another page may exist.
     */
    private int requestPageSize = 10;
    private int requestPage = 1;
    private int previousPage = 1; // 刷新前的页数
    /**
     * Set by each request and read by the callbacks to choose between replacing and appending.
     */
    private boolean refresh = true;
    private int dayId;
    /**
     * Null until a filter is confirmed, which decides whether the date range is sent.
     */
    private String startDate;
    private String endDate;

    /**
     * Created on first use and set back to null when dismissed through showMenuDialog.
     */
    private FundsFilter2Window popupView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    public void initParams() {
        super.initParams();
        mDatas = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);
        rvWithdrawalList = findViewById(R.id.rv_withdrawal_details_list);
        rvWithdrawalList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawalDetailsListAdapter(R.layout.item_fund_details_list, mDatas);
        rvWithdrawalList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Both gestures go through the same request method, differing only in the refresh flag.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getWithdrawalDetailsListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWithdrawalDetailsListData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到账单详情
                WithdrawalDetailsBean item = mAdapter.getData().get(position);
                // Only amount, number and creation time are copied; the extra "type" value 2 goes
                // with it.
                BillDetailsBean bill = new BillDetailsBean();
                bill.setActualAmount(item.getCashOutAmount());
                bill.setBillNumber(item.getCashOutNo());
                bill.setCreateTime(item.getCreateTime());
                Intent intent = new Intent(instences, BillDetailsActivity.class);
                intent.putExtra("billDetailsBean", bill);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The first load is a refresh, so it asks for page 1.
        getWithdrawalDetailsListData(true);
    }

    private void initTitle() {
        new TabTopView(this).setTitle("提现明细", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionText("筛选", 13f, getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenuDialog(v);
                    }
                });
    }

    private void showMenuDialog(View v) {
        // The popup is built once and reused while it stays on screen.
        if (popupView == null) {
            FundsFilter2Window fundsFilterPopup = new FundsFilter2Window(mContext);
            fundsFilterPopup.setListener(this);
            popupView = (FundsFilter2Window) new XPopup.Builder(mContext).atView(v).popupPosition(PopupPosition.Bottom).asCustom(fundsFilterPopup);
        }
        // A second tap on 筛选 while the popup shows dismisses it and drops the instance, so the
        // next tap builds a new one.
        if (popupView.isShow()) {
            popupView.dismiss();
            popupView = null;
        } else {
            popupView.show();
        }
    }



    @Override
    public void onClick(View v) {

    }

    private void getWithdrawalDetailsListData(boolean isRefresh) {
        // Example: on page 3, a refresh saves 3 into previousPage and asks for page 1; a load-more
        // from page 1 asks for page 2.
        refresh = isRefresh;
        if (isRefresh) {
            previousPage = requestPage;
            requestPage = 1;
        } else {
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // Dates are sent once a filter has been confirmed, so later refreshes and pages keep
            // the same range.
            if (startDate != null) {
                map.put("startTime", startDate);
                map.put("endTime", endDate);
            }
            map.put("pageNo", String.valueOf(requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getWithdrawalsRecord(map);
        }
    }

    @Override
    public void showWithdrawalDetailsListData(WithdrawalListResultBean bean) {
        // A filter reply clears the flag and resets the no-more-data state for the new range,
        // skipping the finish calls because no gesture started the request.
        if (isFilter) {
            isFilter = !isFilter;
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishRefresh(600);
            refreshLayout.finishLoadMore(200);
        }
        if (refresh) {
            if (!CommonUtil.isEmpty(bean.getList())) {
                // Exactly 10 rows turns load-more on; e.g. 7 rows means the last page, so it is
                // turned off.
                if (bean.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(bean.getList());
                } else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(bean.getList());
                }
            } else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                // Clears the list before the empty view is set.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "暂无提现记录", "", Gravity.CENTER_HORIZONTAL, 0, PixelConversionUtil.dip2px(mContext, 30), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {

                    @Override
                    public void onClickContent() {
                    }

                    @Override
                    public void onClickBtn() {

                    }
                }));
            }
        } else {
            if (!CommonUtil.isEmpty(bean.getList())) {
                // On append, a short page ends paging with the no-more-data footer.
                if (bean.getList().size() == requestPageSize) {
                    mAdapter.addData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty page also ends paging; the page counter keeps its incremented value.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showWithdrawalDetailsListDataError(String msg) {
        // A failed refresh restores the page held before it, e.g. previousPage 3 puts requestPage
        // back to 3.
        if (refresh) {
            requestPage = previousPage;
        }
        // A failed filter request only clears the flag; the stored date range stays and is sent
        // with later requests.
        if (isFilter) {
            isFilter = !isFilter;
        } else {
            if (!refresh) {
                // Undoes the increment so a retry asks for the same page.
                requestPage--;
                refreshLayout.finishLoadMore(200);
            } else {
                refreshLayout.finishRefresh(600);
            }
        }
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String loading) {
        // The dialog is shown only for filter requests; gesture requests rely on the refresh
        // layout's own indicators.
        if (isFilter) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String closeMsg) {
        if (isFilter) {
            dismisDialog();
        }
    }

    @Override
    public void onConfirm(int dayId, String start, String end) {
        // Set before the request so showLoading, the reply and the error callback all see a filter
        // request.
        isFilter = true;
        this.dayId = dayId;
        this.startDate = start;
        this.endDate = end;
        getWithdrawalDetailsListData(true);
    }
}
