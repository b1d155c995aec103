/*
 * Shows order status filters as a two-column grid plus four fixed buttons, and returns the chosen
 * status to the caller as the int extra "orderStatus" with RESULT_OK. initParams builds the grid
 * list from the "type" extra, initView hands that list to the grid adapter, and initEvent wires
 * the grid and button clicks, so each step relies on the one before it having run. Every selection
 * path sets the result and then finishes, while the back arrow finishes with no result.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyOrderFilterMenuListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MyOrderFilterMenuItemBean;
import com.belleren.gamegeneration.widget.recycleviewDivider.GridSpacingItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFilterMenuActivity extends MyBaseActivity {
    private ImageView mIvMyOrderFilterMenuBack;
    private RecyclerView mRvMyOrderFilterMenuList;
    private TextView mTvMyOrderFilterMenuXieshang;
    private TextView mTvMyOrderFilterMenuKefu;
    private TextView mTvMyOrderFilterMenuChexiao;
    private TextView mTvMyOrderFilterMenuJiesuan;

    /**
     * Filled in initParams before initView passes it to the adapter, so it must hold its entries
     * by the time initView runs.
     */
    private List<MyOrderFilterMenuItemBean> mDatas;
    private MyOrderFilterMenuListAdapter mAdapter;
    private int Type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_filter_menu;
    }

    @Override
    public void initParams() {
        super.initParams();

        mDatas = new ArrayList<>();

        // A missing "type" extra gives 0, which takes the else branch. Type 1 yields six entries;
        // any other value yields seven, with one extra entry placed first and the other six in the
        // same order.
        Type = getIntent().getIntExtra("type", 0);
        if (Type == 1) {
            mDatas.add(new MyOrderFilterMenuItemBean(3, "正在代练", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(4, "等待验收", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(10, "订单异常", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(11, "锁定订单", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(8, "申请撤销中", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(6, "客服介入中", 2));

        } else {
            mDatas.add(new MyOrderFilterMenuItemBean(2, "未接手", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(3, "正在代练", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(4, "等待验收", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(10, "订单异常", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(11, "锁定订单", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(8, "申请撤销中", 2));
            mDatas.add(new MyOrderFilterMenuItemBean(6, "客服介入中", 2));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIvMyOrderFilterMenuBack = findViewById(R.id.iv_my_order_filter_menu_back);
        mRvMyOrderFilterMenuList = findViewById(R.id.rv_my_order_filter_menu_list);
        mTvMyOrderFilterMenuXieshang = findViewById(R.id.tv_my_order_filter_menu_xieshang);
        mTvMyOrderFilterMenuKefu = findViewById(R.id.tv_my_order_filter_menu_kefu);
        mTvMyOrderFilterMenuChexiao = findViewById(R.id.tv_my_order_filter_menu_chexiao);
        mTvMyOrderFilterMenuJiesuan = findViewById(R.id.tv_my_order_filter_menu_jiesuan);

        // With two columns, the seven-entry list fills four rows with a single cell in the last
        // row, and the six-entry list fills three full rows.
        mRvMyOrderFilterMenuList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvMyOrderFilterMenuList.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
        mAdapter = new MyOrderFilterMenuListAdapter(R.layout.item_my_order_filter_menu_list, mDatas);
        mRvMyOrderFilterMenuList.setAdapter(mAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        mIvMyOrderFilterMenuBack.setOnClickListener(this);
        mTvMyOrderFilterMenuXieshang.setOnClickListener(this);
        mTvMyOrderFilterMenuKefu.setOnClickListener(this);
        mTvMyOrderFilterMenuChexiao.setOnClickListener(this);
        mTvMyOrderFilterMenuJiesuan.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's data at the tapped position. Because the non-1
                // list has one extra entry at the front, the same grid position maps to a
                // different entry depending on whether type was 1.
                int id = ((MyOrderFilterMenuItemBean) mAdapter.getData().get(position)).getId();
                // setResult must come before finish so the caller receives RESULT_OK and the id
                // through onActivityResult.
                setResult(RESULT_OK, new Intent().putExtra("orderStatus", id));
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_order_filter_menu_back:
                // Finishing without setResult leaves the result code as RESULT_CANCELED, so the
                // caller gets no orderStatus extra.
                finish();
                break;
            // These buttons return fixed codes that are not in the grid list: 9, 7, 1 and 5, in
            // order (1: an order revoked, i.e. taken off sale).
            case R.id.tv_my_order_filter_menu_xieshang:
                //协商记录
                setResult(RESULT_OK, new Intent().putExtra("orderStatus", 9));
                // Like the grid, each button case sets the result first and then finishes, so the
                // caller reads a single orderStatus extra however the choice was made.
                finish();
                break;
            case R.id.tv_my_order_filter_menu_kefu:
                //客服介入记录
                setResult(RESULT_OK, new Intent().putExtra("orderStatus", 7));
                finish();
                break;
            case R.id.tv_my_order_filter_menu_chexiao:
                //撤销记录
                setResult(RESULT_OK, new Intent().putExtra("orderStatus", 1));
                finish();
                break;
            case R.id.tv_my_order_filter_menu_jiesuan:
                //待结算
                setResult(RESULT_OK, new Intent().putExtra("orderStatus", 5));
                finish();
                break;
        }
    }
}
