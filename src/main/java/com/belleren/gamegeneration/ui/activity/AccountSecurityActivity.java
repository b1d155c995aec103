/*
 * Runs the account security screen, whose rows open screens for the login password, payment
 * password, password protection, bound phone, real-name verification, login verification and
 * account logoff. initView looks up the rows and status labels and registers with EventBus, and
 * initEvent then attaches click listeners to those same fields, so it must run after initView.
 * showData rewrites the status labels from UserUtil.getLocalUser() on every onResume and again two
 * seconds after an updataUserInfo event. onDestroy unregisters from EventBus.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全中心
 */
public class AccountSecurityActivity extends MyBaseActivity {
    private LinearLayout llLoginPsw;
    private LinearLayout LLPaymentPsw;
    private LinearLayout llPswProtection;
    private LinearLayout llPhoneBinding;
    private LinearLayout llVerified;
    private LinearLayout llLoginAuthentication;
    private LinearLayout llAccountSettingLogoff;
    /**
     * The four status labels are the only views whose text changes; showData sets them, and
     * onActivityResult also sets tvVerifiedStatus.
     */
    private TextView tvPayPswStatus;
    private TextView tvPswProtectionStatus;
    private TextView tvVerifiedStatus;
    private TextView tvLoginAuthenticationStatus;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;

    }

    /**
     * Delivered on the main thread because showData touches views. Events with any other message
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserDetails(MessageEvent event) {
        if (event.getMessage().equals(CommonConstants.updataUserInfo)) {
            // A Handler created with no Looper uses the current thread's looper, which is the main
            // thread here. The reload waits 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showData();
                }
            }, 2000);
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initTitle();
        llLoginPsw = this.findViewById(R.id.ll_account_security_login_password);
        LLPaymentPsw = this.findViewById(R.id.ll_account_security_payment_password);
        tvPayPswStatus = this.findViewById(R.id.tv_account_security_payPassword_status);
        llPswProtection = this.findViewById(R.id.ll_account_security_password_protection);
        tvPswProtectionStatus = this.findViewById(R.id.tv_account_security_password_protection_status);
        llPhoneBinding = this.findViewById(R.id.ll_account_security_phone_binding);
        llVerified = this.findViewById(R.id.ll_account_security_verified);
        tvVerifiedStatus = this.findViewById(R.id.tv_account_security_verifiled_status);
        llLoginAuthentication = this.findViewById(R.id.ll_account_security_login_authentication);
        tvLoginAuthenticationStatus = this.findViewById(R.id.tv_account_security_login_authentication_status);
        llAccountSettingLogoff  = this.findViewById(R.id.ll_account_setting_logoff);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.eyou_common_background),0);
    }

    @Override
    public void initEvent() {
        // Each row uses the activity itself as its listener, so every tap goes through onClick and
        // is dispatched by view id.
        llLoginPsw.setOnClickListener(this);
        LLPaymentPsw.setOnClickListener(this);
        llPswProtection.setOnClickListener(this);
        llPhoneBinding.setOnClickListener(this);
        llVerified.setOnClickListener(this);
        llLoginAuthentication.setOnClickListener(this);
        llAccountSettingLogoff.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // Screens opened from here can change the local user, so refreshing on each resume shows
        // those changes on return.
        super.onResume();
        //更新UI
        showData();

    }

    /**
     * Reads getLocalUser() again for each check. An empty pay password shows "设置" (set), and a
     * non-empty one shows "修改" (modify). A protection flag of 2 shows modify, and any other value
     * shows set.
     */
    private void showData() {
        if (CommonUtil.isEmpty(UserUtil.getLocalUser().getPayPassword())){//判断有无设置支付密码
            tvPayPswStatus.setText("设置");
        }else {
            tvPayPswStatus.setText("修改");
        }
        if (UserUtil.getLocalUser().getPasswordProtectFlag() == 2){//判断有无设置密保
            tvPswProtectionStatus.setText("修改");
        }else {
            tvPswProtectionStatus.setText("设置");
        }

        // Flags 0, 1, 2 and 3 map to not verified, under review, verified and failed. Any other
        // value leaves the label's previous text unchanged.
        if (UserUtil.getLocalUser().getAuthenticationFlag() == 0){//判断实名认证状态
            tvVerifiedStatus.setText("未认证");
        }else if (UserUtil.getLocalUser().getAuthenticationFlag() == 2){
            tvVerifiedStatus.setText("已认证");
        }else if (UserUtil.getLocalUser().getAuthenticationFlag() == 1){
            tvVerifiedStatus.setText("审核中");
        }else if (UserUtil.getLocalUser().getAuthenticationFlag() == 3){
            tvVerifiedStatus.setText("认证失败");
        }
        // Any value other than 1 or 2, including 0, shows "不验证" (no verification).
        if (UserUtil.getLocalUser().getLoginAuthenticationStatus()  == 1){//判断登录验证状态
            tvLoginAuthenticationStatus.setText("验证手机");
        }else if (UserUtil.getLocalUser().getLoginAuthenticationStatus()  == 2){
            tvLoginAuthenticationStatus.setText("验证密保");
        }else {
            tvLoginAuthenticationStatus.setText("不验证");
        }
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        // The title size is parsed from a string resource, so that resource must hold a float
        // value or parseFloat throws.
        tabTopView.setTitle("安全中心", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_account_security_phone_binding://手机绑定
                startActivity(ResetBindingPhoneActivity.class);
                break;
            case R.id.ll_account_security_login_password://登陆密码重置
                startActivity(ResetPasswordActivity.class);
                break;
            case R.id.ll_account_security_payment_password://支付密码重置
                // Uses the same emptiness test as showData, so a row labelled "set" opens the set
                // screen and a row labelled "modify" opens the reset screen.
                if(CommonUtil.isEmpty(UserUtil.getLocalUser().getPayPassword())){//没设置过支付密码
                    startActivity(SetPaymentPasswordActivity.class);
                }else{//已设置过支付密码
                    startActivity(ResetPaymentPasswordActivity.class);
                }
                break;
            case R.id.ll_account_security_password_protection://密码保护

                startActivity(ResetPasswordProtectionActivity.class);
                break;
            case R.id.ll_account_security_verified://实名认证
                // Only flag 0 opens VerifiedActivity. Flag 2 and every other value, including
                // under review and failed, open VerifiedResultActivity.
                if (UserUtil.getLocalUser().getAuthenticationFlag() == 0){//未认证
                    startActivity(VerifiedActivity.class);

                }else if (UserUtil.getLocalUser().getAuthenticationFlag() == 2){//通过
                    startActivity(VerifiedResultActivity.class);
                }else{
                    startActivity(VerifiedResultActivity.class);
                }
                break;
            case R.id.ll_account_security_login_authentication://登陆验证
                startActivity(ResetLoginAuthenticationActivity.class);

                break;
            case  R.id.ll_account_setting_logoff:
                goLogoffPage();

                break;
                default:
        }
    }



    /**
     * Any RESULT_OK result, whatever the requestCode, sets the verification label to "认证中"
     * (verifying). showData, which runs on resume, sets this label again from the stored flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==RESULT_OK){
            tvVerifiedStatus.setText("认证中");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard makes sure unregister runs only for a subscriber that was actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void goLogoffPage (){
        // Builds an explicit Intent with instences as the context instead of using the
        // startActivity(Class) helper that the other rows use.
        Intent intent = new Intent(instences, LogOffActivity.class);

        startActivity(intent);
    }

}
