/*
 * Lets the user choose how login is verified (none = 0, SMS code = 1, security question = 2) and
 * submits that choice through the presenter. Checking a radio button sets verificationType and
 * shows the matching input block. The get-code link asks the presenter to send an SMS to the
 * stored mobile; its success callback starts a 60-second resend countdown. Confirm validates the
 * field for the chosen type and sends the status, adding the code for type 1. On success the new
 * status is written into the locally saved user.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.ResetLoginAuthenticationModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ResetLoginAuthenticationPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IResetLoginAuthenticationView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetLoginAuthenticationActivity extends MyBaseActivity<ResetLoginAuthenticationPresenterImpl, ResetLoginAuthenticationModelImpl> implements IResetLoginAuthenticationView {

    /*
     * 修改登录验证
     * RadioGroup
     * */
    private RadioGroup rgResetLoginAuthentication;
    private RadioButton rbResetLoginAuthenticationVerificationNo;
    private RadioButton rbResetLoginAuthenticationVerificationPhone;
    private RadioButton rbResetLoginAuthenticationVerificationProtection;
    private LinearLayout llResetLoginAuthenticationPhone;
    private TextView tvResetLoginAuthenticationPhone;
    private EditText etResetLoginAuthenticationPhoneCode;
    private TextView tvResetLoginAuthenticationPhoneGetCode;
    private LinearLayout llResetLoginAuthenticationProtection;
    private TextView etResetLoginAuthenticationProtectionQuestion;
    private EditText etResetLoginAuthenticationProtectionAnswer;
    private Button btnResetLoginAuthenticationConfirm;

    private int verificationType;//验证类型 0.不需要验证 1.手机验证 2.密保验证
    /**
     * Mobile of the local user, read in initParams and again in doGetCode; initData masks it for
     * display.
     */
    private String strPhone;
    /**
     * Filled by checkInput and read by doChangeLoginAuthentication, so it only holds the current
     * input when checkInput has just passed.
     */
    private String strCode;
    private String strProtectionAnswer;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_login_authentication;
    }

    @Override
    public void initParams() {
        super.initParams();
        // initData reads this value for the masked number, so it must be set before initData runs.
        strPhone = UserUtil.getLocalUser().getMobile();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        rgResetLoginAuthentication = findViewById(R.id.rg_reset_login_authentication);
        rbResetLoginAuthenticationVerificationNo = findViewById(R.id.rb_reset_login_authentication_verification_no);
        rbResetLoginAuthenticationVerificationPhone = findViewById(R.id.rb_reset_login_authentication_verification_phone);
        rbResetLoginAuthenticationVerificationProtection = findViewById(R.id.rb_reset_login_authentication_verification_protection);

        llResetLoginAuthenticationPhone = findViewById(R.id.ll_reset_login_authentication_phone);
        tvResetLoginAuthenticationPhone = findViewById(R.id.tv_reset_login_authentication_phone);
        etResetLoginAuthenticationPhoneCode = findViewById(R.id.et_reset_login_authentication_phone_code);
        tvResetLoginAuthenticationPhoneGetCode = findViewById(R.id.tv_reset_login_authentication_phone_get_code);

        llResetLoginAuthenticationProtection = findViewById(R.id.ll_reset_login_authentication_protection);
        etResetLoginAuthenticationProtectionQuestion = findViewById(R.id.et_reset_login_authentication_protection_question);
        etResetLoginAuthenticationProtectionAnswer = findViewById(R.id.et_reset_login_authentication_protection_answer);

        btnResetLoginAuthenticationConfirm = findViewById(R.id.btn_reset_login_authentication_confirm);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick/onFinish callbacks from touching the get-code view once
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        //设置状态栏颜色
        StatusBarUtil.setColor(ResetLoginAuthenticationActivity.this,  ResetLoginAuthenticationActivity.this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Each listener acts only when its button becomes checked. The button losing the check
        // reports false and is ignored, so doChangeView runs once per switch. Until any button is
        // checked, verificationType keeps its default of 0.
        rbResetLoginAuthenticationVerificationNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    verificationType = 0;
                    doChangeView();
                }
            }
        });
        rbResetLoginAuthenticationVerificationPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    verificationType = 1;
                    doChangeView();
                }
            }
        });
        rbResetLoginAuthenticationVerificationProtection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    verificationType = 2;
                    doChangeView();
                }
            }
        });
        // Both clicks go to onClick, which branches on the view id.
        tvResetLoginAuthenticationPhoneGetCode.setOnClickListener(this);
        btnResetLoginAuthenticationConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Keeps the first 3 and the last characters from index 7 on, e.g. "13812345678" becomes
        // "138****5678". The number needs at least 7 characters, or substring throws.
        if (!strPhone.isEmpty()) {
            String headTel = strPhone.substring(0, 3);
            String footerTel = strPhone.substring(7, strPhone.length());
            String maskedPhone = headTel + "****" + footerTel;
            tvResetLoginAuthenticationPhone.setText(maskedPhone);
        }
    }

    private void initTitle() {
        TabTopView mTopView = new TabTopView(ResetLoginAuthenticationActivity.this);
        mTopView.setTitle("登录验证", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset_login_authentication_phone_get_code:
                doGetCode();
                break;
            case R.id.btn_reset_login_authentication_confirm:
                //修改登录验证
                if (checkInput()) {
                    doChangeLoginAuthentication();
                }
                break;
        }
    }

    private void doGetCode() {
        // Reads the mobile again at click time, so the request uses the currently stored number.
        strPhone = UserUtil.getLocalUser().getMobile();
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", strPhone);
            mPresenter.getCode(map);
        }
    }

    /**
     * Type 0 needs no input and passes straight through. Types 1 and 2 trim the field, store it,
     * and stop with a toast if it is empty.
     */
    private boolean checkInput() {
        if (1 == verificationType) {
            //手机验证
            strCode = etResetLoginAuthenticationPhoneCode.getText().toString().trim();
            if (CommonUtil.isEmpty(strCode)) {
                ToastUtils.TextToast(ResetLoginAuthenticationActivity.this.instences, "请输入短信验证码！");
                return false;
            }
        } else if (2 == verificationType) {
            //密保验证
            strProtectionAnswer = etResetLoginAuthenticationProtectionAnswer.getText().toString().trim();
            if (CommonUtil.isEmpty(strProtectionAnswer)) {
                ToastUtils.TextToast(ResetLoginAuthenticationActivity.this.instences, "请输入密保答案！");
                return false;
            }
        }
        return true;
    }

    private void doChangeLoginAuthentication() {
        if (verificationType == 0) {
            //不需要验证
        }
        // The map always carries the status. For type 0 and type 2 nothing else is added; only
        // type 1 adds the code.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<String, String>();
            // Sent as the string "0", "1" or "2".
            map.put("loginAuthenticationStatus", String.valueOf(verificationType));
            if (verificationType == 1) {
                map.put("code", strCode);
            }
            mPresenter.doUpDateUserDetails(map);
        }
    }

    private void doChangeView() {
        // At most one block is visible at a time: none for type 0, phone for 1, security question
        // for 2.
        if (verificationType == 0) {
            //不需要验证
            llResetLoginAuthenticationPhone.setVisibility(View.GONE);
            llResetLoginAuthenticationProtection.setVisibility(View.GONE);
        } else if (verificationType == 1) {
            //手机验证
            llResetLoginAuthenticationPhone.setVisibility(View.VISIBLE);
            llResetLoginAuthenticationProtection.setVisibility(View.GONE);
        } else if (verificationType == 2) {
            //密保验证
            llResetLoginAuthenticationPhone.setVisibility(View.GONE);
            llResetLoginAuthenticationProtection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGetCodeData(GetCodeBean getCodeBean) {
        // Disabled for the whole countdown, so a second code request cannot be sent until onFinish
        // re-enables it.
        tvResetLoginAuthenticationPhoneGetCode.setEnabled(false);
        tvResetLoginAuthenticationPhoneGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        // Runs for 60 000 ms in total and ticks every 1 000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // Skips the update if the activity is already finishing, so a late callback does
                // not change a page that is closing.
                if (!instences.isFinishing()) {
                    tvResetLoginAuthenticationPhoneGetCode.setText("重新发送");
                    tvResetLoginAuthenticationPhoneGetCode.setEnabled(true);
                    tvResetLoginAuthenticationPhoneGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!instences.isFinishing()) {
                    // Integer division drops the remainder, e.g. 45 300 ms left shows "45s重新发送".
                    tvResetLoginAuthenticationPhoneGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
                }
            }
        };
        timer.start();
    }

    @Override
    public void showGetCodeDataError(String msg) {
        ToastUtils.TextToast(ResetLoginAuthenticationActivity.this.instences, msg);
    }

    @Override
    public void showResetLoginAuthenticationData(BaseBean baseBean) {
        // The page stays open after success; the user leaves through the back button in the title
        // bar.
        ToastUtils.TextToast("修改成功");
        UserDetailsBean localUser = UserUtil.getLocalUser();
        // Stores the type that was selected when the request was sent, so the local user matches
        // what was submitted.
        localUser.setLoginAuthenticationStatus(verificationType);
        UserUtil.saveUser2Local(localUser);
    }

    @Override
    public void showResetLoginAuthenticationDataError(String msg) {
        ToastUtils.TextToast(ResetLoginAuthenticationActivity.this.instences, msg);
    }

    @Override
    public void showError(String errorMsg, String type) {
        ToastUtils.TextToast(ResetLoginAuthenticationActivity.this.instences, errorMsg);
    }

    @Override
    public void showLoading(String msg) {
        this.showDialog();
    }

    @Override
    public void closeLoading(String msg) {
        this.dismisDialog();
    }

}
