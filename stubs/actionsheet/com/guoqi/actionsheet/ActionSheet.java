package com.guoqi.actionsheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Stand-in for the action sheet library (not served): a dialog offering the album (100) and the
 * camera (200).
 */
public class ActionSheet {
    private static final int CHOOSE_PICTURE = 100;
    private static final int TAKE_PICTURE = 200;

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Activity activity, final OnActionSheetSelected selected, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"从相册选择", "拍照"}, (d, which) -> selected.onClick(which == 0 ? CHOOSE_PICTURE : TAKE_PICTURE))
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(cancelListener)
                .create();
        dialog.show();
        return dialog;
    }
}
