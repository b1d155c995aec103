package com.briladex.vic.baselibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briladex.vic.baselibrary.R;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;

/**
 * The type Dialog maker.
 *
 */
public class DialogMaker {

    /**
     * Show loading dialog.
     *
     * @param context    the context
     * @param msg        the msg
     * @param callback   the callback
     * @param cancelable the cancelable
     * @return the dialog
     */
    public static Dialog showLoading(Activity context, String msg, final DialogCallBack callback, boolean cancelable) {
        // Builds a non-dismissable-by-outside-touch wait dialog and shows it immediately; callers
        // keep the returned dialog to hide it later.
        Dialog mDialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyle);

        mDialog.setOwnerActivity(context);
        View contentLayout = LayoutInflater.from(context).inflate(R.layout.dialog_wait_common_layout, null);
        TextView contentTextView = contentLayout.findViewById(R.id.dialog_content_tv);
        // A null or empty message keeps the layout's default text.
        if (!StringVerifyUtil.isEmpty(msg)) {
            contentTextView.setText(msg);
        }
        // Runs only on cancel (for example back press when cancelable), not on dismiss via
        // hiddenDialog; a null callback is ignored.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancelDialog((Dialog) dialog);
                }
            }
        });
        // Outside touches never cancel, even when cancelable is true.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(cancelable);
        mDialog.setContentView(contentLayout);
        mDialog.show();
        return mDialog;
    }

    /**
     * Hidden dialog.
     *
     * @param dialog the dialog
     */
    public static void hiddenDialog(Dialog dialog) {
        // A null or already hidden dialog is a no-op, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The interface Dialog call back.
     */
    public interface DialogCallBack {

        /**
         * On cancel dialog.
         *
         * @param dialog the dialog
         */
        void onCancelDialog(Dialog dialog);

    }

}
