/*
 * Shows a centred one-button notice whose title, message and button text come from the
 * constructor; an empty value leaves the layout's own text in place. Tapping the button calls the
 * optional OnConfirmListener and then dismisses.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

public class InvalidPasswordHintWindow extends CenterPopupView {
    private String title;          // 标题
    private String content;        // 内容
    private String strConfirm;     // 确定

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;

    OnConfirmListener confirmListener;

    public InvalidPasswordHintWindow(Context context, String title, String content, String strConfirm, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.strConfirm = strConfirm;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_pop_invalid_password_hint_title);
        tvContent = findViewById(R.id.tv_pop_invalid_password_hint_content);
        tvConfirm = findViewById(R.id.tv_pop_invalid_password_hint_confirm);

        // Each text goes through CommonUtil.isEmpty, so an empty argument keeps the layout's
        // default text instead of blanking the view.
        if (!CommonUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!CommonUtil.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!CommonUtil.isEmpty(strConfirm)) {
            tvConfirm.setText(strConfirm);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null; the popup still closes.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * This override and the two below it return the parent's values unchanged, so size and
     * animation stay at the library defaults.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout holds the three ids found in onCreate.
        return R.layout.view_pop_invalid_password_hint_dialog;
    }
}
