/*
 * Shows a centered dialog asking for a password before an order is confirmed. The message is
 * either the text given to the constructor or a built-in default with part of it drawn in red.
 * onCreate binds the views, fills the title and message, and wires the buttons. Confirm checks
 * that the password field is not empty, passes its text to the listener registered through
 * setListener and then closes the dialog, while cancel only closes it.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

public class PublisherConfirmOrderHintWindow extends CenterPopupView {

    public interface PublisherConfirmOrderHintDialogClick {
        public void onConfirm(String input);
    }

    private TextView tvTitle;

    private String title;

    private TextView tvContent;

    private String strContent;

    private EditText etInput;

    private String strInput;

    private TextView tvCancel;

    private TextView tvConfirm;

    /**
     * The listener is read at click time; when it is null, confirm still closes the dialog after
     * the empty check.
     */
    private PublisherConfirmOrderHintDialogClick listener;

    public void setListener(PublisherConfirmOrderHintDialogClick listener) {
        this.listener = listener;
    }

    /**
     * title must be non-null because onCreate calls isEmpty on it; strContent is checked with
     * CommonUtil.isEmpty instead.
     */
    public PublisherConfirmOrderHintWindow(Context context, String title, String strContent) {
        super(context);
        this.title = title;
        this.strContent = strContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTitle = findViewById(R.id.tv_pop_publisher_confirm_order_hint_title);
        tvContent = findViewById(R.id.tv_pop_publisher_confirm_order_hint_content);
        etInput = findViewById(R.id.et_pop_publisher_confirm_order_hint_input);
        tvCancel = findViewById(R.id.tv_pop_publisher_confirm_order_hint_cancel);
        tvConfirm = findViewById(R.id.tv_pop_publisher_confirm_order_hint_confirm);


        // An empty title keeps whatever title the layout defines.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }

        // Supplied content is shown as plain text; only the built-in default gets a red part.
        if(!CommonUtil.isEmpty(strContent)){
            tvContent.setText(strContent);
        }else {
            String strDefaultContent = "请在确定对方完成订单任务后再同意验收，否则造成损失需由您自己承担！验收订单后请在第一时间顶号并修改密码哦！";
            // Characters 38 through 52 of this fixed text are drawn red; the indices count into
            // this exact wording, so editing the text means recomputing them.
            SpannableStringBuilder spannable = new SpannableStringBuilder(strDefaultContent);
            // 该方法设置字体的颜色
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 38, 53, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannable);
        }

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PublisherConfirmOrderHintWindow.this.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The input is read at click time and not trimmed; an empty field shows a toast
                // and returns, so the dialog stays open.
                strInput = etInput.getText().toString();
                if(strInput.isEmpty()){
                    ToastUtils.TextToast("请输入密码");
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(strInput);
                }
                // The dialog closes after the listener call, and only when the input was
                // non-empty.
                PublisherConfirmOrderHintWindow.this.dismiss();
            }
        });
    }

    /**
     * These overrides only return the CenterPopupView defaults.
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
        return R.layout.view_pop_publisher_confirm_order_input_paypassword_hint_dialog;
    }
}
