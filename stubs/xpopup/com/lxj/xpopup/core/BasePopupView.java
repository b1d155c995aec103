package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * Stand-in for the popup library (not served): a popup window. show() lays a full-screen layer
 * (shadow colour, or clear) over the activity's content and puts the popup's own view
 * (getImplLayoutId(), inflated and handed to onCreate() on the first show) on it; a tap on the
 * layer outside that view, or the back key, dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View mImplView;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // A tap on the layer always dismisses in this stub, unlike XPopup, where
        // dismissOnTouchOutside(false) on the Builder turns that off.
        setOnClickListener(v -> dismiss());
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        if (mImplView == null) {
            mImplView = buildImplView();
            // 弹窗自身吃掉点击，不当作点外面
            mImplView.setClickable(true);
            addView(mImplView);
            onCreate();
        }
        LayoutParams rootLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        placeImplView(root, rootLp, (LayoutParams) mImplView.getLayoutParams());
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        root.addView(this, rootLp);
        mShowing = true;
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(mImplView);
            if (editText != null) {
                editText.requestFocus();
                inputMethodManager().showSoftInput(editText, 0);
            }
        }
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.animateShow();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        // The popup is removed at once with no closing animation in this stub, unlike XPopup,
        // which plays the dismiss animation first and removes the popup once it ends.
        mShowing = false;
        inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    public boolean isShow() {
        return mShowing;
    }

    /** 首次显示时，弹窗布局已加入后调用 */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 不限 */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 不限；默认取 Builder 的 maxHeight */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** 默认淡入 */
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(mImplView) {
            @Override
            public void animateShow() {
                targetView.setAlpha(0f);
                targetView.animate().alpha(1f).setDuration(XPopup.getAnimationDuration()).start();
            }
        };
    }

    /** 弹窗自身的视图，默认由 getImplLayoutId() 填充 */
    protected View buildImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** 摆放弹窗视图，默认居中 */
    protected void placeImplView(ViewGroup root, LayoutParams rootLp, LayoutParams implLp) {
        implLp.gravity = Gravity.CENTER;
    }

    /** atView 在 root 中的位置，没有 atView 时为 null */
    protected Rect anchorBounds(ViewGroup root) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return null;
        }
        int[] a = new int[2];
        int[] r = new int[2];
        anchor.getLocationInWindow(a);
        root.getLocationInWindow(r);
        int left = a[0] - r[0];
        int top = a[1] - r[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mImplView == null) {
            return;
        }
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        int width = mImplView.getMeasuredWidth();
        int height = mImplView.getMeasuredHeight();
        if ((maxWidth > 0 && width > maxWidth) || (maxHeight > 0 && height > maxHeight)) {
            width = maxWidth > 0 ? Math.min(width, maxWidth) : width;
            height = maxHeight > 0 ? Math.min(height, maxHeight) : height;
            mImplView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back always dismisses in this stub, unlike XPopup, where dismissOnBackPressed(false) on
        // the Builder turns that off.
        if (mShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
