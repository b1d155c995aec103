/*
 * Shows a centered dialog that states an income amount and a pay amount, with both figures drawn
 * in red, and asks for a password before confirming. The constructor stores the strings. onCreate,
 * called when the popup view is built, binds the views, builds the highlighted text and wires
 * cancel and confirm. Confirm passes the typed password to the listener registered through
 * setListener and then closes the dialog, while cancel only closes it. It uses the same layout as
 * PublisherApplyOrderCancelHintWindow, with the two amounts in the opposite order.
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

public class TakerApplyOrderCancelHintWindow extends CenterPopupView {

    public interface TakerApplyOrderCancelHintDialogClick {
        public void onConfirm(String input);
    }

    private TextView tvTitle;

    private String title;

    private String income;

    private String pay;

    private TextView tvContent;

    private String content;

    private EditText etInput;

    private String strInput;

    private TextView tvCancel;

    private TextView tvConfirm;

    /**
     * The listener is read at click time; when it is null, a non-empty input still closes the
     * dialog.
     */
    private TakerApplyOrderCancelHintDialogClick listener;

    public void setListener(TakerApplyOrderCancelHintDialogClick listener) {
        this.listener = listener;
    }

    /**
     * income and pay must be non-null, since their lengths set the span offsets in onCreate.
     */
    public TakerApplyOrderCancelHintWindow(Context context, String title, String income, String pay) {
        super(context);
        this.title = title;
        this.income = income;
        this.pay = pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTitle = findViewById(R.id.tv_pop_taker_order_cancel_hint_title);
        tvContent = findViewById(R.id.tv_pop_taker_order_cancel_hint_content);
        etInput = findViewById(R.id.et_pop_taker_order_cancel_hint_input);
        tvCancel = findViewById(R.id.tv_pop_taker_order_cancel_hint_cancel);
        tvConfirm = findViewById(R.id.tv_pop_taker_order_cancel_hint_confirm);


        // The span offsets below depend on the exact length of these fixed parts.
        String strContent = "您将收入" + income + "代练费,赔偿" + pay + "保证金";

        SpannableStringBuilder spannable = new SpannableStringBuilder(strContent);
        // 该方法设置字体的颜色
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 4 + income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 4-character prefix puts income at index 4, and the 6-character middle part puts pay
        // right after income; with income "80" and pay "20", red covers [4,6) and [12,14).
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 4 + income.length() + 6, 4 + income.length() + 6 + pay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // title must be non-null; an empty title keeps the layout's default title.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }

        tvContent.setText(spannable);

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TakerApplyOrderCancelHintWindow.this.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The input is taken at click time and not trimmed; an empty field shows a toast
                // and keeps the dialog open.
                strInput = etInput.getText().toString();
                if (strInput.isEmpty()) {
                    ToastUtils.TextToast("请输入密码");
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(strInput);
                }
                // The dialog closes only after a non-empty input has been passed on.
                TakerApplyOrderCancelHintWindow.this.dismiss();
            }
        });
    }

    /**
     * These overrides return the CenterPopupView defaults unchanged.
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
        return R.layout.view_pop_taker_apply_order_cancel_input_paypassword_hint_dialog;
    }
}
