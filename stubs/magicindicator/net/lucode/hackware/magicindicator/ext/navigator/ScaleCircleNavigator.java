package net.lucode.hackware.magicindicator.ext.navigator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Stand-in for the tab-indicator library (not served): a centred row of dots, one per page; the
 * selected dot is larger and in the selected colour. A tap on a dot is reported with its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMinRadius;
    private final int mMaxRadius;
    private final int mSpacing;
    private int mCircleCount;
    private int mNormalCircleColor = 0xFFAAAAAA;
    private int mSelectedCircleColor = 0xFF000000;
    private int mPosition;
    private float mPositionOffset;
    private OnCircleClickListener mCircleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        mMinRadius = UIUtil.dip2px(context, 3);
        mMaxRadius = UIUtil.dip2px(context, 4);
        mSpacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
        setClickable(circleClickListener != null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCircleCount * 2 * mMaxRadius + Math.max(0, mCircleCount - 1) * mSpacing + getPaddingLeft() + getPaddingRight();
        int height = 2 * mMaxRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** 第 index 个圆点的圆心 x */
    private float centerX(int index) {
        float rowWidth = mCircleCount * 2 * mMaxRadius + Math.max(0, mCircleCount - 1) * mSpacing;
        float start = (getWidth() - rowWidth) / 2f;
        return start + mMaxRadius + index * (2 * mMaxRadius + mSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float fraction = i == mPosition ? 1f - mPositionOffset : (i == mPosition + 1 ? mPositionOffset : 0f);
            mPaint.setColor((Integer) EVALUATOR.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(centerX(i), cy, mMinRadius + (mMaxRadius - mMinRadius) * fraction, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < mCircleCount; i++) {
                if (Math.abs(event.getX() - centerX(i)) <= mMaxRadius + mSpacing / 2f) {
                    mCircleClickListener.onClick(i);
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
