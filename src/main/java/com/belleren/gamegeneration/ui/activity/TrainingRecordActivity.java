/*
 * Lists the user's training orders page by page, switching between published and taken orders
 * through a spinner. initParams builds the two type entries and reads userNo, initView wires the
 * list and spinner, and initEvent attaches the pull-to-refresh and item-click handlers. Every load
 * goes through getTrainingRecordListData, which sets the shared paging fields before asking the
 * presenter. The result callbacks read those same fields to choose between replacing and appending
 * rows, or to roll the page back when a request fails. Tapping a row opens the details screen that
 * matches the spinner's current text.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.TrainingRecordListAdapter;
import com.belleren.gamegeneration.adapter.TrainingTypeListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.TrainingRecordInfoBean;
import com.belleren.gamegeneration.bean.TrainingRecordListResultBean;
import com.belleren.gamegeneration.bean.TrainingRecordTypeItemBean;
import com.belleren.gamegeneration.mvp.impl.model.TrainingRecordModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.TrainingRecordPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ITrainingRecordView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.NiceSpinner;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingRecordActivity extends MyBaseActivity<TrainingRecordPresenterImpl, TrainingRecordModelImpl> implements ITrainingRecordView {

    private NiceSpinner spinnerTrainingType;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvMyTrainingRecordList;
    private TrainingRecordListAdapter mAdapter;

    private String userNo;
    /**
     * Entry ids 1 and 2 are sent as the "type" request parameter.
     */
    private ArrayList<TrainingRecordTypeItemBean> trainingTypeList;

    /**
     * Starts at 1 to match the first spinner entry that initSpinner shows.
     */
    private int type = 1;
    /**
     * Also serves as the end-of-list test: a page with fewer rows than this is treated as the last
     * one.
     */
    private int requestPageSize = 10;
    private int requestPage = 1;
    /**
     * Holds the page reached before a refresh so that a failed refresh can restore it.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Records whether the in-flight request is a refresh or a load-more, because the result
     * callbacks need to know which it was.
     */
    private boolean refresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_record;
    }

    @Override
    public void initParams() {
        super.initParams();
        trainingTypeList = new ArrayList<>();
        trainingTypeList.add(new TrainingRecordTypeItemBean(1, "我发布的"));
        trainingTypeList.add(new TrainingRecordTypeItemBean(2, "我接手的"));

        userNo = getIntent().getStringExtra("userNo");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        spinnerTrainingType = findViewById(R.id.spinner_training_type);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a first page arrives full; showTrainingRecordListData turns it
        // on then.
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(false);//禁用加载
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.finishLoadMoreWithNoMoreData();
        rvMyTrainingRecordList = findViewById(R.id.rv_my_training_record_list);
        rvMyTrainingRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TrainingRecordListAdapter(R.layout.item_my_training_record_list, new ArrayList<>());
        rvMyTrainingRecordList.setAdapter(mAdapter);

        // Relies on trainingTypeList built in initParams, so initParams must run before this.
        initSpinner();
    }

    private void initSpinner() {
        if (null != trainingTypeList && !trainingTypeList.isEmpty()) {
            type = 1;

            spinnerTrainingType.attachDataSource(trainingTypeList);
            // The spinner text comes from the bean's toString, and the row click handler later
            // compares against this text.
            spinnerTrainingType.setText(trainingTypeList.get(0).toString());
            spinnerTrainingType.mListView.setAdapter(new TrainingTypeListAdapter(trainingTypeList, this));
            // 监听切换事件
            spinnerTrainingType.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Switching type reloads from page 1 using the new type.
                    type = trainingTypeList.get(position).getId();
                    spinnerTrainingType.setText(trainingTypeList.get(position).toString());
                    spinnerTrainingType.dismissDropDown();
                    getTrainingRecordListData(true);
                }
            });
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getTrainingRecordListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTrainingRecordListData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TrainingRecordInfoBean> mList = adapter.getData();
                TrainingRecordInfoBean item = mList.get(position);

                // The detail screen is chosen by comparing the spinner's text with the first
                // entry's label. Any other text opens the taken-order details.
                if (spinnerTrainingType.getText().toString().equals("我发布的")) {
                    Intent intent = new Intent(instences, MyPublishOrderDetailsActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(instences, MyTakeOrderDetailsActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        getTrainingRecordListData(true);
    }

    private void initTitle() {
        new TabTopView(this).setTitle("代练记录", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取代练记录列表
     *
     * @param refresh 是否刷新
     */
    private void getTrainingRecordListData(boolean refresh) {
        // The parameter shadows the field, so this line is what makes the mode visible to the
        // callbacks.
        this.refresh = refresh;
        if (refresh) {
            // For example, after pages 1 to 3 have loaded, requestPage is 3; a refresh saves 3 in
            // previousPage and asks for page 1.
            previousPage = requestPage;
            requestPage = 1;
        } else
            requestPage++;
        if (null != mPresenter) {
            Map<String, String> param = new HashMap<>();
            param.put("userNo", userNo);
            param.put("type", String.valueOf(type));
            param.put("pageNo", String.valueOf(requestPage));
            param.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getTrainingRecordList(param);
        }
    }

    @Override
    public void showTrainingRecordListData(TrainingRecordListResultBean data) {
        // Both indicators are closed whichever mode ran, after 600 ms and 200 ms delays.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if (refresh) {
            if (!CommonUtil.isEmpty(data.getList())) {
                // A full page of 10 rows suggests more may exist, so automatic and manual
                // load-more are enabled.
                if (data.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    mAdapter.setNewData(data.getList());
                    mAdapter.removeAllFooterView();
                } else {
                    // A short first page is the whole list, so loading is disabled and the
                    // no-more-data footer is added.
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    mAdapter.setNewData(data.getList());
                    mAdapter.removeAllFooterView();
                    View emptryView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(emptryView, 0);
                }
            } else {
                // An empty first page clears the rows and shows an empty view whose message
                // depends on type, shifted up by 330 dp.
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, type == 1 ? "您还没有发布的订单哦" : "您还没有接手的订单哦", "", Gravity.CENTER, 0,
                        PixelConversionUtil.dip2px(mContext, -330), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickContent() {

                            }

                            @Override
                            public void onClickBtn() {

                            }
                        }));
            }
        } else {
            // On load-more, rows are appended. A short or empty page marks the end and adds the
            // no-more-data footer.
            if (!CommonUtil.isEmpty(data.getList())) {
                if (data.getList().size() == requestPageSize) {
                    mAdapter.addData(data.getList());
                } else {
                    mAdapter.addData(data.getList());
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    mAdapter.removeAllFooterView();
                    View emptryView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    mAdapter.addFooterView(emptryView, 0);
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                mAdapter.removeAllFooterView();
                View emptryView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                mAdapter.addFooterView(emptryView, 0);
            }
        }
    }

    @Override
    public void showTrainingRecordListDataError(String message) {
        // Undoes the page change: a failed load-more steps back one page, and a failed refresh
        // returns to the page saved in previousPage. In the earlier example, a failed refresh
        // restores 3, so the next load-more asks for page 4.
        if (!refresh){
            requestPage--;
            refreshLayout.finishLoadMore(200);
        }else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }

        ToastUtils.TextToast(instences, message);
    }

    @Override
    public void showError(String msg, String flag) {
        // Only shows a toast; the paging state is left as it is.
        ToastUtils.TextToast(instences,msg);
    }

    /**
     * No loading dialog is used here; the refresh header is the only progress indicator.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void closeLoading(String msg) {

    }

}
