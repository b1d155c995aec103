package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Stand-in for the popup library (not served): the animation a popup plays on its own view when
 * it is shown.
 */
public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator(View targetView) {
        this.targetView = targetView;
    }

    public abstract void animateShow();
}
