/*
 * Lets the user change their payment password. checkInput checks the entered old password against
 * the locally cached user and validates the new one. doChangePaymentPassword then sends it through
 * the presenter. The success callback saves it into the cached user and closes the screen. A
 * separate link opens SetPaymentPasswordActivity with a type extra of 2.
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
import com.belleren.gamegeneration.mvp.impl.model.ResetPaymentPasswordModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ResetPaymentPasswordPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IResetPaymentPasswordView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPaymentPasswordActivity extends MyBaseActivity<ResetPaymentPasswordPresenterImpl, ResetPaymentPasswordModelImpl> implements IResetPaymentPasswordView {

    private EditText etSetPaymentPasswordOld;
    private EditText etSetPaymentPasswordNew;
    private EditText etSetPaymentPasswordAgain;
    private Button btnSetPaymentPasswordConfirm;
    private TextView tvSetPaymentPasswordFindBack;
    /**
     * These three trimmed inputs are set by checkInput and later read by doChangePaymentPassword
     * and the success callback.
     */
    private String newPassword;
    private String agaimPassword;
    private String oldPassword;

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        etSetPaymentPasswordOld = findViewById(R.id.et_set_payment_password_old);
        etSetPaymentPasswordNew = findViewById(R.id.et_set_payment_password_new);
        etSetPaymentPasswordAgain = findViewById(R.id.et_set_payment_password_again);
        btnSetPaymentPasswordConfirm = findViewById(R.id.btn_set_payment_password_confirm);
        tvSetPaymentPasswordFindBack = findViewById(R.id.tv_set_payment_password_find_back);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        btnSetPaymentPasswordConfirm.setOnClickListener(this);
        tvSetPaymentPasswordFindBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("重置支付密码", Float.parseFloat(this.getResources().getString(R.string.top_center_font)),
                this.getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_payment_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_set_payment_password_confirm:
                if (checkInput()){
                    doChangePaymentPassword();
                }
                break;
            case R.id.tv_set_payment_password_find_back:
                goSetPaymentPasswordPage();
                break;
        }
    }

    /**
     * Checks stop at the first failure, showing a toast. For example, with a stored "123456": old
     * "123456" and new "123456" fails the repeat check, new "65432" fails the length check, and
     * new "654321" with confirm "654320" fails the match check.
     */
    private boolean checkInput() {
        oldPassword = etSetPaymentPasswordOld.getText().toString().trim();
        newPassword = etSetPaymentPasswordNew.getText().toString().trim();
        agaimPassword = etSetPaymentPasswordAgain.getText().toString().trim();

        if (oldPassword.isEmpty()){
            ToastUtils.TextToast(instences,"请输入原始密码！");
            return false;
        }

        // The old password is checked against the cached user's pay password, with an exact
        // comparison after trim.
        if (!oldPassword.equals(UserUtil.getLocalUser().getPayPassword())){
            ToastUtils.TextToast(instences,"原始密码不正确！");
            return false;
        }
        if (newPassword.isEmpty()){
            ToastUtils.TextToast(instences,"请输入新密码！");
            return false;
        }
        if (newPassword.equals(oldPassword)){
            ToastUtils.TextToast(instences,"新密码与旧密码不能重复！");
            return false;
        }
        // Only the length is tested here; the new password must be exactly 6 characters.
        if (newPassword.length()!=6){
            ToastUtils.TextToast(instences,"请输入6位长度的数字密码！");
            return false;
        }
        if (agaimPassword.isEmpty()){
            ToastUtils.TextToast(instences,"请输入确认新密码！");
            return false;
        }
        if (!newPassword.equals(agaimPassword)){
            ToastUtils.TextToast(instences,"输入的新密码不一致！");
            return false;
        }
        return true;
    }

    private void doChangePaymentPassword() {
        if (mPresenter!=null){
            Map<String, String> map = new HashMap<>();
            // After checkInput, agaimPassword equals newPassword, so either value could be sent
            // here.
            map.put("payPassword",agaimPassword);
            mPresenter.doUpDateUserDetails(map);
        }
    }

    private void goSetPaymentPasswordPage() {
        Intent intent=new Intent(this,SetPaymentPasswordActivity.class);
        // Passes 2 under the key "type" for the target screen to read.
        intent.putExtra("type",2);
        startActivity(intent);
    }

    /**
     * Any call to this callback is treated as success; the bean itself is not inspected.
     */
    @Override
    public void showResetPaymentPasswordData(BaseBean resetPaymentPasswordBean) {
        ToastUtils.TextToast("修改成功");
        UserDetailsBean localUser = UserUtil.getLocalUser();
        // Updating the cached user keeps the next old-password check in step with the new value.
        localUser.setPayPassword(agaimPassword);
        UserUtil.saveUser2Local(localUser);
        finish();
    }

    @Override
    public void showResetPaymentPasswordDataError(String msg) {
        // The screen stays open, so the user can correct the input and retry.
        ToastUtils.TextToast(instences,msg);
    }

    @Override
    public void showError(String errorMsg, String errCode) {
        ToastUtils.TextToast(instences,errorMsg);
    }

    @Override
    public void showLoading(String msg) {

        showDialog();

    }

    @Override
    public void closeLoading(String msg) {

        dismisDialog();

    }
}
