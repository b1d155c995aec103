/*
 * A centred consent popup whose message gets two clickable, blue-coloured ranges, wired to the
 * service-agreement and privacy-policy callbacks. The isApproved flag chooses which button rows
 * are visible. The cancel and confirm views call their matching callback and dismiss, while the
 * agree row only dismisses. The listener is optional and is checked for null before every call.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.belleren.gamegeneration.R;

public class ProtocolHintWindow extends CenterPopupView {
    private Context mContext;

    private String title;          // 标题
    private String content;        // 内容
    /**
     * When true, the approved and agree rows are shown and llNot is hidden; when false, the
     * reverse.
     */
    private boolean isApproved;

    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayout llApproved;
    private LinearLayout llNot;
    private LinearLayout llAgree;

    private ProtocolHintDialogClick listener;

    public ProtocolHintWindow(Context context, String title, String content, boolean isApproved) {
        super(context);
        mContext = context;
        this.title = title;
        this.content = content;
        this.isApproved = isApproved;
    }

    public void setListener(ProtocolHintDialogClick listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_pop_protocol_hint_title);
        tvContent = findViewById(R.id.tv_pop_protocol_hint_content);

        llApproved = findViewById(R.id.ll_pop_protocol_approved);
        llNot = findViewById(R.id.ll_pop_protocol_not);
        llAgree = findViewById(R.id.ll_pop_protocol_agree);

        // title and content must be non-null, because isEmpty is called on them directly.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }
        if (!content.isEmpty()) {
            SpannableString spannableString = new SpannableString(content);
            // Each range runs from a 《 up to, but not including, its 》. For "x《A》y《B》" the first
            // span covers indexes 1 to 3, "《A", and the second, built from the last 《 and last 》,
            // covers 5 to 7, "《B". So the first pair opens the service agreement and the last pair
            // opens the privacy policy.
            int dhAgreement = content.indexOf("《");
            int zxAgreement = content.indexOf("》");
            int dhPrivacyPolicy = content.lastIndexOf("《");
            int zxPrivacyPolicy = content.lastIndexOf("》");
            spannableString.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onServiceAgreement();
                    }
                }
            }, true), dhAgreement, zxAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPrivacyPolicy();
                    }
                }
            }, true), dhPrivacyPolicy, zxPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            // LinkMovementMethod is what makes taps on the ClickableSpan ranges reach onClick;
            // without it the text does not respond to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight colour of 0 is fully transparent, so tapping a link leaves no pressed
            // background.
            tvContent.setHighlightColor(0);
        }

        if (isApproved) {
            llApproved.setVisibility(View.VISIBLE);
            llNot.setVisibility(View.GONE);
            llAgree.setVisibility(View.VISIBLE);
        } else {
            llApproved.setVisibility(View.GONE);
            llNot.setVisibility(View.VISIBLE);
            llAgree.setVisibility(View.GONE);
        }

        // Cancel and confirm each call their callback before dismissing; with no listener they
        // only dismiss.
        findViewById(R.id.tv_pop_protocol_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_pop_protocol_hint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        // The agree row closes the popup with no callback, and it is visible only when isApproved
        // is true.
        findViewById(R.id.ll_pop_protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        return R.layout.view_pop_protocol_hint_dialog;
    }

    public interface ProtocolHintDialogClick {
        // 隐私政策
        void onPrivacyPolicy();

        // 服务协议
        void onServiceAgreement();

        // 确定
        void onConfirm();

        // 取消
        void onCancel();
    }

    /**
     * 自定义可点击部分颜色属性
     */
    private class Clickable extends ClickableSpan {
        /**
         * The class is non-static so that updateDrawState can reach the outer mContext for the
         * colour.
         */
        private final View.OnClickListener mListener;
        private boolean isColor;

        public Clickable(View.OnClickListener listener, boolean isColor) {
            mListener = listener;
            this.isColor = isColor;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            // Runs only the wrapped listener; a tap does nothing else.
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法，设置字体颜色
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Since super is not called, the default link colour and underline are never applied:
            // with isColor false the text draws plain, and with true it is blue but not
            // underlined.
            if (isColor) {
                ds.setColor(mContext.getResources().getColor(R.color.eyou_commonColor_text_blue));
            }
        }

    }
}
