/*
 * Runs the login screen. A two-tab header switches between a phone-and-SMS-code form and an
 * account-and-password form. The login button checks whichever form is visible and hands a
 * parameter map to the presenter. The presenter answers through the ILoginView callbacks, which
 * show errors as toasts, start a 60-second resend countdown once a code is sent, or on success
 * save the user with its token, broadcast the login and close the screen. LoginType is state
 * shared by the tab clicks, changeLoginType and doLogin, and strPhoneNum carries the number from
 * the get-code request to the code login.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.LoginTypeTabBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.LoginModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.LoginPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ILoginView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.CustomizePasEditText;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

public class LoginActivity extends MyBaseActivity<LoginPresenterImpl, LoginModelImpl> implements ILoginView {

    /**
     * Written by doGetCode and read by the code branch of doLogin.
     */
    private String strPhoneNum;// 输入的手机号
    private String strInputCode;// 输入的验证码
    private String strAccount;// 输入的账号
    private String strPassword;// 输入的密码

    private ImageView ivBack;
    private TextView tvRegistered;

    /**
     * Also the tab index: listTabs holds the phone tab at index 0 and the account tab at index 1,
     * so the tab order and these values must stay aligned.
     */
    private int LoginType;// 0-验证码登录，1-密码登录

    private MagicIndicator magicIndicator;// 顶部的tab栏

    private LinearLayout llByPhone;
    private EditTextWithDel etPhoneNum;// 手机号
    private EditTextWithDel etCode;// 验证码
    private TextView tvGetCode;// 获取验证码

    private LinearLayout llByAccount;
    private EditTextWithDel etAccount;// 账号
    private CustomizePasEditText etPassword;// 密码
    private TextView tvForgetPassword;// 忘记密码

    private Button btnLogin;

    private TextView prctocol;// 说明

    private CommonNavigatorAdapter commonNavigatorAdapter;

    private List<LoginTypeTabBean> listTabs = new ArrayList<>();// tab标签

    @Override
    public void initParams() {
        super.initParams();
        // Cleared first so that a repeated call does not add the two tabs a second time.
        listTabs.clear();
        listTabs.add(new LoginTypeTabBean("1", "手机号登录"));
        listTabs.add(new LoginTypeTabBean("2", "账号登录"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_back);
        tvRegistered = findViewById(R.id.tv_registered);

        magicIndicator = findViewById(R.id.magic_indicator_login);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdjustMode(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(listTabs.get(index).getName());
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab index is stored directly as the login type; tapping the second
                        // tab, for example, gives 1 and shows the account form.
                        LoginType = index;
                        changeLoginType();
                        // No ViewPager drives the indicator, so selection and scroll position are
                        // pushed by hand; both calls are needed to move the highlighted title.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selected tab shows only through its colour and
                // scale transition.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        llByPhone = findViewById(R.id.ll_login_by_phone);
        etPhoneNum = findViewById(R.id.et_login_input_phone);
        etCode = findViewById(R.id.et_login_input_code);
        tvGetCode = findViewById(R.id.tv_login_get_code);

        llByAccount = findViewById(R.id.ll_login_by_account);
        etAccount = findViewById(R.id.et_login_input_account);
        etPassword = findViewById(R.id.et_login_input_password);
        tvForgetPassword = findViewById(R.id.tv_login_forget_password);

        btnLogin = findViewById(R.id.btn_login);

        prctocol = findViewById(R.id.tv_login_protocol);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(this);
        tvRegistered.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }


    @Override
    public void initData() {
        showProtocol();

        // 默认密码登录
        LoginType = 1;

        changeLoginType();

        // Syncs the header with the default type, using the same manual pairing of calls as the
        // tab click handler.
        magicIndicator.onPageSelected(LoginType);
        magicIndicator.onPageScrolled(LoginType, 0, 0);

    }

    private CountDownTimer timer;

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvGetCode after the screen is gone;
        // the timer exists only once a code has been sent.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_registered:
                goRegistered();
                break;
            case R.id.tv_login_get_code:
                doGetCode();
                break;
            case R.id.tv_login_forget_password:// 忘记密码
                goForgetPassword();
                break;
            case R.id.btn_login:// 登录
                doLogin();
                break;
            default:
                break;
        }
    }

    private void goRegistered() {
        startActivity(RegisteredActivity.class);
    }

    private void goForgetPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void doGetCode() {
        strPhoneNum = etPhoneNum.getText().toString().trim();

        // Checked before the format test so that an empty field gets its own message.
        if (strPhoneNum.isEmpty()) {
            ToastUtils.TextToast(instences, "请输入手机号！");
            return;
        }

        if (!StringVerifyUtil.isValidMobileNumber(strPhoneNum)) {
            ToastUtils.TextToast(instences, "请输入正确的手机号！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", strPhoneNum);

        if (mPresenter != null) {
            // Only the request goes out here; the countdown starts when showGetCodeData reports
            // that the code was sent.
            mPresenter.getCode(map);
        }
    }

    private void doLogin() {
        // Read once and sent as registrationId with both kinds of login.
        final String registrationID = JPushInterface.getRegistrationID(this);
        if (LoginType == 0) {
            // 验证码登录
            strInputCode = etCode.getText().toString().trim();

            if (strInputCode.isEmpty()) {
                ToastUtils.TextToast(instences, "请输入验证码！");
                return;
            }

            Map<String, String> map = new HashMap<>();
            // The mobile sent is the number read on the last get-code tap, not the current field
            // content, and it is null if no code was requested on this screen.
            map.put("mobile", strPhoneNum);
            map.put("code", strInputCode);
            map.put("registrationId", registrationID);
            map.put("channelType", "android");

            if (mPresenter != null) {
                mPresenter.doLoginByPhone(map);
            }
        } else {
            // 密码登录
            strAccount = etAccount.getText().toString().trim();
            strPassword = etPassword.getText().toString().trim();

            // The checks run in order and stop at the first failure, so an empty account is
            // reported even when the password is also empty.
            if (strAccount.isEmpty()) {
                ToastUtils.TextToast(instences, "请输入账号！");
                return;
            }
            if (strPassword.isEmpty()) {
                ToastUtils.TextToast(instences, "请输入密码！");
                return;
            }

            // The bounds are inclusive after trimming: 5 characters are rejected, 6 and 20 pass,
            // and 21 are rejected.
            if (strPassword.length() < 6 || strPassword.length() > 20) {
                ToastUtils.TextToast(instences, "密码长度应为6-20个字符");
                return;
            }

            Map<String, String> map = new HashMap<>();
            // The account is sent under the same mobile key that the code login uses.
            map.put("mobile", strAccount);
            map.put("loginPassword", strPassword);
            map.put("registrationId", registrationID);
            map.put("channelType", "android");

            if (mPresenter != null) {
                mPresenter.doLogin(map);
            }
        }
    }

    private void changeLoginType() {//0-验证码登录，1-密码登录
        // Any value other than 0 shows the account form.
        if (LoginType == 0) {
            llByPhone.setVisibility(View.VISIBLE);
            llByAccount.setVisibility(View.GONE);
        } else {
            llByPhone.setVisibility(View.GONE);
            llByAccount.setVisibility(View.VISIBLE);
        }
    }

    // 自定义可点击的SpannableString
    private class Clickable extends ClickableSpan {

        private boolean isColor;
        private final View.OnClickListener mListener;

        /**
         * code decides whether updateDrawState colours the link; both uses in showProtocol pass
         * true.
         */
        public Clickable(View.OnClickListener listener, boolean code) {
            this.mListener = listener;
            isColor = code;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (isColor) {
                ds.setColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            }
        }
    }

    private void showProtocol() {
        SpannableString spannableString = new SpannableString("使用即为同意《服务协议》和《隐私政策》");
        // 设置“服务协议”属性
        spannableString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goProtocolPage(4);
            }
        }, true), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置“隐私政策”属性
        spannableString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goProtocolPage(3);
            }
        }, true), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        prctocol.setText(spannableString);
        prctocol.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        prctocol.setHighlightColor(Color.TRANSPARENT);//设置点击后的颜色为透明
    }

    /**
     * 代表验证码已发送，界面变化
     */
    @Override
    public void showGetCodeData(GetCodeBean bean) {
        // Disabling the view blocks further get-code clicks, so only one countdown runs at a time
        // and the timer field is not replaced while one is live.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue_shallow));
        // Runs 60 seconds in 1-second ticks, and integer division gives the label; 59990 ms left,
        // for example, shows 59s重新发送.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // isFinishing keeps ticks from writing to the view while the activity is closing.
                if (!instences.isFinishing()) {
                    tvGetCode.setText(l / 1000 + "s重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
                    // Restores the normal colour and enabled state so that a new code can be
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
    public void showGetCodeDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoginByPhoneData(BaseBean baseBean) {
        if (baseBean != null) {
            // 手机登录成功
            LoginResultBean resultBean = (LoginResultBean) baseBean.getData();

            // The token comes from the result bean rather than the user object, so it is set after
            // formatting and before saving.
            UserDetailsBean userDetailsBean = UserUtil.formatUserDetails(resultBean.getUser());
            userDetailsBean.setToken(resultBean.getToken());
            // The user is saved before the broadcast so receivers of action
            // "com.briladex.vic.baselibrary.app.common" with value 1 can read the stored login.
            UserUtil.saveUser2Local(userDetailsBean);
            BroadcastManager.getInstance(getApplicationContext()).sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common", 1);
            LogUtil.e("vic", "--手机登录成功--" + "resultBean:" + resultBean.toString());

            ToastUtils.TextToast("登陆成功");
            // Finishing happens only after the user has been stored and the broadcast sent.
            finish();
        } else {
            // 手机登录失败
            ToastUtils.TextToast(instences, "登录失败");
        }
    }

    @Override
    public void showLoginByPhoneDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoginByAccountData(BaseBean baseBean) {
        // Same success path as the phone login: store the user with its token, broadcast the
        // shared action with value 1, then finish.
        if (baseBean != null) {
            // 账号登录成功
            LoginResultBean resultBean = (LoginResultBean) baseBean.getData();

            UserDetailsBean userDetailsBean = UserUtil.formatUserDetails(resultBean.getUser());
            userDetailsBean.setToken(resultBean.getToken());
            UserUtil.saveUser2Local(userDetailsBean);
            BroadcastManager.getInstance(getApplicationContext()).sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common", 1);
            LogUtil.e("vic", "--账号登录成功--" + "resultBean:" + resultBean.toString());

            ToastUtils.TextToast("登陆成功");
            finish();
        } else {
            // 账号登录失败
            ToastUtils.TextToast(instences, "登录失败");
        }
    }

    @Override
    public void showLoginByAccountDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showError(String errorMsg, String status) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String type) {
        // These two request types get the login-specific dialog text and any other type gets the
        // default dialog; type must be non-null because equals is called on it.
        if (type.equals("user/login") || type.equals("user/code/login"))  {
            showDialog("登录中。。。");
        }else {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String type) {
        // type is ignored, so any finished request closes whatever dialog is showing.
        dismisDialog();
    }

    private void goProtocolPage(int pagerType) {
        // 3-隐私，4-服务协议
        Intent intent = new Intent(this, ProtocolActivity.class);
        // The service-agreement link passes 4 and the privacy link passes 3.
        intent.putExtra("type", pagerType);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
