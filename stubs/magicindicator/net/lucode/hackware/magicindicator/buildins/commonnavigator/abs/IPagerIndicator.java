package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the tab-indicator library (not served): the mark drawn under the selected title of
 * a CommonNavigator.
 */
public interface IPagerIndicator {

    /** The mark sits under titles.get(position), moved by positionOffset towards the next title. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
