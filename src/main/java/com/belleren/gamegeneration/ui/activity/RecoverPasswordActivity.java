/*
 * Resets the login password for the phone number passed in the "phone" intent extra. A
 * verification code is requested as soon as data loads, and a successful send locks the get-code
 * control for a 60-second countdown. Tapping next checks the code and both password fields
 * locally, then sends mobile, newPassword and code to the presenter. On success the stored local
 * user gets the MD5 of the new password, and the screen returns RESULT_OK and closes. Failures
 * only show a toast.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.RecoverPasswordModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.RecoverPasswordPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IRecoverPasswordView;
import com.belleren.gamegeneration.utils.MD5Utils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.CustomizePasEditText;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：修改密码
 */
public class RecoverPasswordActivity extends MyBaseActivity<RecoverPasswordPresenterImpl, RecoverPasswordModelImpl> implements IRecoverPasswordView {

    private TextView tvPhone;
    private EditTextWithDel etCode;
    private TextView tvGetCode;
    private CustomizePasEditText etNewPsw, etNewPswAgain;
    private Button btnNext;

    /**
     * Countdown for the resend control; a new one is created on each successful code send, and it
     * is cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Phone number from the launching intent, or null if the extra is absent; it is used for both
     * the code request and the reset request.
     */
    private String strPhone;

    /**
     * Trimmed field values captured by doNext; strNewPassword is read again in
     * showResetPasswordData, so it must still hold the submitted value when the reset succeeds.
     */
    private String strInputCode, strNewPassword, strAgainPassword;

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题
        initTitle();
        tvPhone = findViewById(R.id.tv_recover_psw_phone);
        etCode = findViewById(R.id.et_recover_psw_code);
        tvGetCode = findViewById(R.id.tv_recover_psw_get_code);
        etNewPsw = findViewById(R.id.et_recover_psw_new_password);
        etNewPswAgain = findViewById(R.id.et_recover_psw_new_password_again);
        btnNext = findViewById(R.id.btn_recover_psw_next);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, RecoverPasswordActivity.this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        tvGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        strPhone = getIntent().getStringExtra("phone");
        tvPhone.setText(strPhone);
        // Requesting the code here means the user does not have to tap the get-code control first.
        doGetCode();
    }

    /**
     * 方法功能描述：设置标题
     */
    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("找回密码", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks from touching views after the
        // screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_recover_psw_next://下一步
                doNext();
                break;
            case R.id.tv_recover_psw_get_code://获取验证码
                doGetCode();
                break;
        }
    }

    /**
     * 方法功能描述：获取验证码
     */
    private void doGetCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", strPhone);
        // Without a presenter the request is skipped silently, with no toast.
        if (mPresenter != null) {
            mPresenter.getCode(params);
        }
    }

    /**
     * 方法功能描述：修改密码
     */
    private void doNext() {
        // Values are trimmed, so spaces around the password are neither counted nor sent.
        strInputCode = etCode.getText().toString().trim();
        strNewPassword = etNewPsw.getText().toString().trim();
        strAgainPassword = etNewPswAgain.getText().toString().trim();
        // Checks run in order and stop at the first failure, each with its own toast.
        if (strInputCode.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入验证码！");
            return;
        }
        if (strNewPassword.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入密码！");
            return;
        } else if (strNewPassword.length() < 6 || strNewPassword.length() > 20) {
            ToastUtils.TextToast(instences, "密码长度应为6-20个字符");
            return;
        }
        if (strAgainPassword.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入确认密码！");
            return;
        } else if (strAgainPassword.length() < 6 || strAgainPassword.length() > 20) {
            ToastUtils.TextToast(instences, "密码长度应为6-20个字符");
            return;
        }
        // The comparison runs only after both fields pass the length rule; for example, "abc123"
        // against "abc124" stops here.
        if (!strNewPassword.equals(strAgainPassword)) {
            ToastUtils.TextToast(instences, "两次新密码不一致！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", strPhone);
        params.put("newPassword", strNewPassword);
        params.put("code", strInputCode);
        if (mPresenter != null) {
            mPresenter.doResetPassword(params);
        }
    }

    /**
     * 方法功能描述：获取验证码成功回调
     */
    @Override
    public void showGetCodeData(GetCodeBean bean) {
        // The control is disabled and dimmed so that no second request can be sent while the
        // countdown runs.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        // The countdown lasts 60000 ms and ticks every 1000 ms; the label shows whole seconds by
        // integer division, so 45800 ms left shows "45s".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // This guard stops ticks from updating the label while the activity is finishing.
                if (!instences.isFinishing())
                    tvGetCode.setText((millisUntilFinished / 1000) + "s重新发送");
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
                    // Restores the clickable state and normal colour so a new code can be
                    // requested.
                    tvGetCode.setText("重新发送");
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                }
            }
        };
        timer.start();
    }

    @Override
    public void showGetCodeDataError(String failMsg) {
        ToastUtils.TextToast(instences, failMsg);
    }

    /**
     * 方法功能描述：重置密码返回更新本地数据
     */
    @Override
    public void showResetPasswordData(BaseBean bean) {
        // The local copy stores the MD5 of the new password, so later reads of the local user see
        // the new password in hashed form.
        UserDetailsBean userDetailsBean = UserUtil.getLocalUser();
        userDetailsBean.setLoginPassword(MD5Utils.md5Password(strNewPassword));
        UserUtil.saveUser2Local(userDetailsBean);
        ToastUtils.TextToast("登录密码修改成功");
        // RESULT_OK tells a caller that started this screen for a result that the reset went
        // through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showResetPasswordDataError(String failMsg) {
        ToastUtils.TextToast(instences, failMsg);
    }


    @Override
    public void showError(String msg, String mErrorCode) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showLoading(String message) {
        showDialog();
    }

    @Override
    public void closeLoading(String message) {
        dismisDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_password;
    }
}
