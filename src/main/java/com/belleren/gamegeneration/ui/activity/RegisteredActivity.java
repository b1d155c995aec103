/*
 * First registration step: the user enters a phone number, which is checked locally and then sent
 * to the server for verification. The next button is enabled only while the field holds more than
 * three characters. A verified number is passed to Registered2Activity. When the server answers
 * with code 500 and an already-registered message, a confirm dialog offers ForgetPasswordActivity
 * for that number instead; any other error is shown as a toast.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.briladex.vic.baselibrary.net.http.exception.BaseApiException;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.mvp.impl.model.RegisteredModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.RegisteredPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IRegisteredView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：注册手机号验证
 */
public class RegisteredActivity extends MyBaseActivity<RegisteredPresenterImpl, RegisteredModelImpl> implements IRegisteredView {

    private EditTextWithDel etPhone;
    private Button btnNext;

    /**
     * Set on each next tap and read when either follow-up screen is opened, so it holds the number
     * that was last sent for verification.
     */
    private String strPhone;

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置标题
        initTitle();
        etPhone = findViewById(R.id.et_registered_phone);
        btnNext = findViewById(R.id.btn_registered_next);
        // The button starts disabled; the text watcher enables it once the input is long enough.
        btnNext.setEnabled(false);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, RegisteredActivity.this.getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only length is checked here: "1381" (4 characters) enables the button, "138"
                // does not; the number format is checked in doVerifyMbile.
                if (s.length() > 3) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnNext.setOnClickListener(this);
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
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_registered_next://下一步
                doVerifyMbile();
                break;
        }
    }

    private void doVerifyMbile() {
        strPhone = etPhone.getText().toString().trim();
        // The empty check runs first, then the mobile-number format check; either failure stops
        // before any request is made.
        if (CommonUtil.isEmpty(strPhone)) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringVerifyUtil.isValidMobileNumber(strPhone)) {
            ToastUtils.TextToast(this, "请输入正确的手机号", 0);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", strPhone);
        // Without a presenter no verification request is made and no message is shown.
        if (mPresenter != null) {
            mPresenter.doVerifyMbile(params);
        }
    }

    private void goNextPager() {
        Intent intent = new Intent(this, Registered2Activity.class);
        // Registered2Activity reads this "phone" extra and requests a code for it when its data
        // loads.
        intent.putExtra("phone", strPhone);
        startActivity(intent);
    }

    /**
     * 方法功能描述：验证手机号成功回调
     */
    @Override
    public void showVerifyMbileData() {
        goNextPager();
    }

    @Override
    public void showVerifyMbileDataError(BaseApiException exception) {
        // Both conditions must hold; a 500 code with any other message falls through to the plain
        // toast.
        if (exception.getCode() == 500 && exception.getMessage().contains("手机号已注册")) {
            new XPopup.Builder(mContext)
                    .asConfirm("提示", "该手机号码已被注册，点击确定找回密码。", new OnConfirmListener() {
                        // Navigation happens only inside onConfirm; the number sent is the one
                        // stored by the last next tap.
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(RegisteredActivity.this, ForgetPasswordActivity.class);
                            intent.putExtra("phone", strPhone);
                            intent.putExtra("type", 3);
                            RegisteredActivity.this.startActivity(intent);
                        }
                    }).show();
        } else
            ToastUtils.TextToast(exception.getMessage());
    }

    @Override
    public void showError(String msg, String mErrorCode) {
        ToastUtils.TextToast(msg);
    }

    /**
     * The loading callbacks are empty, so no progress dialog appears during verification.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void closeLoading(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    /**
     * Nothing is loaded here; this screen reads no intent data.
     */
    @Override
    public void initData() {

    }
}
