package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for the popup library (not served): a drop-down that hangs under its anchor view
 * (Builder.atView); only the screen below the anchor is shaded, so the anchor stays tappable.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(ViewGroup root, LayoutParams rootLp, LayoutParams implLp) {
        Rect anchor = anchorBounds(root);
        if (anchor != null) {
            rootLp.topMargin = anchor.bottom + popupInfo.offsetY;
        }
        implLp.gravity = Gravity.TOP;
    }
}
