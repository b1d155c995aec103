/*
 * Second registration step for the phone number passed in the "phone" intent extra. When data
 * loads, a valid number triggers a code request, while an invalid one only shows a toast. Register
 * sends mobile, password, code and invitation code to the presenter; on success, the same phone
 * and password are used at once to log in. A successful login saves the user and token locally,
 * registers the user with the JMessage IM client, sends a broadcast and opens
 * SelectionRolesActivity. The get-code countdown matches the recovery screen: 60 seconds with the
 * control disabled.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.bean.UserInfoBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.Registered2ModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.Registered2PresenterImpl;
import com.belleren.gamegeneration.mvp.view.IRegistered2View;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.CustomizePasEditText;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：注册页2(新老用户)
 */
public class Registered2Activity extends MyBaseActivity<Registered2PresenterImpl, Registered2ModelImpl> implements IRegistered2View {

    private EditTextWithDel etCode;
    private CustomizePasEditText etPassword;
    private EditText etInvitationCode;
    private TextView tvGetCode;
    private Button btnRegistered;

    /**
     * Countdown for the resend control; it is created on each successful code send and cancelled
     * in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Phone number from the launching intent; it is reused for the code request, registration and
     * the follow-up login.
     */
    private String strPhoneNum;

    /**
     * strPassword is filled by doRegistered and read again by doLogin and by the IM registration
     * after the server answers, so the submitted password is the one used for both.
     */
    private String strInputCode, strPassword, strInvitationCode;

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题
        initTitle();
        tvGetCode = findViewById(R.id.tv_registered_get_code);
        etCode = findViewById(R.id.et_registered_code);
        etPassword = findViewById(R.id.et_registered_password);
        etInvitationCode = findViewById(R.id.et_registered_invitation_code);
        btnRegistered = findViewById(R.id.btn_registered);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, Registered2Activity.this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        tvGetCode.setOnClickListener(this);
        btnRegistered.setOnClickListener(this);
    }

    @Override
    public void initData() {
        strPhoneNum = getIntent().getStringExtra("phone");
        // A code is requested only for numbers that pass the mobile check; otherwise no code is
        // sent until the user taps get-code, which sends the same number.
        if (StringVerifyUtil.isValidMobileNumber(strPhoneNum)) {
            doGetCode();
        } else
            ToastUtils.TextToast(instences, "手机号错误！");
    }

    /**
     * 方法功能描述：设置标题
     */
    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("注册", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further timer callbacks from updating views after the screen is
        // destroyed.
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
            case R.id.btn_registered://注册
                doRegistered();
                break;
            case R.id.tv_registered_get_code://获取验证码
                doGetCode();
                break;
        }
    }

    /**
     * 方法功能描述：获取验证码
     */
    private void doGetCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", strPhoneNum);
        // Without a presenter the request is skipped silently.
        if (mPresenter != null) {
            mPresenter.getCode(params);
        }
    }

    /**
     * 方法功能描述：新老用户注册
     */
    private void doRegistered() {
        // Values are trimmed before the checks, so surrounding spaces do not count toward the
        // password length.
        strInputCode = etCode.getText().toString().trim();
        strPassword = etPassword.getText().toString().trim();
        // The invitation code is optional: it is not validated here and is sent even when empty.
        strInvitationCode = etInvitationCode.getText().toString().trim();
        if (strInputCode.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入验证码！");
            return;
        }
        if (strPassword.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入密码！");
            return;
        } else if (strPassword.length() < 6 || strPassword.length() > 20) {
            ToastUtils.TextToast(instences, "密码长度应为6-20个字符");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", strPhoneNum);
        params.put("loginPassword", strPassword);
        params.put("code", strInputCode);
        params.put("invitationCode", strInvitationCode);
        if (mPresenter != null) {
            mPresenter.doRegister(params);
        }
    }

    /**
     * 方法功能描述：登录
     */
    private void doLogin() {
        //获取设备注册 id(极光推送)
        String registrationId = JPushInterface.getRegistrationID(this);
        // The JPush registration id of this device and the fixed channelType "android" go with the
        // login request.
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", strPhoneNum);
            params.put("loginPassword", strPassword);
            params.put("registrationId", registrationId);
            params.put("channelType", "android");
            mPresenter.doLogin(params);
        }
    }

    /**
     * 方法功能描述：获取验证码成功回调
     */
    @Override
    public void showGetCodeData(GetCodeBean bean) {
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        // The countdown lasts 60000 ms and ticks every 1000 ms; the label uses integer seconds, so
        // 12300 ms left shows "12s".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // This guard stops label updates while the activity is finishing.
                if (!instences.isFinishing())
                    tvGetCode.setText((millisUntilFinished / 1000) + "s重新发送");
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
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

    @Override
    public void showRegisteredData() {//注册返回登录
        // Registration alone does not sign in; the login result arrives in showLoginByAccountData
        // or in its error callback.
        doLogin();
    }

    @Override
    public void showRegisteredDataError(String failMsg) {
        ToastUtils.TextToast(instences, failMsg);
    }

    @Override
    public void showLoginByAccountData(BaseBean bean) {
        // A null bean does nothing: no toast and no navigation.
        if (bean != null) {
            // getData is cast to LoginResultBean, so the presenter must put that type in the bean.
            LoginResultBean resultBean = (LoginResultBean) bean.getData();
            UserInfoBean infoBean = resultBean.getUser();
            UserDetailsBean userDetailsBean = UserUtil.formatUserDetails(infoBean);
            // The token comes from the login result, not from the user info, and is set before
            // saving so the stored user carries it.
            userDetailsBean.setToken(resultBean.getToken());
            UserUtil.saveUser2Local(userDetailsBean);

            //极光IM注册
            RegisterOptionalUserInfo reginfo = new RegisterOptionalUserInfo();
            reginfo.setNickname(infoBean.getNickName());
            // The IM registration uses the user number as the username and the same password. It
            // runs asynchronously and its result is only logged, so a failure does not stop the
            // steps below.
            JMessageClient.register(infoBean.getUserNo(), strPassword, reginfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    LogUtil.e("极光IM注册responseCode：" + responseCode + "\t\t responseMessage:" + responseMessage);
                    // A responseCode of 0 means success for this callback.
                    if (responseCode == 0) {
                        LogUtil.e("极光IM注册成功");
                    }
                }
            });
            // The broadcast is sent after the user is saved locally and does not wait for the IM
            // registration result.
            BroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common", 1);
            LogUtil.e("vic", "--账号登录成功--resultBean:" + resultBean.toString());

            ToastUtils.TextToast(instences, "注册成功");
            // Opens role selection; this method does not call finish().
            startActivity(SelectionRolesActivity.class);
        }
    }

    @Override
    public void showLoginByAccountDataError(String failMsg) {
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
        return R.layout.activity_registered2;
    }
}
