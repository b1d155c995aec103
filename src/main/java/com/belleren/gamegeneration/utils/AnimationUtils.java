/*
 * Animates a TextView's text counting up from 0.00 to a target number over 800 ms.
 * addTextViewAddAnim passes the TextView itself as the animator's end value, and TextViewEvaluator
 * writes the scaled number into that view on every frame.
 */
package com.belleren.gamegeneration.utils;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

public class AnimationUtils {


    /**
     * 数值变动效果+
     *
     * @param v 显示数值的 TextView
     * @param f 目标数值
     */
    public static void addTextViewAddAnim(TextView v, double f) {
        ValueAnimator valueAnimator
                = ValueAnimator.ofObject(new TextViewEvaluator(f), v);
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    static class TextViewEvaluator implements TypeEvaluator {
        private double value = 0;

        TextViewEvaluator(double v) {
            value = v;
        }

        @Override
        public Object evaluate(float fraction, Object startValue,
                               Object endValue) {
            TextView v = (TextView) endValue;

            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // The target is scaled by the elapsed fraction, so the text goes from 0.00 up to the
            // target, and "#0.00" keeps two decimals; e.g., target 12.3 at fraction 0.5 shows
            // 6.15.
            v.setText(decimalFormat.format(value * fraction));

            return startValue;
        }
    }

}
