/*
 * Shows the promotion page: initView binds the cash, income, member-count and report views from
 * activity_my_promote, and initEvent makes the activity the click listener for the share and
 * report texts. Taps come back to onClick, which switches on the view id to open
 * SendPromotionActivity or IncomeReportActivity. The presenter and model types are fixed by the
 * generic arguments given to the base activity, and the view interface's loading and error
 * callbacks are implemented here with empty bodies.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.mvp.impl.model.MyPromoteModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyPromotePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyPromoteView;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

public class MyPromoteActivity extends MyBaseActivity<MyPromotePresenterImpl, MyPromoteModelImpl> implements IMyPromoteView {

    /**
     * 我要提现
     */
    private TextView tvAvailableCashAmount;
    /**
     * 去分享
     */
    private TextView tvMyPromoteGoShare;
    /**
     * 总收益/本月收益
     */
    private TextView tvMyPromoteCurrentMonthIncome;
    /**
     * 总收益/上月收益
     */
    private TextView tvMyPromoteLastMonthIncome;
    /**
     * 推广数据/今日人数数量
     */
    private TextView tvMyPromoteTodayNum;
    /**
     * 推广数据/本周人数数量
     */
    private TextView tvMyPromoteWeekNum;
    /**
     * 我的成员
     */
    private TextView tvMyPromoteMember;
    /**
     * 推广报表
     */
    private TextView tvMyPromoteReport;
    /**
     * 今日总数
     */
    private RadioButton rbMyPromoteToday;
    /**
     * 本周总数
     */
    private RadioButton rbMyPromoteWeek;
    /**
     * 总收益
     */
    private TextView tvMyPromoteTotalIncome;
    /**
     * 我的订单分成
     */
    private TextView tvMyPromoteOrderIncome;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showError(String msg, String title) {

    }

    @Override
    public void closeLoading(String title) {

    }

    @Override
    public int getLayoutId() {
        // Every id looked up in initView must exist in this layout, because findViewById returns
        // null for a missing id and initEvent would then throw when it sets a listener on that
        // view.
        return R.layout.activity_my_promote;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar is set up first, before any of the page's own views are looked up.
        initTitle();

        tvAvailableCashAmount = findViewById(R.id.tv_available_cash_amount);
        tvMyPromoteGoShare = findViewById(R.id.tv_my_promote_go_share);
        tvMyPromoteCurrentMonthIncome = findViewById(R.id.tv_my_promote_current_month_income);
        tvMyPromoteLastMonthIncome = findViewById(R.id.tv_my_promote_last_month_income);
        tvMyPromoteTodayNum = findViewById(R.id.tv_my_promote_today_num);
        tvMyPromoteWeekNum = findViewById(R.id.tv_my_promote_week_num);
        tvMyPromoteMember = findViewById(R.id.tv_my_promote_member);
        tvMyPromoteReport = findViewById(R.id.tv_my_promote_report);
        rbMyPromoteToday = findViewById(R.id.rb_my_promote_today);
        rbMyPromoteWeek = findViewById(R.id.rb_my_promote_week);
        tvMyPromoteTotalIncome = findViewById(R.id.tv_my_promote_total_income);
        tvMyPromoteOrderIncome = findViewById(R.id.tv_my_promote_order_income);
    }

    @Override
    public void setStatusBar() {
        // The status bar gets the same common background color used on the order details page; the
        // final argument 0 is passed straight to StatusBarUtil.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Passing the activity itself works only because onClick has a case for each of these two
        // ids; a view registered here without a matching case in onClick does nothing when tapped.
        tvMyPromoteGoShare.setOnClickListener(this);
        tvMyPromoteReport.setOnClickListener(this);

        rbMyPromoteToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        rbMyPromoteWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // setTitle returns the bar, so setBack can be chained onto it. The font size is read from
        // a string resource with Float.parseFloat, which throws NumberFormatException if that
        // resource is not a number.
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle(
                "我的推广",
                Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View v) {
        // The switch compares the tapped view's id with R.id constants; any id not listed falls
        // through and nothing happens.
        switch (v.getId()) {
            case R.id.tv_my_promote_go_share:
                startActivity(SendPromotionActivity.class);
                break;
            case R.id.tv_my_promote_report:
                startActivity(IncomeReportActivity.class);
                break;
        }
    }

    /**
     * 高价接单收集页
     */
    private void goHighPriceOrderCollectionPager() {
        // Starts HighPriceOrderCollectionActivity through the base class's startActivity(Class)
        // helper, with no extras.
        startActivity(HighPriceOrderCollectionActivity.class);
    }
}
