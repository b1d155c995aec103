/*
 * A ScrollView whose first child can be dragged past the top or bottom edge and springs back on
 * release. Each touch passes through commOnTouchEvent before the normal scroll handling. At an
 * edge, move events shift the child's layout by a fifth of the finger movement, and normal keeps
 * the child's resting bounds. On lift, a 200 ms translate animation plays and the child is laid
 * out at the saved bounds again.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class OverScrollView extends ScrollView {
    private View inner;//子view
    private static final int size = 5;
    private float y;//上一次触摸的y坐标
    private Rect normal = new Rect();//矩形（这里只是个形式，用于判定是否滑动
    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount()>0)
        {
            // Only the first child is tracked; with no children, inner stays null and touches go
            // straight to ScrollView.
            inner=getChildAt(0);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner==null)
        {
            return super.onTouchEvent(ev);
        }
        else
        {
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void commOnTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                y=ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isNeedAnimation())
                {
                    animation();//回弹
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float preY=y;//上一次的y坐标
                float nowY=ev.getY();//实时y坐标
                // The difference is truncated to int before the division by 5. So a drag down from
                // 300 to 312 gives -12/5 = -2, and the child moves down 2 px; drags under 5 px
                // give 0.
                int deltaY=(int)(preY-nowY)/size;//滑动距离
                y=nowY;
                if (isNeedMove())//是否滚动到顶部或底部
                {
                    if (normal.isEmpty())//是否已记录正常位置
                    {
                        normal.set(inner.getLeft(),inner.getTop(),inner.getRight(),inner.getBottom());//未记录则先记录当前矩阵（normal相当于正常时的矩阵
                        // The first move at an edge only records the bounds; shifting starts with
                        // the next move event.
                        return;
                    }
                    //移动布局 内边界 矩阵
                    int top = inner.getTop()-deltaY;
                    int bottom = inner.getBottom()-deltaY;
                    inner.layout(inner.getLeft(), top, inner.getRight(), bottom);
                }
                break;
            default:
                break;
        }

    }

    //是否需要动画（回弹）
    public boolean isNeedAnimation() {
        return !normal.isEmpty();//查询normal是否为空，不为空则执行过平移，需要回弹
    }

    //是否需要移动布局
    //关键是如何判定滚动到顶部和底部
    public boolean isNeedMove() {
        int offset=inner.getMeasuredHeight()-getHeight();//内容高度-布局高度=y轴滑动需要的偏移量
        int scrollY=getScrollY();//当前scrollView移动的距离
        // offset is the furthest possible scroll: 1500 px of content in a 1000 px view gives 500.
        // A child shorter than the view gives a negative offset, so only scrollY 0 can match.
        if (scrollY==0||scrollY==offset)
        {
            return  true;
        }
        return false;
    }
    //回弹动画
    public void animation()
    {
        TranslateAnimation translateAnimation=new TranslateAnimation(0,0,inner.getTop(),normal.top);//开启移动动画
        translateAnimation.setDuration(200);//动画时间
        inner.startAnimation(translateAnimation);//通过开始动画实现缓慢回弹

        inner.layout(normal.left, normal.top, normal.right, normal.bottom);//重置inner矩阵
        normal.setEmpty();//回弹后，清空normal
    }
}
