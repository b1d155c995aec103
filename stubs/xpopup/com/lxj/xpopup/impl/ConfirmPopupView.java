package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Stand-in for the popup library (not served): the built-in confirm popup (title, text, a cancel
 * and a confirm button, 取消 and 确定 unless other texts are given; the cancel button may be
 * hidden), or with an input listener the input popup (title, an input box with the hint, the
 * confirm button handing on the typed text). Its view is built in code.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence mTitle;
    private final CharSequence mContent;
    private final CharSequence mCancelText;
    private final CharSequence mConfirmText;
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mHideCancel;
    private final OnInputConfirmListener mInputConfirmListener;
    private EditText mInput;

    /**
     * 按钮文字为空时用“取消”“确定”；inputConfirmListener 不为空时 content 是输入框的提示
     */
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel,
                            OnInputConfirmListener inputConfirmListener) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        mConfirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = hideCancel;
        mInputConfirmListener = inputConfirmListener;
    }

    @Override
    protected View buildImplView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            box.addView(title);
        }

        View body;
        // With an input listener, this one class stands in for the library's separate input popup
        // and uses content only as the input box's hint. The library's input popup takes the shown
        // content, the prefilled text and the hint as separate values.
        if (mInputConfirmListener != null) {
            mInput = new EditText(context);
            mInput.setHint(mContent);
            mInput.setSingleLine();
            body = mInput;
        } else {
            TextView content = new TextView(context);
            content.setText(mContent);
            content.setTextSize(15);
            content.setTextColor(Color.DKGRAY);
            body = content;
        }
        LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bodyLp.topMargin = padding / 2;
        box.addView(body, bodyLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!mHideCancel) {
            buttons.addView(button(mCancelText, Color.GRAY, v -> {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                dismiss();
            }));
        }
        // Confirm always dismisses after its listener runs. In the library the confirm button
        // dismisses only when the popup's autoDismiss setting is on, while cancel dismisses
        // regardless, as it does here.
        buttons.addView(button(mConfirmText, Color.parseColor("#1E88E5"), v -> {
            if (mInputConfirmListener != null) {
                mInputConfirmListener.onConfirm(mInput.getText().toString());
            } else if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            dismiss();
        }));
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = padding / 2;
        box.addView(buttons, buttonsLp);
        return box;
    }

    private TextView button(CharSequence text, int color, OnClickListener listener) {
        TextView button = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setOnClickListener(listener);
        return button;
    }
}
