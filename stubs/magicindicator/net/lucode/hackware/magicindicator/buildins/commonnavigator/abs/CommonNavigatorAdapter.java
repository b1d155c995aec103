package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for the tab-indicator library (not served): gives a CommonNavigator its titles and its
 * indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** null draws no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
