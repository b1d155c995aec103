package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for the popup library (not served): a popup in the middle of the screen, at most 85%
 * of the screen wide.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }
}
