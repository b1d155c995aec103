/*
 * A centred popup asks for an amount and a time, either or both, under a title and message from
 * the constructor. Cancel only dismisses. Confirm reads both fields and shows a toast and stays
 * open if both are empty or if a filled one does not parse as a float. Otherwise it passes the two
 * raw strings to the optional listener and dismisses.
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
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

public class MakeUpTimeWindow extends CenterPopupView {
    private String title;          // 标题
    private String content;        // 内容
    /**
     * Both fields are rewritten from the inputs on every confirm tap.
     */
    private String strInputMoney;  // 补款金额
    private String strInputTime;   // 补时时间

    private TextView tvTitle;
    private TextView tvContent;
    private EditText etInputMoney;
    private EditText etInputTime;
    private TextView tvCancel;
    private TextView tvConfirm;

    private MakeUpTimeHintDialogClick listener;

    public MakeUpTimeWindow(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public void setListener(MakeUpTimeHintDialogClick listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_pop_make_up_time_hint_title);
        tvContent = findViewById(R.id.tv_pop_make_up_time_hint_content);
        etInputMoney = findViewById(R.id.et_pop_make_up_time_hint_input_money);
        etInputTime = findViewById(R.id.et_pop_make_up_time_hint_input_time);
        tvCancel = findViewById(R.id.tv_pop_make_up_time_hint_cancel);
        tvConfirm = findViewById(R.id.tv_pop_make_up_time_hint_confirm);

        // These checks call isEmpty on the String itself, so title and content must be non-null
        // here.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }
        if (!content.isEmpty()) {
            tvContent.setText(content);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strInputMoney = etInputMoney.getText().toString();
                strInputTime = etInputTime.getText().toString();
                // Each of the amount and the time is parsed when it is filled in.
                if (CommonUtil.isEmpty(strInputMoney) && CommonUtil.isEmpty(strInputTime)) {
                    ToastUtils.TextToast("请输入补款金额或补时时间");
                    return;
                } else if (!CommonUtil.isEmpty(strInputMoney)) {
                    try {
                        // The parsed value is discarded because only parsability is checked; for
                        // example, "12.5" and "-3" pass, while "abc" is rejected with a toast.
                        Float.parseFloat(strInputMoney);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.TextToast("输入补款金额有误！");
                        return;
                    }
                }
                // This check runs separately, so with both fields filled, a bad time is still
                // caught after a valid amount.
                if (!CommonUtil.isEmpty(strInputTime)) {
                    try {
                        Float.parseFloat(strInputTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.TextToast("输入补时时间有误！");
                        return;
                    }
                }
                if (listener != null) {
                    // The strings go out exactly as typed; an empty one means that field was left
                    // blank.
                    listener.onConfirm(strInputMoney, strInputTime);
                }
                dismiss();
            }
        });
    }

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
        return R.layout.view_pop_make_up_time_hint_dialog;
    }

    /**
     * Receives the amount and time text; at least one is non-empty, and each non-empty one parses
     * as a float.
     */
    public interface MakeUpTimeHintDialogClick {
        // 确认
        void onConfirm(String strInputMoney, String strInputTime);
    }
}
