/*
 * Animates the numbers inside a text view's current text. dance() captures the text, then a
 * ValueAnimator redraws it on every frame with each digit run scaled by the animation's progress,
 * and leaves the characters between numbers untouched. Detaching the view forces the animation to
 * its final frame.
 */
package com.belleren.gamegeneration.widget.dancingnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose numbers count up from zero to the values in its text when dance() is called,
 * over the duration set with setDuration. The other characters of the text stay as they are.
 */
public class DancingNumberView extends AppCompatTextView {
    /**
     * Matches runs of digits only, so signs and decimal points stay fixed. In "-3.5", "3" and "5"
     * animate separately.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");
    private int duration = 1000;//动画时长(毫秒)
    private ValueAnimator animator;

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 开始数字跳动，结束时显示原文本
     */
    public void dance() {
        // Captured once, before animating; every frame rebuilds from this text, so the scaled
        // values never build on the previous frame.
        final String text = getText().toString();
        // Stops the earlier run so two animators don't write the text at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // 每个数字按当前进度取值，其余字符不变
                Matcher matcher = NUMBER.matcher(text);
                StringBuffer sb = new StringBuffer();
                while (matcher.find()) {
                    long target = Long.parseLong(matcher.group());
                    // Example: target 300 at fraction 0.5 gives 150. The replacement holds only
                    // digits, so it has no '$' or '\' for appendReplacement to read as a group
                    // reference.
                    matcher.appendReplacement(sb, String.valueOf((long) (target * fraction)));
                }
                // Copies whatever follows the last number, such as a unit suffix.
                matcher.appendTail(sb);
                setText(sb.toString());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps to fraction 1 and fires a last update, so the full numbers remain on screen.
        if (animator != null) {
            animator.end();
        }
    }
}
