/*
 * Builds a three-column grid of quick filter options for a fund-record screen, above a search box
 * and a search button. The option list is chosen from the "type" extra of the starting Intent. The
 * adapter created in initView is handed mDatas, which initParams builds, so initParams has to run
 * first. initEvent in turn needs that adapter to exist. Tapping a grid item or the search button
 * only shows a toast.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.FundsFilterListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.FundsFilterItemBean;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.recycleviewDivider.GridSpacingItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 资金明细条件筛选
 */
public class FundsFilterActivity extends MyBaseActivity {

    private EditTextWithDel etFundsFilterInput;//搜索框
    private TextView tvFundsFilterDoSearch;//开始搜索
    private RecyclerView rvFundsFilterFastCondition;//快速筛选条件
    private FundsFilterListAdapter mAdapter;
    private List<FundsFilterItemBean> mDatas;
    /**
     * Stays 0 when the Intent is missing or carries no "type" extra, which selects none of the
     * four lists.
     */
    private int filterType;//筛选分类：1-资金明细筛选，2-提现明细筛选，3-冻结明细筛选，4-充值明细筛选

    @Override
    public int getLayoutId() {
        return R.layout.activity_funds_filter;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Created before the type check so the list is never null; for type 0 or any value outside
        // 1 to 4 it stays empty and the grid shows no items.
        mDatas = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields the default 0.
            filterType = intent.getIntExtra("type", 0);
        }
        // In each list the first entry, numbered 0, is the all-records option, and the other
        // entries count up from 1 in display order.
        if (filterType == 1) {
            mDatas.add(new FundsFilterItemBean(0, "全部"));
            mDatas.add(new FundsFilterItemBean(1, "充值"));
            mDatas.add(new FundsFilterItemBean(2, "提现"));
            mDatas.add(new FundsFilterItemBean(3, "平台返利"));
            mDatas.add(new FundsFilterItemBean(4, "获赔保证金"));
            mDatas.add(new FundsFilterItemBean(5, "赔偿保证金"));
            mDatas.add(new FundsFilterItemBean(6, "发单结算"));
            mDatas.add(new FundsFilterItemBean(7, "接单结算"));
            mDatas.add(new FundsFilterItemBean(8, "支付部分代练费"));
            mDatas.add(new FundsFilterItemBean(9, "获取部分代练费"));
            mDatas.add(new FundsFilterItemBean(10, "资金调整"));
            mDatas.add(new FundsFilterItemBean(11, "资金返还"));
            mDatas.add(new FundsFilterItemBean(12, "现金券"));
        } else if (filterType == 2) {
            mDatas.add(new FundsFilterItemBean(0, "所有"));
            mDatas.add(new FundsFilterItemBean(1, "提现处理中"));
            mDatas.add(new FundsFilterItemBean(2, "提现已完成"));
            mDatas.add(new FundsFilterItemBean(3, "提现已撤销"));
            mDatas.add(new FundsFilterItemBean(4, "提现审核中"));
        } else if (filterType == 3) {
            mDatas.add(new FundsFilterItemBean(0, "全部"));
            mDatas.add(new FundsFilterItemBean(1, "解冻资金"));
            mDatas.add(new FundsFilterItemBean(2, "冻结资金"));
            mDatas.add(new FundsFilterItemBean(3, "效率保证金"));
            mDatas.add(new FundsFilterItemBean(4, "安全保证金"));
            mDatas.add(new FundsFilterItemBean(5, "代练预付款"));
            mDatas.add(new FundsFilterItemBean(6, "订单补款"));
            mDatas.add(new FundsFilterItemBean(7, "提现"));
            mDatas.add(new FundsFilterItemBean(8, "其他"));
        } else if (filterType == 4) {
            mDatas.add(new FundsFilterItemBean(0, "全部"));
            mDatas.add(new FundsFilterItemBean(1, "充值处理中"));
            mDatas.add(new FundsFilterItemBean(2, "充值已完成"));
            mDatas.add(new FundsFilterItemBean(3, "充值已撤销"));
            mDatas.add(new FundsFilterItemBean(4, "充值失败"));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etFundsFilterInput = findViewById(R.id.et_funds_filter_input);
        tvFundsFilterDoSearch = findViewById(R.id.tv_funds_filter_do_search);
        rvFundsFilterFastCondition = findViewById(R.id.rv_funds_filter_fast_condition);
        //设置RecyclerView布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvFundsFilterFastCondition.setLayoutManager(gridLayoutManager);
        // Its first argument repeats the column count of 3 used by the layout manager; keep the
        // two in step if either changes.
        rvFundsFilterFastCondition.addItemDecoration(new GridSpacingItemDecoration(3, 50, false));
        mAdapter = new FundsFilterListAdapter(R.layout.item_funds_filter_list, mDatas);
        rvFundsFilterFastCondition.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        tvFundsFilterDoSearch.setOnClickListener(this);
        // The position indexes mDatas directly, the same list the adapter was built with.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.TextToast("点击了:" + mDatas.get(position).getFilterName());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_funds_filter_do_search:
                // The text in etFundsFilterInput is not read here.
                ToastUtils.TextToast("搜索");
                break;
            default:
                break;
        }
    }
}
