/*
 * Lists recharge records page by page with pull-to-refresh and load-more, optionally narrowed by a
 * date range chosen in a filter popup. getRechargeRecord builds each request from the paging
 * fields and the last confirmed dates, and it stores in refresh whether the call reloads the list
 * or fetches the next page. The presenter's callbacks read that flag to replace or append rows,
 * switch load-more on or off and, on error, roll the page number back. A confirmed filter sets
 * isFilter, so its response skips the gesture animations and a blocking dialog is shown instead.
 * Tapping a record opens a bill details screen built from that row.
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
import com.belleren.gamegeneration.adapter.RechargeRecordListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.BillDetailsBean;
import com.belleren.gamegeneration.bean.RechargeDetailsBean;
import com.belleren.gamegeneration.bean.RechargeListResultBean;
import com.belleren.gamegeneration.mvp.impl.model.RechargeDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.RechargeDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IRechargeDetailsView;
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

/*
 * 充值明细
 * 
 * */
public class RechargeDetailsActivity extends MyBaseActivity<RechargeDetailsPresenterImpl, RechargeDetailsModelImpl>
        implements IRechargeDetailsView, FundsFilter2Window.FundsFilter2WindowDialogClick {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvRechargeRecordList;
    private List<RechargeDetailsBean> mDatas;
    private RechargeRecordListAdapter mAdapter;
    /**
     * Cached popup: showMenuDialog builds it on the first tap and drops it again after a dismiss.
     */
    private FundsFilter2Window popupView;

    /**
     * True from a filter confirmation until its response or error arrives; it turns the loading
     * dialog on and the refresh-layout animations off.
     */
    private boolean isFilter = false;
    private int dayId;
    /**
     * Null until the first filter is confirmed; from then on every page request carries both
     * dates.
     */
    private String startDate;
    private String endDate;
    /**
     * A page of exactly this size means more may follow, and a shorter page ends paging.
     */
    private int requestPageSize = 10;
    private int requestPage = 1;
    /**
     * Restored by the error callback when a refresh fails.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Mode of the latest request, read by both response callbacks to decide between replacing and
     * appending.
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
        refreshLayout.setEnableRefresh(true);//是否开启下拉刷新功能
        // Load-more stays off until a full first page arrives.
        refreshLayout.setEnableLoadMore(false);//是否开启上拉加载功能

        rvRechargeRecordList = findViewById(R.id.rv_recharge_details_list);
        rvRechargeRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RechargeRecordListAdapter(R.layout.item_fund_details_list, mDatas);
        rvRechargeRecordList.setAdapter(mAdapter);

    }

    @Override
    public void setStatusBar() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);

    }

    @Override
    public void initData() {
        // The first load runs as a refresh, so it asks for page 1.
        getRechargeRecord(true);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRechargeRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRechargeRecord(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which after appends holds every
                // loaded page.
                RechargeDetailsBean rechargeDetailsBean = mAdapter.getData().get(position);
                BillDetailsBean billDetailsBean = new BillDetailsBean();
                billDetailsBean.setActualAmount(rechargeDetailsBean.getRechargeAmount());
                billDetailsBean.setBillNumber(rechargeDetailsBean.getRechargeNo());
                billDetailsBean.setCreateTime(rechargeDetailsBean.getCreateTime());
                Intent intent = new Intent(instences, BillDetailsActivity.class);
                intent.putExtra("billDetailsBean",billDetailsBean);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_details;
    }

    @Override
    public void onClick(View v) {
    }

    private void initTitle(){
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("充值明细", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionText("筛选", 13, getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenuDialog(v);
                    }
                });
    }

    private void showMenuDialog(View v) {
        // The popup is built only once and then reused for later taps.
        if (popupView == null) {
            FundsFilter2Window fundsFilterWindow = new FundsFilter2Window(mContext);
            fundsFilterWindow.setListener(this);
            popupView = (FundsFilter2Window)new XPopup.Builder(mContext)
                    .atView(v) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .popupPosition(PopupPosition.Bottom) //手动指定悬浮框的位置，必须atView不为空才有效。
                    .asCustom(fundsFilterWindow);
        }

        // A tap while the popup is showing closes it and clears the cache, so the next tap builds
        // a fresh one.
        if(popupView.isShow()){
            popupView.dismiss();
            popupView = null;
        }else {
            popupView.show();
        }

    }

    private void getRechargeRecord(boolean refresh){
        // Trace: after pages 1 to 3 are loaded requestPage is 3, a pull saves 3 in previousPage
        // and requests page 1, and a load-more instead requests page 4.
        this.refresh = refresh;
        if(refresh){
            previousPage = requestPage;
            requestPage = 1;
        }else {
            ++requestPage;
        }
        if(mPresenter != null){
            Map<String, String> params = new HashMap<>();
            // Dates are sent for every page once a filter has been confirmed.
            if(startDate != null){
                params.put("startTime", startDate);
                params.put("endTime", endDate);
            }
            params.put("pageNo", String.valueOf(requestPage));
            params.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getRechargeRecord(params);
        }
    }

    @Override
    public void showRechargeDetailsListData(RechargeListResultBean data) {
        // A filter response comes from no pull gesture, so there is no animation to finish;
        // clearing the no-more-data state lets load-more work again after an earlier last page.
        if(isFilter){
            isFilter = false;
            refreshLayout.setNoMoreData(false);
        }else {
            refreshLayout.finishRefresh(600);//刷新完成，延时 600 毫秒
            refreshLayout.finishLoadMore(200);//加载完成
        }

        if(refresh){
            if(!CommonUtil.isEmpty(data.getList())){
                // e.g. 10 rows turn load-more on, while 7 rows turn it off because no further page
                // is expected.
                if(data.getList().size() == requestPageSize){
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(data.getList());
                }else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(data.getList());
                }
            }else {
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                // An empty first page clears the list and shows the placeholder view in its place.
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences
                        ,-1
                        ,"暂无充值记录"
                        ,""
                        ,Gravity.CENTER_HORIZONTAL
                        ,0
                        , PixelConversionUtil.dip2px(mContext, 30)
                        , 0
                        , 0
                        ,new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickContent() {

                            }

                            @Override
                            public void onClickBtn() {

                            }
                        }));
            }
        }else {
            if(!CommonUtil.isEmpty(data.getList())){
                if(data.getList().size() == requestPageSize){
                    mAdapter.addData(data.getList());
                }else {
                    // A short page is still appended, then paging is marked finished so no further
                    // load-more fires.
                    mAdapter.addData(data.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        }
    }

    @Override
    public void showRechargeDetailsListDataError(String errorMsg) {

        if(refresh){
            // A failed refresh restores the page number, e.g. 1 back to 3, so a later load-more
            // continues after the rows still on screen.
            requestPage = previousPage;
        }
        if(isFilter){
            isFilter = false;
        }else {
            if(!refresh){
                // A failed load-more undoes the increment, e.g. 4 back to 3, so a retry asks for
                // the same page.
                requestPage--;
                refreshLayout.finishLoadMore(200);
            }else {
                refreshLayout.finishRefresh(600);
            }
        }

        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showError(String errorMessage, String apiType) {
        ToastUtils.TextToast(instences, errorMessage);
    }

    @Override
    public void showLoading(String msg) {
        // Only filter requests show the dialog, since gesture loads already show the refresh
        // layout's own indicator.
        if(isFilter){
            showDialog();
        }
    }

    @Override
    public void closeLoading(String msg) {
        if(isFilter){
            dismisDialog();
        }
    }

    @Override
    public void onConfirm(int dayId, String startDate, String endDate) {
        this.isFilter = true;
        // dayId is only stored; the two dates are kept so later pages use the same range.
        this.dayId = dayId;
        this.startDate = startDate;
        this.endDate = endDate;
        getRechargeRecord(true);
    }

}
