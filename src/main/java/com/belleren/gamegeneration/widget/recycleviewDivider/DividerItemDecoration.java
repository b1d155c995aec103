/*
 * Draws a solid divider after each item of a linear RecyclerView. getItemOffsets reserves
 * mDividerHeight pixels below each item (vertical lists) or to its right (horizontal lists), and
 * onDraw paints that gap, behind the items, for every child attached at the time. The constructor
 * fixes orientation, thickness and colour.
 */
package com.belleren.gamegeneration.widget.recycleviewDivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.R;

/**
 * Divider lines for a linear RecyclerView. orientation is the list's own (RecyclerView.VERTICAL:
 * a line under each item; HORIZONTAL: a line at the right of each item).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;//分割线宽度(px)
    private final Paint mPaint;

    /**
     * 默认 1px 的浅灰色分割线
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Thickness 1px.
        this(context, orientation, 1, R.color.common_divider_background_color);
    }

    /**
     * @param dividerHeight 分割线宽度(px)
     * @param dividerColor  分割线颜色资源 id
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // The colour resource is read once here, so a later theme change does not update the
        // paint.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than RecyclerView.VERTICAL is treated as horizontal.
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Starts below the child's bottom margin, inside the reserved gap. Bottom 200,
                // margin 0 and thickness 1 fill rows 200 to 201.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // The horizontal case in the same way: a column just past the right margin,
                // spanning the height inside vertical padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
