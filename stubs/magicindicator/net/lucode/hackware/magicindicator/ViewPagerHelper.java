/*
 * Forwards the pager's page callbacks to the indicator.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the tab-indicator library (not served): makes an indicator follow a ViewPager.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            // Scroll state changes are dropped here, unlike the library, which forwards them to
            // the indicator.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 先同步当前页
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
