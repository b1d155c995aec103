/*
 * Shows a centered XPopup confirmation dialog with a title, a message and two buttons, each
 * reporting to its own optional XPopup callback. The constructor only stores texts and listeners;
 * onCreate, which the popup calls on creation, binds them to the views of the layout from
 * getImplLayoutId. Either button runs its callback first and then dismisses the popup.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

public class CommonHintWindow extends CenterPopupView {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel,tvConfirm;

    private String title;
    private String content;
    private String strCancel;
    private String strConfirm;
    /**
     * Package-private, so code in the same package can replace either callback after construction;
     * each may be null.
     */
    OnCancelListener cancelListener;
    OnConfirmListener confirmListener;

    /** 信息提示弹窗
     * @param context Context
     * @param strTitle 标题
     * @param strContent 内容
     * @param strCancel 取消按钮文本信息
     * @param strConfirm 确认按钮文本信息
     * @param confirmListener 确认回调
     * @param cancelListener 取消回调
     */
    public CommonHintWindow(Context context,
                            String strTitle,
                            String strContent,
                            String strCancel,
                            String strConfirm,
                            OnConfirmListener confirmListener,
                            OnCancelListener cancelListener) {
        super(context);
        this.title = strTitle;
        this.content = strContent;
        this.strCancel = strCancel;
        this.strConfirm = strConfirm;

        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }
    //自动执行的，初始化操作
    @Override
    protected void onCreate() {
        super.onCreate();
        //在这里获取view的引用
        tvTitle = findViewById(R.id.tv_pop_common_hint_title);
        tvContent = findViewById(R.id.tv_pop_common_hint_content);
        tvCancel = findViewById(R.id.tv_pop_common_hint_cancel);
        tvConfirm = findViewById(R.id.tv_pop_common_hint_confirm);

        // Each text is applied only when CommonUtil.isEmpty rejects it, so an empty value leaves
        // the default text the layout defines for that view.
        if (!CommonUtil.isEmpty(title)){
            tvTitle.setText(title);
        }
        if (!CommonUtil.isEmpty(content)){
            tvContent.setText(content);
        }
        if (!CommonUtil.isEmpty(strCancel)){
            tvCancel.setText(strCancel);
        }
        if (!CommonUtil.isEmpty(strConfirm)){
            tvConfirm.setText(strConfirm);
        }

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null cancel callback makes the button a plain close; otherwise onCancel runs
                // before dismiss is requested.
                if (cancelListener != null){
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order on confirm: onConfirm runs first, then the popup closes whatever the
                // callback did.
                if (confirmListener!=null){
                    confirmListener.onConfirm();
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
        // Delegates to CenterPopupView unchanged, so the library's default width limit applies;
        // the height and animator overrides below do the same.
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
        return R.layout.view_pop_common_hint_dialog;
    }

}
