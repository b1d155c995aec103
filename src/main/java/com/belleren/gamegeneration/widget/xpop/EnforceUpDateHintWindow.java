/*
 * Shows a centered XPopup notice with a title, a message and a single confirm button, with no
 * cancel button wired. It reuses the view ids of the common hint layout inside its own layout and
 * binds the stored texts in onCreate. On confirm it calls the optional callback and then
 * dismisses.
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

public class EnforceUpDateHintWindow extends CenterPopupView {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;

    private String title;
    private String content;
    private String strConfirm;
    /**
     * Package-private and may be null; when null, the confirm button only closes the popup.
     */
    OnConfirmListener confirmListener;

    /** 强制更新提示弹窗
     * @param context Context
     * @param strTitle 标题
     * @param strContent 内容
     * @param strConfirm 确认按钮文本信息
     * @param confirmListener 确认回调
     */
    public EnforceUpDateHintWindow(Context context,
                                   String strTitle,
                                   String strContent,
                                   String strConfirm,
                                   OnConfirmListener confirmListener) {
        super(context);
        this.title = strTitle;
        this.content = strContent;
        this.strConfirm = strConfirm;
        this.confirmListener = confirmListener;
    }
    //自动执行的，初始化操作
    @Override
    protected void onCreate() {
        super.onCreate();
        //在这里获取view的引用
        tvTitle = findViewById(R.id.tv_pop_common_hint_title);
        tvContent = findViewById(R.id.tv_pop_common_hint_content);
        tvConfirm = findViewById(R.id.tv_pop_common_hint_confirm);

        // A text is set only when CommonUtil.isEmpty rejects it; otherwise the layout's own text
        // remains.
        if (!CommonUtil.isEmpty(title)){
            tvTitle.setText(title);
        }
        if (!CommonUtil.isEmpty(content)){
            tvContent.setText(content);
        }
        if (!CommonUtil.isEmpty(strConfirm)){
            tvConfirm.setText(strConfirm);
        }

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss is requested.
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
        // Returns the library default unchanged; the height and animator overrides below also just
        // delegate.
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
        return R.layout.view_pop_enforce_update_hint_dialog;
    }

}
