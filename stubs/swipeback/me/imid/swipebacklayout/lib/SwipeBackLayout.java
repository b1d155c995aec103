package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Stand-in for the swipe-back library's layout (not served): a drag from the left edge to the
 * right past a third of the width closes the activity, while the gesture is enabled.
 */
public class SwipeBackLayout {
    private final Activity activity;
    private boolean enableGesture = true;
    private float downX = -1;

    public SwipeBackLayout(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Follows the touches of the window; true once the swipe closed the activity.
     */
    public boolean onTouch(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        int width = activity.getWindow().getDecorView().getWidth();
        float edge = 20 * activity.getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX() <= edge ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downX >= 0 && ev.getX() - downX > width / 3f) {
                    downX = -1;
                    activity.finish();
                    return true;
                }
                downX = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = -1;
                break;
        }
        return false;
    }
}
