/*
 * Fits the built-in delete icon into the right-hand compound drawable slot. onTextChanged and
 * onFocusChanged decide whether the icon shows. onTouchEvent clears the text when a finger lifts
 * over the icon, and it treats a non-null right drawable as meaning the icon is visible.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its right end. The icon shows while the box has focus and text;
 * tapping it empties the box.
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable mDelDrawable;//删除图标

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Loads the platform's built-in ic_delete drawable.
        mDelDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        // setCompoundDrawables draws a drawable only if it already has bounds, unlike the
        // WithIntrinsicBounds variant, so they are set here once.
        mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());
        setDelVisible(false);
    }

    // 有焦点且有内容时才显示删除图标
    private void setDelVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot (index 2) changes; the left, top and bottom drawables set in XML are
        // kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mDelDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets text before init runs, so the icon may not exist yet.
        if (mDelDrawable != null) {
            // Checks focus as well as text, so text set by code into an unfocused box does not
            // show the icon.
            setDelVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mDelDrawable != null) {
            // Losing focus hides the icon even when the box still has text.
            setDelVisible(focused && length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起的位置落在删除图标上时清空内容
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // For example, a width of 400, a right padding of 20 and a 48-wide icon give iconLeft
            // 332. An up event at an x from 332 to 380 then clears the text.
            int iconLeft = getWidth() - getPaddingRight() - mDelDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Returning true consumes the up event, so the superclass does not also handle
                // this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
