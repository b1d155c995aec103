/*
 * Sets up the income report screen: a title bar, five figure views and a tab strip of four time
 * ranges. initParams fills listTabs, which the navigator adapter built in initView reads for its
 * count and labels. The list therefore has to be filled before the strip is drawn. Tapping a tab
 * passes its index to mFragmentContainerHelper, which moves the indicator attached to it. Only the
 * my-order-income figure is clickable, and it opens MyOrderIncomeActivity. The presenter callbacks
 * are empty, and this class never fills the figure views.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.TabListItemBean;
import com.belleren.gamegeneration.mvp.impl.model.IncomeReportModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.IncomeReportPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IIncomeReportView;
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

/**
 * @Description: 收入报表：总收入、我的订单收入、订单收入、注册数、订单数
 * 时间范围：今日、本周、本月、上月
 */
public class IncomeReportActivity extends MyBaseActivity<IncomeReportPresenterImpl, IncomeReportModelImpl> implements IIncomeReportView {

    private TextView tvIncomeReportTotalIncome;//总收入
    private TextView tvIncomeReportMyOrderIncome;//我的订单收入(可点进去)
    private TextView tvIncomeReportOrderIncome;//订单收入
    private TextView tvIncomeReportRegisteredNum;//注册数
    private TextView tvIncomeReportOrderNum;//订单数
    private MagicIndicator magicIndicator;//标签
    /**
     * Created at field initialisation so it exists before initView attaches the indicator and
     * before any tab click.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Each bean pairs an id string from "1" to "4" with its label; only the label is read on this
     * screen.
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_report;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Clearing first means a repeated initParams call still leaves exactly four tabs rather
        // than eight.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "今日"));
        listTabs.add(new TabListItemBean("2", "本周"));
        listTabs.add(new TabListItemBean("3", "本月"));
        listTabs.add(new TabListItemBean("4", "上月"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        magicIndicator = findViewById(R.id.magic_indicator_my_income_report);
        tvIncomeReportTotalIncome = findViewById(R.id.tv_income_report_total_income);
        tvIncomeReportMyOrderIncome = findViewById(R.id.tv_income_report_my_order_income);
        tvIncomeReportOrderIncome = findViewById(R.id.tv_income_report_order_income);
        tvIncomeReportRegisteredNum = findViewById(R.id.tv_income_report_registered_num);
        tvIncomeReportOrderNum = findViewById(R.id.tv_income_report_order_num);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null list so the navigator draws no tabs instead of throwing.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ColorTransitionPagerTitleView blends from the white normal colour to the blue
                // selected colour as the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(listTabs.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is final, so each listener keeps its own tab position; the
                        // helper then animates the indicator to that tab.
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The underline is shortened by a 60 dp offset and drawn 2 dp tall, with both
                // values converted to pixels for the device density.
                indicator.setXOffset(UIUtil.dip2px(context, 60));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Attached after setNavigator so that handlePageSelected calls reach an indicator that
        // already has its navigator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void closeLoading(String message) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(String message) {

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
        // The only click listener set on this screen; onClick handles just this id.
        tvIncomeReportMyOrderIncome.setOnClickListener(this);
    }

    private void initTitle() {
        TabTopView topView = new TabTopView(this);
        topView.setTitle("收入报表", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_income_report_my_order_income:
                startActivity(MyOrderIncomeActivity.class);
                break;
            default:
                break;
        }
    }
}
