/*
 * Keeps one app-wide stack of open activities so that any code can reach the newest one or close
 * activities singly, by class, or all at once. Entries are pushed in addActivity and removed by
 * the finish methods. The stack is a static field, so the singleton returned by getAppManager and
 * the stack have separate lifetimes, and every caller sees the same list.
 */
package com.briladex.vic.baselibrary.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈管理，BaseActivity在onCreate时入栈、onDestroy时出栈
 */
public class AppManager {
    /**
     * Static and shared by every AppManager reference; the newest activity is the last element.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Lazy singleton; synchronized so two threads calling at once still create only one instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前Activity（最后入栈的），栈空时为null
     */
    public Activity currentActivity() {
        // lastElement would throw on an empty stack, so the empty case returns null instead.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity is taken off the stack before finish, so it leaves the stack even when
            // it was already finishing and finish is skipped.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Goes through the Iterator so that removing a match during the loop does not throw
        // ConcurrentModificationException.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Matches the exact class only, so subclasses of cls stay open, and every instance of
            // that class is closed, not just the newest.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Loops over a copy so that removals from the stack while activities finish cannot disturb
        // the iteration; clear then drops whatever is left.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
