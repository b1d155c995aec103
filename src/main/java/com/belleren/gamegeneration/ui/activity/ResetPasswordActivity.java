/*
 * Changes the login password. The user types the old password, a new one and a confirmation.
 * checkInput validates them on the device, including comparing the MD5 of the old password with
 * the hash stored on the local user, and only then asks the presenter to update. On success the
 * stored hash is replaced and the page closes. A link opens the forget-password page for a result;
 * if that page returns RESULT_OK, this page closes too.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.ResetPasswordModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ResetPasswordPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IResetPasswordView;
import com.belleren.gamegeneration.utils.MD5Utils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends MyBaseActivity<ResetPasswordPresenterImpl, ResetPasswordModelImpl> implements IResetPasswordView {

    /*
     * 修改登录密码
     * */
    private EditText etResetPasswordOld;
    private EditText etResetPasswordNew;
    private EditText etResetPasswordAgain;
    private Button btnResetPasswordConfirm;
    private TextView tvResetPasswordFindBack;


    /**
     * The three password fields are filled by checkInput and later read by doChangePassword and
     * showResetPasswordData.
     */
    private String oldPassword;
    private String newPassword;
    private String agaimPassword;
    /**
     * Request code for the forget-password page, checked again in onActivityResult.
     */
    private static final int FORGET_RESULT_CODE = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etResetPasswordOld = findViewById(R.id.et_reset_password_old);
        etResetPasswordNew = findViewById(R.id.et_reset_password_new);
        etResetPasswordAgain = findViewById(R.id.et_reset_password_again);
        btnResetPasswordConfirm = findViewById(R.id.btn_reset_password_confirm);
        tvResetPasswordFindBack = findViewById(R.id.tv_reset_password_find_back);
    }

    @Override
    public void setStatusBar() {
        //设置状态栏颜色
        StatusBarUtil.setColor(ResetPasswordActivity.this,  ResetPasswordActivity.this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        btnResetPasswordConfirm.setOnClickListener(this);
        tvResetPasswordFindBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void initTitle() {
        TabTopView mTopView = new TabTopView(ResetPasswordActivity.this);
        mTopView.setTitle("登录密码", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_password_confirm:
                if (checkInput()) {
                    doChangePassword();
                }
                break;
            case R.id.tv_reset_password_find_back:
                //找回密码
                goForgetPasswordPage();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold. A cancelled forget-password flow, or a result for another
        // request, leaves this page open.
        if (resultCode == RESULT_OK && requestCode == FORGET_RESULT_CODE) {
            finish();
        }
    }

    private boolean checkInput() {
        // Inputs are trimmed, so leading and trailing spaces never become part of a password.
        oldPassword = etResetPasswordOld.getText().toString().trim();
        newPassword = etResetPasswordNew.getText().toString().trim();
        agaimPassword = etResetPasswordAgain.getText().toString().trim();
        if (oldPassword.isEmpty()) {
            ToastUtils.TextToast(ResetPasswordActivity.this.instences, "请输入原始密码！");
            return false;
        }
        // The old password is checked only against the locally stored hash. If it does not match,
        // the else branch shows a toast and no other rule is checked.
        if (MD5Utils.md5Password(oldPassword).equals(UserUtil.getLocalUser().getLoginPassword())) {
            if (newPassword.isEmpty()) {
                ToastUtils.TextToast(ResetPasswordActivity.this.instences, "请输入新密码！");
                return false;
            } else if (newPassword.length() < 6 || newPassword.length() > 20) {
                ToastUtils.TextToast(ResetPasswordActivity.this.instences, "密码长度应为6-20个字符");
                return false;
            }
            // Compares the trimmed texts, so "abc123 " and "abc123" count as the same password.
            if (oldPassword.equals(newPassword)) {
                ToastUtils.TextToast(ResetPasswordActivity.this.instences, "新密码与旧密码不能重复！");
                return false;
            }
            if (agaimPassword.isEmpty()) {
                ToastUtils.TextToast(ResetPasswordActivity.this.instences, "请输入确认新密码！");
                return false;
            } else if (agaimPassword.length() < 6 || agaimPassword.length() > 20) {
                ToastUtils.TextToast(ResetPasswordActivity.this.instences, "密码长度应为6-20个字符");
                return false;
            }
            // This is the last check. Once it passes, newPassword and agaimPassword hold the same
            // text.
            if (!newPassword.equals(agaimPassword)) {
                ToastUtils.TextToast(ResetPasswordActivity.this.instences, "输入的新密码不一致！");
                return false;
            }
        } else {
            ToastUtils.TextToast(ResetPasswordActivity.this.instences, "旧密码不正确！");
            return false;
        }
        return true;
    }

    /**
     * 修改登录密码
     */
    private void doChangePassword() {
        Map<String, String> map = new HashMap<>();
        // agaimPassword is sent as "newPassword". After checkInput passes it equals newPassword,
        // so either field would give the same value.
        map.put("newPassword", agaimPassword);
        if (mPresenter != null) {
            mPresenter.doUpDateUserPassword(map);
        }
    }

    /**
     * 跳转忘记密码页面
     */
    private void goForgetPasswordPage() {
        Intent intent = new Intent(ResetPasswordActivity.this, ForgetPasswordActivity.class);
        // Passes type 2 to the forget-password page.
        intent.putExtra("type", 2);
        startActivityForResult(intent, FORGET_RESULT_CODE);
    }

    @Override
    public void showResetPasswordData(BaseBean baseBean) {
        ToastUtils.TextToast( "登录密码修改成功");
        UserDetailsBean userDetailsBean = UserUtil.getLocalUser();
        // Updating the stored hash means the next checkInput compares against the new password,
        // not the old one.
        userDetailsBean.setLoginPassword(MD5Utils.md5Password(agaimPassword));
        UserUtil.saveUser2Local(userDetailsBean);
        finish();
    }

    @Override
    public void showResetPasswordDataError(String msg) {
        ToastUtils.TextToast(ResetPasswordActivity.this.instences, msg);
    }

    @Override
    public void showError(String errorMsg, String type) {
        ToastUtils.TextToast(ResetPasswordActivity.this.instences, errorMsg);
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
