/*
 * Shows a centered order-taking dialog with a title, a message, an underlined agreement link, an
 * agreement checkbox and a password field. The constructor stores the texts. onCreate binds the
 * views, styles and fills them, and wires the link, cancel and confirm clicks. Tapping the link
 * reports onProtocol without closing, so the dialog stays up while the host handles it. Confirm
 * needs a non-empty password and then a checked box before it passes the password to onConfirm and
 * closes.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.utils.ToastUtils;

public class TakeOrderHintWindow extends CenterPopupView {

    public interface TakeOrderHintDialogClick {
        public void onProtocol();
        public void onConfirm(String input);
    }

    private TextView tvTitle;

    private String title;

    private TextView tvContent;

    private String content;

    private EditText etInput;

    private String strInput;

    private String protocol;

    private CheckBox cbProtocol;

    private TextView tvProtocol;

    /**
     * The listener is read at click time; when it is null, both the link and confirm do nothing
     * beyond their own checks and closing.
     */
    private TakeOrderHintDialogClick listener;

    public void setListener(TakeOrderHintDialogClick listener) {
        this.listener = listener;
    }

    /**
     * title and content must be non-null because onCreate calls isEmpty on them; protocol is shown
     * exactly as given.
     */
    public TakeOrderHintWindow(Context context, String title, String content, String protocol) {
        super(context);
        this.title = title;
        this.content = content;
        this.protocol = protocol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTitle = findViewById(R.id.tv_pop_take_order_hint_title);
        tvContent = findViewById(R.id.tv_pop_take_order_hint_content);
        etInput = findViewById(R.id.et_pop_take_order_hint_input);
        cbProtocol = findViewById(R.id.cb_pop_take_order_hint_protocol);
        tvProtocol = findViewById(R.id.tv_pop_take_order_hint_protocol);
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be switched back
        // on in the next line.
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvProtocol.getPaint().setAntiAlias(true);//抗锯齿

        tvProtocol.setText(protocol);

        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }

        // An empty title or message leaves the layout's default text in place.
        if (!content.isEmpty()) {
            tvContent.setText(content);
        }


        tvProtocol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onProtocol();
                }
            }
        });

        // Cancel and confirm are looked up inline instead of being kept in fields, since nothing
        // else uses them.
        findViewById(R.id.tv_pop_take_order_hint_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TakeOrderHintWindow.this.dismiss();
            }
        });

        findViewById(R.id.tv_pop_take_order_hint_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                strInput = etInput.getText().toString();
                // Each failed check shows its own toast and returns, leaving the dialog open; with
                // an empty password, the checkbox is not inspected at all.
                if (strInput.isEmpty()) {
                    ToastUtils.TextToast("请输入密码");
                    return;
                }

                if (!cbProtocol.isChecked()) {
                    ToastUtils.TextToast("请勾选协议");
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(strInput);
                }
                // The dialog is dismissed only after both checks pass and the listener, if set,
                // has received the password.
                TakeOrderHintWindow.this.dismiss();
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
        return R.layout.view_pop_take_order_hint_dialog;
    }
}
