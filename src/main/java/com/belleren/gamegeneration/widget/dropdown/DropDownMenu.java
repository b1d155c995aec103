/*
 * Builds a vertical layout: a row of equal-width tabs, a 1px divider, and a frame that fills the
 * rest of the height. setDropDownMenu must run before anything else; it fills the tab row and
 * stacks the content, a dim mask and the menu container in that order, so each later child draws
 * over the earlier ones. currentTabPosition is the only open or closed state. switchMenu,
 * closeMenu, setTabText and isShowing all read it, and it always matches which tab is highlighted
 * and whether the mask shows.
 */
package com.belleren.gamegeneration.widget.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belleren.gamegeneration.R;

import java.util.List;

/**
 * A row of tabs above a content view. Tapping a tab opens its menu view over the content with a
 * dimmed mask behind it; tapping the tab again or the mask closes it. setTabText renames the tab
 * whose menu is open.
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;//顶部菜单
    private FrameLayout containerView;//内容、遮罩和弹出菜单的容器
    private FrameLayout popupMenuViews;//弹出菜单
    private View maskView;//遮罩
    /**
     * Indexes both the tab row's children and the popup container's children, because tabs and
     * menus are paired by index.
     */
    private int currentTabPosition = -1;//当前打开的菜单下标，-1 表示未打开

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.eyou_common_item_background));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.common_divider_background_color));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the frame all the height left below the tab row and the
        // divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 初始化菜单：tabTexts 与 popupViews 按下标一一对应
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clears the previous tabs and stack so the method can be called again. The open index is
        // reset too, because the tab it pointed to no longer exists.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        currentTabPosition = -1;
        // 12dp converted to pixels. At density 2.0 this is 24px of top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabTexts.size(); i++) {
            // The loop index copied into a final local so each click listener keeps its own tab's
            // index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(0, padding, 0, padding);
            tab.setText(tabTexts.get(i));
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.common_top_view_title_text_color));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Width 0 with weight 1 shares the row evenly: with three tabs, each gets a third.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        // Added first, so it sits at the bottom of the frame under the mask and the menus.
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Covers the content while a menu is open. Because it has a click listener, it takes taps
        // meant for the content and closes the menu instead.
        maskView = new View(getContext());
        maskView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.eyou_translucent_gary_color));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added last, so it draws on top. WRAP_CONTENT keeps it at the top of the frame only as
        // tall as the open menu.
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Every menu starts hidden. If there are fewer views than tabs, a tab without a view opens
        // only the mask.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 点击已打开的菜单则关闭，否则打开对应菜单
    private void switchMenu(int position) {
        // Tapping the open tab again closes its menu.
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        // Switching straight from one open menu to another only moves the highlight; the mask
        // stays visible.
        if (currentTabPosition != -1) {
            setTabSelected(currentTabPosition, false);
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            // Shows only the menu paired with this tab; the loop also hides the one shown before.
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        setTabSelected(position, true);
        currentTabPosition = position;
    }

    private void setTabSelected(int position, boolean selected) {
        TextView tab = (TextView) tabMenuView.getChildAt(position);
        tab.setTextColor(ContextCompat.getColor(getContext(), selected
                ? R.color.eyou_commonColor_text_blue : R.color.common_top_view_title_text_color));
    }

    /**
     * 修改当前打开的菜单的标题
     */
    public void setTabText(String text) {
        // Does nothing while no menu is open.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /**
     * Nothing happens if no menu is open, so repeated calls are harmless. The menus' own
     * visibility is left as is, because switchMenu sets it again on the next open.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            setTabSelected(currentTabPosition, false);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }
}
