/*
 * Lets the user set a payment password after confirming an SMS code sent to the phone number
 * stored on the local user. Tapping the code link sends that number to the presenter; on success
 * the link is disabled and counts down 60 seconds before it can be tapped again. Tapping confirm
 * runs local checks on the three inputs, then sends the code and the password. When the server
 * accepts, the password is also written into the locally saved user record, and the screen closes
 * with RESULT_OK.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.SetPaymentPasswordModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.SetPaymentPasswordPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ISetPaymentPasswordView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码
 */
public class SetPaymentPasswordActivity extends MyBaseActivity<SetPaymentPasswordPresenterImpl, SetPaymentPasswordModelImpl>
        implements ISetPaymentPasswordView {

    private TextView tvResetPaymentPasswordPhone;
    private EditText etResetPaymentPasswordCode;
    private TextView tvResetPaymentPasswordGetCode;
    private EditText etResetPaymentPasswordNew;
    private EditText etResetPaymentPasswordAgain;
    private Button btnResetPaymentPasswordConfirm;
    /**
     * Mobile number read from the locally saved user in initParams; it is used both for the masked
     * display and as the destination of the code request.
     */
    private String strPhone;
    /**
     * Confirmation entry; after checkInput passes it equals newPassword, and it is the value that
     * is sent and later saved locally.
     */
    private String agaimPassword;
    private String strCode;
    private String newPassword;
    /**
     * Held in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    public void initParams() {
        super.initParams();
        // Dereferences the local user directly, so a user record must already be saved before this
        // screen opens.
        strPhone = UserUtil.getLocalUser().getMobile();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        tvResetPaymentPasswordPhone = findViewById(R.id.tv_reset_payment_password_phone);
        etResetPaymentPasswordCode = findViewById(R.id.et_reset_payment_password_code);
        tvResetPaymentPasswordGetCode = findViewById(R.id.tv_reset_payment_password_get_code);
        etResetPaymentPasswordNew = findViewById(R.id.et_reset_payment_password_new);
        etResetPaymentPasswordAgain = findViewById(R.id.et_reset_payment_password_again);
        btnResetPaymentPasswordConfirm = findViewById(R.id.btn_reset_payment_password_confirm);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        btnResetPaymentPasswordConfirm.setOnClickListener(this);
        tvResetPaymentPasswordGetCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (!CommonUtil.isEmpty(strPhone)) {
            // Hides the middle four characters, so the number must have at least seven characters;
            // for example "12345678901" is shown as "123****8901".
            String current = strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length());
            tvResetPaymentPasswordPhone.setText(current);
        }
    }

    private void initTitle() {
        TabTopView view = new TabTopView(this);
        view.setTitle("支付密码", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_payment_password_confirm://确认
                // The request goes out only when every local check passes; otherwise checkInput
                // has already shown the reason in a toast.
                if (checkInput()) {
                    doChangePaymentPassword();
                }
                break;
            case R.id.tv_reset_payment_password_get_code://获取验证码
                doGetCode();
                break;
        }
    }

    private void doGetCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", strPhone);
        // Both request helpers skip silently when no presenter is attached.
        if (mPresenter != null) {
            mPresenter.getCode(map);
        }
    }

    /**
     * Reads and trims all three fields into the shared fields, then stops at the first failing
     * rule in this order: a code is present, a new password is present, it is exactly 6 characters
     * long, the confirmation is present, and the two entries are equal.
     */
    private boolean checkInput() {
        strCode = etResetPaymentPasswordCode.getText().toString().trim();
        newPassword = etResetPaymentPasswordNew.getText().toString().trim();
        agaimPassword = etResetPaymentPasswordAgain.getText().toString().trim();
        if (CommonUtil.isEmpty(strCode)) {
            ToastUtils.TextToast(instences, "请输入短信验证码！");
            return false;
        }
        if (CommonUtil.isEmpty(newPassword)) {
            ToastUtils.TextToast(instences, "请输入新密码！");
            return false;
        }
        if (newPassword.length() != 6) {
            ToastUtils.TextToast(instences, "请输入6位长度的数字密码！");
            return false;
        }
        if (CommonUtil.isEmpty(agaimPassword)) {
            ToastUtils.TextToast(instences, "请输入确认新密码！");
            return false;
        }
        if (!newPassword.equals(agaimPassword)) {
            ToastUtils.TextToast(instences, "输入的新密码不一致！");
            return false;
        }
        return true;
    }

    private void doChangePaymentPassword() {
        Map<String, String> map = new HashMap<>();
        // The confirmation entry is sent as the password; checkInput has already made it equal to
        // the new one.
        map.put("payPassword", agaimPassword);
        map.put("code", strCode);
        if (mPresenter != null) {
            mPresenter.doUpDateUserDetails(map);
        }
    }

    @Override
    public void showError(String errorMsg, String requestCode) {

    }

    @Override
    public void showGetCodeData(GetCodeBean bean) {
        tvResetPaymentPasswordGetCode.setEnabled(false);
        tvResetPaymentPasswordGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        // Runs for 60 000 ms and ticks every 1000 ms.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips UI updates once the activity is finishing, because a tick can still arrive
                // after finish has been called.
                if (!instences.isFinishing()) {
                    // Shows whole seconds left, rounded down; for example 59 400 ms gives
                    // "59s重新发送".
                    tvResetPaymentPasswordGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
                    tvResetPaymentPasswordGetCode.setText("重新发送");
                    // Re-enables the link and restores its normal colour, so the user can request
                    // another code.
                    tvResetPaymentPasswordGetCode.setEnabled(true);
                    tvResetPaymentPasswordGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                }
            }
        };
        timer.start();
    }

    @Override
    public void showGetCodeDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String title) {
        showDialog();
    }

    @Override
    public void closeLoading(String title) {
        dismisDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    public void showSetPaymentPasswordData(BaseBean bean) {
        ToastUtils.TextToast("设置成功");
        //更新本地支付密码
        UserDetailsBean localUser = UserUtil.getLocalUser();
        // Stores the same value that was sent, so the local copy matches the server without
        // fetching the user again.
        localUser.setPayPassword(agaimPassword);
        UserUtil.saveUser2Local(localUser);
        // Lets the calling screen know through RESULT_OK that a password is now set.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSetPaymentPasswordDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks and onFinish from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
