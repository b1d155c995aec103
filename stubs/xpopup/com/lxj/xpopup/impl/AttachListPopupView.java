package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for the popup library (not served): the built-in menu of text items (each with its
 * icon) attached to the anchor view, below it when it is in the upper half of the screen (or the
 * position is Bottom), otherwise above it. Its view is built in code.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mSelectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        mData = data;
        mIconIds = iconIds;
        mSelectListener = selectListener;
    }

    @Override
    protected View buildImplView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        list.setBackground(background);
        list.setElevation(4 * density);
        list.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
            if (mIconIds != null && i < mIconIds.length) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(mIconIds[i]);
                LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams((int) (18 * density), (int) (18 * density));
                iconLp.rightMargin = (int) (10 * density);
                row.addView(icon, iconLp);
            }
            TextView text = new TextView(context);
            text.setText(mData[i]);
            text.setTextSize(15);
            text.setTextColor(Color.BLACK);
            row.addView(text);
            // Each tap dismisses the menu first and then calls the listener, every time. The
            // library's list calls the listener first and dismisses only when the popup's
            // autoDismiss setting is on, a setting this stub's PopupInfo does not carry.
            row.setOnClickListener(v -> {
                dismiss();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
            });
            list.addView(row);
        }
        return list;
    }

    @Override
    protected void placeImplView(ViewGroup root, LayoutParams rootLp, LayoutParams implLp) {
        Rect anchor = anchorBounds(root);
        if (anchor == null) {
            implLp.gravity = Gravity.CENTER;
            return;
        }
        boolean below = popupInfo.popupPosition == PopupPosition.Bottom || anchor.centerY() < root.getHeight() / 2;
        boolean alignRight = anchor.centerX() > root.getWidth() / 2;
        implLp.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | (alignRight ? Gravity.RIGHT : Gravity.LEFT);
        if (below) {
            implLp.topMargin = anchor.bottom + popupInfo.offsetY;
        } else {
            implLp.bottomMargin = root.getHeight() - anchor.top + popupInfo.offsetY;
        }
        if (alignRight) {
            implLp.rightMargin = Math.max(0, root.getWidth() - anchor.right - popupInfo.offsetX);
        } else {
            implLp.leftMargin = Math.max(0, anchor.left + popupInfo.offsetX);
        }
    }
}
