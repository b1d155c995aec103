/*
 * Walks the user through moving their account to a new phone number in two phases, switched by
 * isFristGetCode. In the first phase the stored number is shown read-only, an SMS code is
 * requested for it, and confirming sends that code to the presenter's doVerifyeCode. A positive
 * result opens a popup, and confirming that popup clears the form and enters the second phase. In
 * the second phase a code is requested for a typed number, doVerifyMobile checks whether that
 * number is free, and only then does doBindingPhone send the number and code. The fields, the
 * single countdown timer and the phase flag are shared by the click handlers and the presenter
 * callbacks.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.ResetBindingPhoneModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ResetBindingPhonePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IResetBindingPhoneView;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetBindingPhoneActivity extends MyBaseActivity<ResetBindingPhonePresenterImpl, ResetBindingPhoneModelImpl> implements IResetBindingPhoneView {


    /**
     * In the first phase this field shows the formatted old number and is disabled; in the second
     * it is cleared and enabled for the new number.
     */
    private EditText etResetBindingPhonePhone;
    private EditText etResetBindingPhoneCode;
    private TextView tvResetBindingPhoneGetCode;
    private Button btnResetBindingPhoneConfirm;
    private TextView tvResetBindingPhoneKefu;
    private String oldPhone;
    /**
     * Holds at most one live countdown; every path that replaces or resets it cancels the old one
     * first, so two timers never write to the same label.
     */
    private CountDownTimer timer;
    /**
     * Set both when a code is requested and again by checkInput, so the number bound is whatever
     * the field holds when confirm is pressed.
     */
    private String newPhone;
    private String strCode;
    /**
     * True while the old number is being verified; only the popup's confirm callback sets it to
     * false.
     */
    private boolean isFristGetCode = true;

    @Override
    public void initParams() {
        super.initParams();
        // The old number comes from the locally saved user, which showBindingPhoneData later
        // overwrites with the new number.
        oldPhone = UserUtil.getLocalUser().getMobile();
        isFristGetCode = true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etResetBindingPhonePhone = findViewById(R.id.et_reset_binding_phone_phone);
        etResetBindingPhoneCode = findViewById(R.id.et_reset_binding_phone_code);
        tvResetBindingPhoneGetCode = findViewById(R.id.tv_reset_binding_phone_get_code);
        btnResetBindingPhoneConfirm = findViewById(R.id.btn_reset_binding_phone_confirm);
        tvResetBindingPhoneKefu = findViewById(R.id.tv_reset_binding_phone_kefu);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_binding_phone;
    }

    @Override
    public void initEvent() {
        tvResetBindingPhoneGetCode.setOnClickListener(this);
        btnResetBindingPhoneConfirm.setOnClickListener(this);
        tvResetBindingPhoneKefu.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The field holds formatted text, so the first phase sends oldPhone in its requests rather
        // than reading this field.
        etResetBindingPhonePhone.setText(StringFormatUtils.getFormatPhoneNumber(oldPhone));
        // Disabling the field keeps the user from editing the old number during the first phase.
        etResetBindingPhonePhone.setEnabled(false);
        showKeFuText();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from updating a label on a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();

    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("手机绑定", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_binding_phone_confirm:   //确认
                // Confirm means different things per phase: first it checks the code sent to the
                // old number, and later it starts the new-number check, which ends in the bind.
                if (isFristGetCode) {
                    String code = etResetBindingPhoneCode.getText().toString().trim();
                    if (!CommonUtil.isEmpty(code)) {
                        doVerifyeCode(code);
                    } else {
                        ToastUtils.TextToast("请输入验证码！");
                    }
                } else {
                    if (checkInput()) {
                        doVerifyMobile();
                    }
                }
                break;
            case R.id.tv_reset_binding_phone_get_code:    //获取验证码
                doGetCode();
                break;
            case R.id.tv_reset_binding_phone_kefu:  //客服
                goKeFuPager();
                break;
        }
    }


    /**
     * The span covers characters 7 to 10, the last four characters of the sentence, and draws them
     * in blue. Its own listener does nothing; taps on the view are handled by onClick through the
     * listener set in initEvent.
     */
    private void showKeFuText() {
        SpannableString spannableString1 = new SpannableString("如有疑问请咨询在线客服");
        spannableString1.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, true), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvResetBindingPhoneKefu.setText(spannableString1);
        // LinkMovementMethod is what lets a ClickableSpan receive touches, and the transparent
        // highlight hides the tap flash.
        tvResetBindingPhoneKefu.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetBindingPhoneKefu.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Passes span clicks to the given listener and, when isColor is set, recolours the span text.
     */
    private class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        private boolean isColor;

        public Clickable(View.OnClickListener l, boolean isColor) {
            this.mListener = l;
            this.isColor = isColor;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (isColor) {
                ds.setColor(mContext.getResources().getColor(R.color.eyou_commonColor_text_blue));
            }
        }
    }

    /**
     * 获取验证码
     */
    private void doGetCode() {
        // In the first phase the code always goes to the stored old number; in the second the
        // typed number must be non-empty and pass StringVerifyUtil before a request is sent.
        if (isFristGetCode) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", oldPhone);
            if (mPresenter != null) {
                mPresenter.getCode(params);
            }
        } else {
            newPhone = etResetBindingPhonePhone.getText().toString().trim();
            if (!newPhone.isEmpty()) {
                if (StringVerifyUtil.isValidMobileNumber(newPhone)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", newPhone);
                    if (mPresenter != null) {
                        mPresenter.getCode(params);
                    }
                } else {
                    ToastUtils.TextToast(instences, "请输入正确的手机号！");
                }
            } else {
                ToastUtils.TextToast(instences, "请输入手机号！");
            }
        }

    }

    /**
     * 验证码验证
     */
    private void doVerifyeCode(String code) {
        // Pairs the old number with the typed code; the result arrives in showVerifyeCodeData or
        // showVerifyeCodeDataError.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", oldPhone);
        params.put("verifyCode", code);
        if (mPresenter != null) {
            mPresenter.doVerifyeCode(params);
        }
    }

    /**
     * 弹出窗口
     */
    private void showPopWin() {
        // Only the confirm button switches phases. If the popup is closed any other way, the
        // screen stays in the first phase with the old number.
        new XPopup.Builder(mContext)
                .asConfirm("提示", "原手机验证成功，请立即绑定新手机！请在此页面继续操作完成新手机绑定，否则仍将保持原手机绑定。",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Resets everything the first phase left behind, including the
                                // running countdown and the code, so the second phase starts with
                                // the get-code label enabled.
                                etResetBindingPhonePhone.setText("");
                                etResetBindingPhonePhone.setEnabled(true);
                                isFristGetCode = false;
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                etResetBindingPhoneCode.setText("");
                                btnResetBindingPhoneConfirm.setText("绑定新手机");
                                tvResetBindingPhoneGetCode.setText("获取验证码");
                                tvResetBindingPhoneGetCode.setEnabled(true);
                                tvResetBindingPhoneGetCode.setTextColor(getResources().getColor(R.color.gray_8f));
                            }
                        })
                .show();
    }

    /**
     * 验证
     */
    private boolean checkInput() {
        // Reads both fields afresh on every confirm and stores them in newPhone and strCode, which
        // doBindingPhone sends later. Checks run in order: empty number, invalid number, empty
        // code; the first failure shows a toast and stops.
        strCode = etResetBindingPhoneCode.getText().toString().trim();
        newPhone = etResetBindingPhonePhone.getText().toString().trim();
        if (CommonUtil.isEmpty(newPhone)) {
            ToastUtils.TextToast(instences, "请输入手机号！");
            return false;
        } else if (!StringVerifyUtil.isValidMobileNumber(newPhone)) {  //手机号不合法
            ToastUtils.TextToast(instences, "请输入正确的手机号！");
            return false;
        } else if (CommonUtil.isEmpty(strCode)) {
            ToastUtils.TextToast(instences, "请输入短信验证码！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends only the number, with no code, so the server can check that it is not already bound
     * before the bind request is made.
     */
    private void doVerifyMobile() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", newPhone);
        if (mPresenter != null) {
            mPresenter.doVerifyMobile(params);
        }
    }

    /**
     * Sends the new number with the code from the last checkInput to the presenter's
     * doUpDateUserDetails.
     */
    private void doBindingPhone() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", newPhone);
        params.put("code", strCode);
        if (mPresenter != null){
            mPresenter.doUpDateUserDetails(params);
        }
    }


    /**
     * 打开QQ客服
     */
    private void goKeFuPager() {
        // The chat link is opened only when the messaging app is installed under that package
        // name; otherwise a toast asks the user to install it.
        if (APPUtil.checkApkExist(this, "com.tencent.mobileqq")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
        } else {
            ToastUtils.TextToast(instences, "请先安装QQ应用");
        }

    }


    @Override
    public void showGetCodeData(GetCodeBean getCodeBean) {
        //开始发送短信倒计时
        tvResetBindingPhoneGetCode.setEnabled(false);
        tvResetBindingPhoneGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        if (timer != null) {
            timer.cancel();
        }
        // Ticks once a second for 60 seconds; integer division drops the fraction, so 45300 ms
        // left shows "45s". The isFinishing checks skip updates once the activity is closing.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!instences.isFinishing()) {
                    tvResetBindingPhoneGetCode.setText(millisUntilFinished / 1000 + "s" + "重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
                    tvResetBindingPhoneGetCode.setText("重新发送");
                    tvResetBindingPhoneGetCode.setEnabled(true);
                    tvResetBindingPhoneGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                }
            }
        };
        timer.start();
    }

    @Override
    public void showGetCodeDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showLoading(String content) {
        showDialog();
    }

    @Override
    public void closeLoading(String content) {
        dismisDialog();
    }

    @Override
    public void showError(String error, String content) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showVerifyeCodeData(BaseBean baseBean) {
        // Success is judged by the data's string form containing "true", so a Boolean true or any
        // text holding that word passes; otherwise the server message is shown.
        if (baseBean.getData().toString().contains("true")) {
            showPopWin();
        } else {
            ToastUtils.TextToast(baseBean.getMsg());
        }
    }

    @Override
    public void showVerifyeCodeDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showVerifyMobileData(BaseBean baseBean) {
        // A passing check leads straight to the bind request; otherwise the code field and
        // countdown are reset so a fresh code must be requested.
        if (baseBean.getData().toString().contains("true")) {//验证通过
            doBindingPhone();
        } else {
            ToastUtils.TextToast("新手机号已被绑定！");
            etResetBindingPhoneCode.setText("");
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tvResetBindingPhoneGetCode.setText("获取验证码");
            tvResetBindingPhoneGetCode.setEnabled(true);
            tvResetBindingPhoneGetCode.setTextColor(getResources().getColor(R.color.gray_8f));
        }
    }

    @Override
    public void showVerifyMobileDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showBindingPhoneData(BaseBean baseBean) {
        // Saving the new number locally makes initParams read it next time, and the "phone" extra
        // with RESULT_OK hands it back to the calling screen.
        ToastUtils.TextToast("修改成功");
        UserDetailsBean userBean = UserUtil.getLocalUser();
        userBean.setMobile(newPhone);
        UserUtil.saveUser2Local(userBean);
        Intent intent = new Intent();
        intent.putExtra("phone", newPhone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showBindingPhoneDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }
}
