package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for the tab-indicator library (not served): one title of a CommonNavigator.
 */
public interface IPagerTitleView {

    /** 1 when this title is the selected page, 0 when it is not, in between while the pager scrolls. */
    void onSelectFraction(float fraction);
}
