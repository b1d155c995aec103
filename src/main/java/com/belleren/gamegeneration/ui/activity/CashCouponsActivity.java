/*
 * Builds a two-page coupon screen: a ViewPager of fragments with a MagicIndicator tab strip above
 * it. initParams fills the tab list and the fragment list in matching order. initView hands both
 * lists to a TabFragmentListAdapter and drives the tab strip from the same tab list, so page i is
 * titled by tab i. Tapping a title moves the pager. ViewPagerHelper.bind feeds pager scrolls and
 * selections back to the indicator, so the two stay in step whichever side starts the change.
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
import com.belleren.gamegeneration.ui.fragment.CouponCenterFragment;
import com.belleren.gamegeneration.ui.fragment.MyCashCouponFragment;
import com.belleren.gamegeneration.utils.ToastUtils;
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

public class CashCouponsActivity extends MyBaseActivity {

    /**
     * Holds tab ids and names; their order must match fragments, because titles and pages are
     * paired by position.
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();
    /**
     * Pages are stored in tab order: index 0 is the user's own coupons and index 1 is the coupon
     * center.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private CommonNavigatorAdapter commonNavigatorAdapter;
    private TabFragmentListAdapter adapter;

    private ViewPager vpCashCouponsContent;
    private MagicIndicator magicIndicatorCashCoupons;

    @Override
    public void initParams() {
        super.initParams();
        // Clearing first keeps each list at exactly two entries even if initParams runs again on
        // this instance.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "我的现金券"));
        listTabs.add(new TabListItemBean("2", "领券中心"));

        fragments.clear();
        fragments.add(new MyCashCouponFragment());
        fragments.add(new CouponCenterFragment());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        magicIndicatorCashCoupons = findViewById(R.id.magic_indicator_cash_coupons);
        vpCashCouponsContent = findViewById(R.id.vp_cash_coupons_content);

        adapter = new TabFragmentListAdapter(getSupportFragmentManager(), fragments, listTabs);
        vpCashCouponsContent.setAdapter(adapter);
        // The limit equals the tab count (2), so while one page is on screen the other stays alive
        // instead of being destroyed and rebuilt on each swipe.
        vpCashCouponsContent.setOffscreenPageLimit(listTabs.size());

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode makes the titles share the strip width instead of each being sized to its
        // text.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows listTabs, so a new tab added there also needs a matching
                // fragment at the same index.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the user swipes, instead of switching only when the swipe ends.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(listTabs.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final for each title, so every title jumps to its
                        // own page; the indicator then follows through the binding made below.
                        vpCashCouponsContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Accelerating the start edge and decelerating the end edge makes the line stretch
                // and then shrink as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // A 55dp horizontal inset, converted to pixels, makes the underline shorter than
                // its title cell.
                indicator.setXOffset(UIUtil.dip2px(context, 55));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicatorCashCoupons.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll, selection and state callbacks to the indicator,
        // which passes them to the navigator set just above.
        ViewPagerHelper.bind(magicIndicatorCashCoupons, vpCashCouponsContent);
    }

    @Override
    public void setStatusBar() {
        int colorResIdTest = getResources().getColor(R.color.eyou_common_background);
        StatusBarUtil.setColor(CashCouponsActivity.this, colorResIdTest, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("现金券", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color));
        tabTopView.setActionText("使用说明", 13f, getResources().getColor(R.color.eyou_commonColor_text_blue));
        tabTopView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.TextToast("使用说明");
            }
        });
        tabTopView.setBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_coupons;
    }
}
