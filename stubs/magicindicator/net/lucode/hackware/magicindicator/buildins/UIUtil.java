package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Stand-in for the tab-indicator library (not served): dp to pixel conversion.
 */
public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
