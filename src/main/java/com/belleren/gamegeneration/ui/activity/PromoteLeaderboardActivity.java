/*
 * Builds a leaderboard screen with a two-tab indicator above a list that starts empty. initParams
 * fills listTabs, and the anonymous CommonNavigatorAdapter reads that list for its tab count and
 * titles. A tap on a title goes through mFragmentContainerHelper, which moves the selection on the
 * attached MagicIndicator. Pull-to-refresh and load-more are both off, so the refresh layout only
 * bounces. initData gives the adapter an empty view that shows while the list holds no rows.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.LeaderboardListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.TabListItemBean;
import com.belleren.gamegeneration.mvp.impl.model.PromoteLeaderboardModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.PromoteLeaderboardPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IPromoteLeaderboardView;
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

/**
 * 推广排行榜
 */

public class PromoteLeaderboardActivity extends MyBaseActivity<PromoteLeaderboardPresenterImpl, PromoteLeaderboardModelImpl>
        implements IPromoteLeaderboardView {

    private MagicIndicator magicIndicator;
    /**
     * Links title taps to the indicator: once attachMagicIndicator has run,
     * handlePageSelected(index) moves the highlight and the line to that tab.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab data shared with the navigator adapter, which reads it on every getCount and
     * getTitleView call; each item carries an id and the label that is shown.
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();

    private RefreshLayout refreshLayout;
    private RecyclerView rvLeaderBoardList;
    private LeaderboardListAdapter mAdapter;


    @Override
    public void initParams() {
        super.initParams();

        // Clearing first keeps the list at exactly two tabs even if initParams runs more than
        // once.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "本月奖金排行"));
        listTabs.add(new TabListItemBean("2", "上月奖金排行"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initTitle();

        refreshLayout = findViewById(R.id.refreshLayout);
        // Both pull actions are off while over-scroll bounce and drag stay on, so the list can be
        // dragged past its ends and springs back without starting a refresh or a load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);

        magicIndicator = ((MagicIndicator) findViewById(R.id.magic_indicator_leader_board));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode makes the titles split the indicator width instead of scrolling, so with two
        // tabs each one takes half.
        commonNavigator.setAdjustMode(true);

        commonNavigatorAdapter = new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // Null-guarded so the navigator sees zero tabs instead of failing; with the two
                // entries from initParams this returns 2.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ColorTransition title fades between the normal white and the selected blue as
                // the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(listTabs.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured for each title, so tapping the
                        // second title (index 1) selects tab 1 on the attached indicator.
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
                indicator.setXOffset(UIUtil.dip2px(context, 60));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Attaching is required so that handlePageSelected in the click listener has an indicator
        // to move.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);


        rvLeaderBoardList = findViewById(R.id.rv_leader_board_list);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvLeaderBoardList.setLayoutManager(manager);
        // The adapter starts with a new empty list, and no shown step here adds rows, so the empty
        // view set in initData is what the screen displays.
        mAdapter = new LeaderboardListAdapter(R.layout.item_promote_leader_board_list,
                new ArrayList<>());
        rvLeaderBoardList.setAdapter(mAdapter);



    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(PromoteLeaderboardActivity.this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

    }

    /**
     * mAdapter already exists from initView, so the empty view can be attached here; it shows
     * while the adapter holds no items, and its two click callbacks do nothing.
     */
    @Override
    public void initData() {

        //设置排行榜列表空视图
        mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "暂无数据", "", Gravity.CENTER, 0,
                PixelConversionUtil.dip2px(mContext, -330),0,0, new EmptryViewUtil.OnEmptryClickListener() {
                    @Override
                    public void onClickBtn() {

                    }

                    @Override
                    public void onClickContent() {

                    }
                }));
    }

    private void initTitle() {

        //顶部标题栏
        TabTopView tabTopView = new TabTopView(PromoteLeaderboardActivity.this);

        // setTitle returns the same bar, so setBack can be chained. The title size comes from
        // parsing the top_center_font string resource, which must hold a valid float or parseFloat
        // throws NumberFormatException.
        tabTopView.setTitle("排行榜", Float
                        .parseFloat(getResources().getString(
                                R.string.top_center_font)),
                getResources().getColor(
                        R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote_leaderboard;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String title) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void onClick(View v) {

    }
}
