/*
 * Draws a run of text over a rounded rectangle filled with a color read from resources, and draws
 * the text in the white color resource. getSize reports only the text width, so the box is exactly
 * as wide as the text, and draw centers the baseline between the line's top and bottom.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.belleren.gamegeneration.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private static int CORNER_RADIUS = 8;
    private int backgroudColor = 0;
    private int textColor = 0;
    private Paint.FontMetrics fm;
public RoundedBackgroundSpan(Context context,int colorId){
    super();
    backgroudColor = context.getResources().getColor(colorId);
    textColor = context.getResources().getColor(R.color.white);
}

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is returned; the font metrics passed in are left as they are.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        fm = paint.getFontMetrics();
        // 圆角背景上下各内缩2px
        RectF rect = new RectF(x, top + 2, x + measureText(paint, text, start, end), bottom - 2);
        // The caller's paint is recolored in place, so after drawing it holds the text color.
        paint.setColor(backgroudColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        // Baseline example for the next draw call: top 0, bottom 40, ascent -30, descent 10 gives
        // 20 + 20 - 10 = 30.
        paint.setColor(textColor);
        // 计算baseline，使文字在top与bottom之间竖直居中
        canvas.drawText(text, start, end, x, top + (bottom - top) / 2 + (fm.descent - fm.ascent) / 2 - fm.descent, paint);


    }
    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

}
