/*
 * Sets up an order income screen: a title bar, a pull-to-refresh list with an empty-data
 * placeholder, and a three-tab indicator above the list. initParams fills listTabs before initView
 * builds the navigator, and the navigator's adapter reads that list for the tab count and the
 * titles. Tab taps go through mFragmentContainerHelper, which moves the attached indicator's
 * selection. The list adapter starts with an empty list, so the placeholder set in initData is
 * what the list area shows.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyOrderIncomeListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.TabListItemBean;
import com.belleren.gamegeneration.mvp.impl.model.MyOrderIncomeModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyOrderIncomePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyOrderIncomeView;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderIncomeActivity extends MyBaseActivity<MyOrderIncomePresenterImpl, MyOrderIncomeModelImpl> implements IMyOrderIncomeView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvMyOrderIncomeReportList;

    private MagicIndicator magicIndicator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Drives the indicator's selected tab without a ViewPager. Calling handlePageSelected(i) on
     * this helper updates the indicator attached to it in initView.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab data read by the navigator adapter; each bean holds a string id and the tab title. It is
     * created at declaration, so it exists before initParams fills it.
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();

    private MyOrderIncomeListAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_income;
    }

    @Override
    public void initParams() {
        super.initParams();

        // Clearing first keeps the tab list at exactly three entries even if initParams runs again
        // on the same instance.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "所有订单"));
        listTabs.add(new TabListItemBean("2", "有效订单"));
        listTabs.add(new TabListItemBean("3", "无效订单"));

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        refreshLayout = findViewById(R.id.refreshLayout);
        // Both the pull-down refresh gesture and the load-more gesture are enabled here; their
        // listener is set in initEvent.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        rvMyOrderIncomeReportList = findViewById(R.id.rv_my_order_income_report_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMyOrderIncomeReportList.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so the empty view set in initData appears until
        // rows are added.
        mAdapter = new MyOrderIncomeListAdapter(R.layout.item_promote_leader_board_list, new ArrayList<>());
        rvMyOrderIncomeReportList.setAdapter(mAdapter);


        //指示器
        magicIndicator = findViewById(R.id.magic_indicator_my_income_report);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode makes the tabs share the navigator width evenly instead of scrolling; the
        // scroll pivot above only matters when the bar scrolls.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guarded against null, although listTabs is assigned at declaration; with the
                // three tabs from initParams this returns 3.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(listTabs.get(i).getName());
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFragmentContainerHelper.handlePageSelected(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // In the indicator's default mode the line spans the title's width minus this
                // offset on each side, so a larger value draws a shorter line.
                indicator.setXOffset(UIUtil.dip2px(context, 90));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Attaching links the helper to this indicator, so the handlePageSelected calls from the
        // title click listeners move the indicator's selection.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initData() {
        // BaseQuickAdapter shows this view while its data list is empty, which is the state
        // initView leaves it in. The placeholder comes from EmptryViewUtil with the text and
        // offsets passed here.
        mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences,-1, "暂无数据", "", Gravity.CENTER,0, PixelConversionUtil.dip2px(mContext,-330), 0,0,new EmptryViewUtil.OnEmptryClickListener() {
            @Override
            public void onClickBtn() {

            }

            @Override
            public void onClickContent() {

            }
        }));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 初始化TopView
     */
    private void initTitle(){
        // Float.parseFloat throws NumberFormatException if the top_center_font string resource is
        // not a number. initTitle runs first in initView, so that exception would stop the rest of
        // the view setup.
        new TabTopView(this)
                .setTitle("我的订单收入", Float.parseFloat(getResources().getString(R.string.top_center_font)),getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void showLoading(String loadingStr) {

    }

    @Override
    public void closeLoading(String loadingStr) {

    }

    @Override
    public void showError(String msg, String errorCode) {

    }
}
