/*
 * Single-line text for filter list items, whose colour follows its checked state. A ListView in a
 * choice mode sets that state on Checkable rows such as this one.
 */
package com.belleren.gamegeneration.widget.dropdown.game;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.belleren.gamegeneration.R;

/**
 * Item text of the drop-down filter lists; the checked item is drawn in the highlight colour.
 */
public class FilterCheckedTextView extends AppCompatCheckedTextView {

    public FilterCheckedTextView(Context context) {
        super(context);
        init(context);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. ColorStateList picks the first state set that matches, and the
     * empty set matches every state, so it must stay second or the checked colour would never
     * appear.
     */
    private void init(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        // 选中项高亮，其余为默认文字颜色
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.eyou_commonColor_text_blue),
                        ContextCompat.getColor(context, R.color.common_top_view_title_text_color)}));
    }
}
