package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for the tab-indicator library (not served): what a MagicIndicator shows and forwards
 * the pager's page callbacks to.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
