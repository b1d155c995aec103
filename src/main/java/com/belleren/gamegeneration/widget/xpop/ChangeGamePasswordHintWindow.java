/*
 * Shows a centered XPopup dialog with a title, a message and a text field, and hands the entered
 * text to a listener when the user confirms. The constructor stores the texts, and onCreate binds
 * them to the layout from getImplLayoutId and wires the two buttons. The confirm path checks the
 * input before calling back and closing. The listener is read only at click time, so setListener
 * may be called before or after the popup is shown.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.utils.ToastUtils;

public class ChangeGamePasswordHintWindow extends CenterPopupView {

    private TextView tvTitle;
    private TextView tvContent;
    private EditText etInput;
    private TextView tvCancel,tvConfirm;

    private ChangeGamePasswordHintDialogClick listener;

    private String title;
    private String content;
    private String inputHint;
    private String strInput;

    /**
     * All three strings must be non-null, because onCreate calls isEmpty on each; an empty string
     * keeps the layout's default text or hint.
     */
    public ChangeGamePasswordHintWindow(Context context,
                                   String title,
                                   String content,
                                   String inputHint) {
        super(context);
        this.title = title;
        this.content = content;
        this.inputHint = inputHint;
    }

    public void setListener(ChangeGamePasswordHintDialogClick listener) {
        this.listener = listener;
    }

    //自动执行的，初始化操作
    @Override
    protected void onCreate() {
        super.onCreate();
        //在这里获取view的引用
        tvTitle = findViewById(R.id.tv_pop_change_game_password_hint_title);
        tvContent = findViewById(R.id.tv_pop_change_game_password_hint_content);
        etInput = findViewById(R.id.et_pop_change_game_password_hint_input);
        tvCancel = findViewById(R.id.tv_pop_change_game_password_hint_cancel);
        tvConfirm = findViewById(R.id.tv_pop_change_game_password_hint_confirm);

        if (!title.isEmpty()){
            tvTitle.setText(title);
        }
        if (!content.isEmpty()){
            tvContent.setText(content);
        }
        if (!inputHint.isEmpty()){
            etInput.setHint(inputHint);
        }

        // Cancel closes the popup without notifying the listener.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the raw, untrimmed text in strInput, so a value of only spaces passes the
                // empty check below.
                strInput = etInput.getText().toString();
                // An empty field shows the input hint as a toast and returns without dismissing,
                // so the user can retry.
                if (strInput.isEmpty()){
                    ToastUtils.TextToast(inputHint);
                    return;
                }
                // The listener runs before dismiss; with no listener set, confirming only closes
                // the popup.
                if (listener!=null){
                    listener.onConfirm(strInput);
                }
                dismiss();
            }
        });
    }

    /**
     * 弹窗的最大宽度
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    /**
     * 弹窗的最大高度
     */
    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    /**
     * 弹窗打开和关闭的动画
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * 弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_change_game_password_hint_dialog;
    }

    public interface ChangeGamePasswordHintDialogClick{
        void onConfirm(String pwd);
    }
}
