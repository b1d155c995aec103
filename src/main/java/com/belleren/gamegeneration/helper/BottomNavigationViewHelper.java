/*
 * Makes every bottom-navigation item show its label and turns off the sideways shift of items when
 * the selection changes.
 */
package com.belleren.gamegeneration.helper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * 底部导航栏辅助类
 */
public class BottomNavigationViewHelper {

    /**
     * 关闭切换动画，所有条目都显示文字
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // The labeled mode alone keeps all labels visible; this call also stops items from sliding
        // on selection.
        view.setItemHorizontalTranslationEnabled(false);
    }
}
