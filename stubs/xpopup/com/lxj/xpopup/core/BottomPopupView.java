package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Stand-in for the popup library (not served): a popup at the bottom of the screen.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(ViewGroup root, LayoutParams rootLp, LayoutParams implLp) {
        implLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
