/*
 * Shows a centered toast with a custom layout while keeping at most one shared Toast object. Each
 * call cancels the pending hide task, then posts work to a main looper that builds the toast on
 * first use or rewrites the text and duration of the existing one. That work then schedules the
 * hide task one second later and shows the toast. The hide task cancels the toast and clears the
 * field, so the next call inflates a fresh view. The four overloads differ only in how text,
 * duration and context are supplied.
 */
package com.belleren.gamegeneration.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belleren.gamegeneration.MyApplication;
import com.belleren.gamegeneration.R;

public class ToastUtils {

    /**
     * Non-null only between a show and the next run of the hide task; while set, its view is the
     * inflated view_toast layout, which the update branches rely on to find the text view.
     */
    private static Toast mToast = null;
    /**
     * Bound to the looper of the thread that first loads this class; both posting and removing the
     * hide task go through it.
     */
    private static Handler mHandler = new Handler();
    
    /**
     * Clearing mToast after cancel makes the next call build a new Toast instead of reusing a
     * cancelled one.
     */
    private static Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mToast) {
                mToast.cancel();
                mToast = null;
            }
        }
    };
    /**
     * These match the values of Toast.LENGTH_LONG and Toast.LENGTH_SHORT, so they can be passed
     * straight to setDuration.
     */
    public static int LENGTH_LONG = 1;
    public static int LENGTH_SHORT = 0;

    /**
     * 显示文字类型的Toast
     * @param duration 显示时长
     */
    public static void TextToast(final Activity activity, final int resId, final int duration) {
        // 移除尚未执行的隐藏任务，避免当前Toast被提前取消
        mHandler.removeCallbacks(hideToastRunnable);
        // Posting to the activity's main looper lets callers use this from any thread, since the
        // toast view must be created and changed on the UI thread.
        Handler mDelayHandler = new Handler(activity.getMainLooper());
        mDelayHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = new Toast(activity);
                    // Inflated with a null parent, so the root layout params of view_toast are not
                    // applied.
                    View mToastView = LayoutInflater.from(activity).inflate(R.layout.view_toast, null, false);
                    TextView mTextView = mToastView.findViewById(R.id.view_toast_tv);
                    mTextView.setText(resId);
                    mToast.setView(mToastView);
                    mToast.setDuration(duration);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    // Reusing the existing toast only swaps its text and duration; the gravity set
                    // at creation carries over.
                    TextView mTextView = mToast.getView().findViewById(R.id.view_toast_tv);
                    mTextView.setText(resId);
                    mToast.setDuration(duration);
                }
                // The hide runs after 1000 ms even when a long duration is asked for, so a toast
                // is cut off at one second unless another call restarts the timer.
                mHandler.postDelayed(hideToastRunnable, 1000);
                // A finishing activity skips show, but the hide task is already scheduled and will
                // still clear the toast.
                if(!activity.isFinishing())
                mToast.show();
            }
        });
    }
    /**
     * 显示文字类型的Toast
     * @param str 显示内容
     * @param duration 显示时长
     */
    public static void TextToast(final Activity activity, final String str, final int duration) {
        // 移除尚未执行的隐藏任务，避免当前Toast被提前取消
        mHandler.removeCallbacks(hideToastRunnable);
        // Same flow as the resource-id overload, with the text passed in directly.
        Handler mDelayHandler = new Handler(activity.getMainLooper());
        mDelayHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = new Toast(activity);
                    View mToastView = LayoutInflater.from(activity).inflate(R.layout.view_toast, null, false);
                    TextView mTextView = mToastView.findViewById(R.id.view_toast_tv);
                    mTextView.setText(str);
                    mToast.setView(mToastView);
                    mToast.setDuration(duration);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    TextView mTextView = mToast.getView().findViewById(R.id.view_toast_tv);
                    mTextView.setText(str);
                    mToast.setDuration(duration);
                }
                mHandler.postDelayed(hideToastRunnable, 1000);
                if(!activity.isFinishing())
                mToast.show();
            }
        });
    }
    /**
     * 显示文字类型的Toast
     * @param str 显示内容
     */
    public static void TextToast(final Activity activity, final String str) {
        // 移除尚未执行的隐藏任务，避免当前Toast被提前取消
        mHandler.removeCallbacks(hideToastRunnable);
        // This overload fixes the duration to LENGTH_SHORT.
        Handler mDelayHandler = new Handler(activity.getMainLooper());
        mDelayHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = new Toast(activity);
                    View mToastView = LayoutInflater.from(activity).inflate(R.layout.view_toast, null, false);
                    TextView mTextView = mToastView.findViewById(R.id.view_toast_tv);
                    mTextView.setText(str);
                    mToast.setView(mToastView);
                    mToast.setDuration(LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    TextView mTextView = mToast.getView().findViewById(R.id.view_toast_tv);
                    mTextView.setText(str);
                    mToast.setDuration(LENGTH_SHORT);
                }
                mHandler.postDelayed(hideToastRunnable, 1000);
                if(!activity.isFinishing())
                mToast.show();
            }
        });
    }
    /**
     * 显示文字类型的Toast
     * @param str 显示内容
     */
    public static void TextToast(final String str) {
        // 移除尚未执行的隐藏任务，避免当前Toast被提前取消
        mHandler.removeCallbacks(hideToastRunnable);
        // Uses the application context instead of an activity, so it can be called without one;
        // there is no finishing check and it always shows.
        Handler mDelayHandler = new Handler(MyApplication.getAppContext().getMainLooper());
        mDelayHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = new Toast(MyApplication.getAppContext());
                    View mToastView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.view_toast, null, false);
                    TextView mTextView = mToastView.findViewById(R.id.view_toast_tv);
                    mTextView.setText(str);
                    mToast.setView(mToastView);
                    mToast.setDuration(LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    TextView mTextView = mToast.getView().findViewById(R.id.view_toast_tv);
                    mTextView.setText(str);
                    mToast.setDuration(LENGTH_SHORT);
                }
                mHandler.postDelayed(hideToastRunnable, 1000);
                mToast.show();
            }
        });
    }
}
