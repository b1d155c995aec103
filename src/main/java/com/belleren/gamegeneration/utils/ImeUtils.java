/*
 * Shows or hides the soft keyboard for a given view through InputMethodManager. popSoftKeyboard
 * picks the action from a flag and gets the service from a passed Context, while showSoftKeyboard
 * and hideSoftKeyboard get it from the view's own Context.
 */
package com.belleren.gamegeneration.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ImeUtils {


    /**
     * 根据布尔值弹出或隐藏软键盘
     *
     * @param context
     * @param view
     * @param isPop   true 弹出，false 隐藏
     */
    public static void popSoftKeyboard(Context context, View view,
                                       boolean isPop) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isPop) {
            // Focus is requested first, because showSoftInput targets the view that currently has
            // input focus.
            view.requestFocus();
            // 显示软键盘
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Flag 0 sets no HIDE_IMPLICIT_ONLY condition, so the keyboard hides even if it was
            // shown explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 弹出软键盘
     *
     * @param view
     */
    public static void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only this method checks for a null service; in that case the call does nothing.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
