package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text that shows the tips of its list in turn, moving to the next one every few
 * seconds while it is on screen. getCurTipIndex tells which tip is showing.
 */
public class LooperTextView extends AppCompatTextView {
    private static final long LOOP_INTERVAL = 3000;//切换间隔(毫秒)
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> tipList = new ArrayList<>();
    private int curTipIndex = 0;//当前显示的下标

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            curTipIndex = (curTipIndex + 1) % tipList.size();
            setText(tipList.get(curTipIndex));
            mHandler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /**
     * 设置轮播的提示内容，从第一条开始显示
     */
    public void setTipList(List<String> tipList) {
        this.tipList = tipList;
        curTipIndex = 0;
        mHandler.removeCallbacks(loopTask);
        if (tipList == null || tipList.isEmpty()) {
            this.tipList = new ArrayList<>();
            setText("");
            return;
        }
        setText(tipList.get(0));
        if (isAttachedToWindow()) {
            startLoop();
        }
    }

    public int getCurTipIndex() {
        return curTipIndex;
    }

    private void startLoop() {
        mHandler.removeCallbacks(loopTask);
        // A single tip has nothing to switch to.
        if (tipList.size() > 1) {
            mHandler.postDelayed(loopTask, LOOP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(loopTask);//离开屏幕时停止轮播
    }
}
