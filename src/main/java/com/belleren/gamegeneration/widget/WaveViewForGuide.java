/*
 * Draws three filled, translucent wave bands that rise from the bottom edge and shift every frame
 * to look like moving water. Each onDraw rebuilds the three paths from the current phases, draws
 * them, then schedules another frame 20 ms later, so the view keeps redrawing itself.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveViewForGuide extends View {
    private DrawFilter mDrawFilter;

    private Paint mBelowWavePaint, mAboveWavePaint, mMiddlePaint;
    private Path mAbovePath, mMiddlePath, mBelowWavePath;

    /**
     * Phase offsets in radians, changed every frame; phase drives the top and bottom waves, phase1
     * the middle one.
     */
    private float phase, phase1;// 移动距离
    private Context mContext;
    private int paintColor;

    public WaveViewForGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        mAbovePath = new Path();
        mMiddlePath = new Path();
        mBelowWavePath = new Path();

        mAboveWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAboveWavePaint.setAntiAlias(true);
        mAboveWavePaint.setStyle(Paint.Style.FILL);
        mAboveWavePaint.setColor(Color.parseColor("#51AEF3"));
        // setAlpha after setColor sets the alpha to 55 of 255, making this layer translucent.
        mAboveWavePaint.setAlpha(55);

        mMiddlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddlePaint.setAntiAlias(true);
        mMiddlePaint.setStyle(Paint.Style.FILL);
        mMiddlePaint.setColor(Color.parseColor("#ABE0FF"));
        mMiddlePaint.setAlpha(60);

        mBelowWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBelowWavePaint.setAntiAlias(true);
        mBelowWavePaint.setStyle(Paint.Style.FILL);
        mBelowWavePaint.setColor(Color.parseColor("#8AC9F8"));

        // Makes the canvas add anti-aliasing and bitmap filtering to every paint drawn through it.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mDrawFilter);
        mAbovePath.reset();
        mMiddlePath.reset();
        mBelowWavePath.reset();

        // Decreasing phases move the wave crests toward larger x, and the different steps make the
        // layers drift at different speeds.
        phase -= 0.08f;
        phase1 -= 0.1f;


        double ski = 1.2 * Math.PI;
        double ski2 = 1.2 * Math.PI;
        double ski3 = Math.PI;

        // Radians per pixel: the top and middle waves span 1.2π across the width and the bottom
        // one π, e.g. width 1000 gives w ≈ 0.00377.
        double w = ski / getWidth();
        double w2 = ski2 / getWidth();
        double w3 = ski3 / getWidth();

        mAbovePath.moveTo(0, getHeight());
        mMiddlePath.moveTo(0, getHeight());
        mBelowWavePath.moveTo(0, getHeight());


        // Samples every 10 px, so the last sample is at the largest multiple of 10 not above the
        // width; the closing lineTo then reaches the right edge.
        for (float x = 0; x <= getWidth(); x += 10) {
            float y = (float) (36 * Math.sin(w * x + phase - 18));
            float y2 = (float) (36 * Math.cos(w2 * x + phase1 - 12));
            float y3 = (float) (18 * Math.cos(w3 * x + phase + 18));

            // getHeight() / 6 is integer division; e.g. height 600 centers the top two waves at y
            // 100 with amplitude 36, and the bottom wave at 150 with amplitude 18.
            mAbovePath.lineTo(x, (y + getHeight() / 6));
            mMiddlePath.lineTo(x, (y2 + getHeight() / 6));
            mBelowWavePath.lineTo(x, (y3 + getHeight() / 4));

        }
        // Ends at the bottom-right corner; filling closes each path back to the bottom-left start
        // point.
        mAbovePath.lineTo(getWidth(), getHeight());
        mMiddlePath.lineTo(getWidth(), getHeight());
        mBelowWavePath.lineTo(getWidth(), getHeight());

        canvas.drawPath(mAbovePath, mAboveWavePaint);
        canvas.drawPath(mMiddlePath, mMiddlePaint);
        canvas.drawPath(mBelowWavePath, mBelowWavePaint);

        postInvalidateDelayed(20);
    }
}
