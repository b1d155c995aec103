/*
 * Hosts two paged tabs, followed users and the blacklist, in a ViewPager with a tab title bar
 * above it. initParams builds the tab list and the fragment list in matching order, so index 0
 * pairs the first title with MyConcernedFragment and index 1 pairs the second with
 * BlackListFragment. initView hands both lists to the pager adapter, builds the title bar from the
 * tab list and binds the bar to the pager, so swipes and title taps keep them in step.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.TabFragmentListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.TabListItemBean;
import com.belleren.gamegeneration.ui.fragment.BlackListFragment;
import com.belleren.gamegeneration.ui.fragment.MyConcernedFragment;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我关注的
 */

public class MyFollowActivity extends MyBaseActivity {

    private MagicIndicator magicIndicatorMyFollow;

    private ViewPager vpMyFollowContent;

    private CommonNavigatorAdapter commonNavigatorAdapter;

    private TabFragmentListAdapter adapter;

    /**
     * Tab ids and titles. This list must keep the same length and order as fragments, since both
     * are read by page index.
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }


    @Override
    public void initParams() {
        super.initParams();
        // Both lists are cleared first, so a repeat call does not append duplicate tabs or
        // fragments.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "关注的"));
        listTabs.add(new TabListItemBean("2", "黑名单"));

        fragments.clear();
        fragments.add(new MyConcernedFragment());
        fragments.add(new BlackListFragment());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        magicIndicatorMyFollow = findViewById(R.id.magic_indicator_my_follow);
        vpMyFollowContent = findViewById(R.id.vp_my_follow_content);
        // The adapter receives both lists and must be set before the indicator is bound to this
        // pager.
        adapter = new TabFragmentListAdapter(getSupportFragmentManager(), fragments, listTabs);
        vpMyFollowContent.setAdapter(adapter);
        // With two tabs the limit is 2, so both pages stay alive once created instead of being
        // rebuilt when swiped away.
        vpMyFollowContent.setOffscreenPageLimit(listTabs.size());//预加载fragment

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the titles across the full bar width instead of making it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero titles instead of throwing.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(listTabs.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is fixed per title, so tapping the second title moves the pager to
                        // page 1.
                        vpMyFollowContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Offsets the underline horizontally by 70dp relative to its title.
                indicator.setXOffset(UIUtil.dip2px(context, 70));
                indicator.setLineHeight(UIUtil.dip2px(context, (double) 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicatorMyFollow.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the bar, so the underline and colors
        // follow swipes.
        ViewPagerHelper.bind(magicIndicatorMyFollow, vpMyFollowContent);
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

    }

    /**
     * Nothing in this class registers the activity as a click listener; the title taps use their
     * own listeners.
     */
    @Override
    public void onClick(View v) {

    }

    private void initTitle() {
        // As on the customer-service screen, the font-size resource must parse as a float.
        new TabTopView(this).setTitle("我关注的", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }
}
