/*
 * Lets the user view and change the account that withdrawals are paid to. On start, initData asks
 * the presenter for the saved account, and showWithdrawalAccountData copies its type, account and
 * name into the fields that showData puts on the form. The get-code button sends the user's phone
 * number to the presenter, and a successful reply starts a 60-second countdown on that button.
 * Submit runs checkInput, which reads the form into the same fields and validates it.
 * doSetWithdrawalAccount then sends the fields, and a reply with code 200 returns channel, account
 * and name to the caller as RESULT_OK.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GetCodeBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.bean.WithdrawalChannelItemBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.WithdrawalAccountManageModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.WithdrawalAccountManagePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IWithdrawalAccountManageView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:提现账号管理
 */

public class WithdrawalAccountManageActivity extends MyBaseActivity<WithdrawalAccountManagePresenterImpl, WithdrawalAccountManageModelImpl> implements IWithdrawalAccountManageView {
    private LinearLayout llWithdrawalAccountManagerSelectBank;
    private TextView tvWithdrawalAccountManagerBank;
    private EditText etWithdrawalAccountManagerName;
    private EditText etWithdrawalAccountManagerAccount;
    private TextView tvWithdrawalAccountManagerPhone;
    private EditText etWithdrawalAccountManagerCode;
    private TextView tvGetCode;
    private Button btnWithdrawalAccountManagerSubmit;

    /**
     * Read from the local user in initParams and used both for the masked display and, unmasked,
     * in the code request.
     */
    private String strPhone;
    /**
     * strRealName and strAccount are written by the account load and again by checkInput, then
     * read by showData, the submit request and the result intent.
     */
    private String strRealName;
    private String strAccount;
    private String strCode;
    /**
     * Built in initParams with a single entry (id 1, 支付宝) and used as the picker's data, so picker
     * positions index into this list.
     */
    private List<WithdrawalChannelItemBean> channelItems;
    /**
     * Starts at 1, the 支付宝 the screen shows, until the saved account loads or the picker sets 1
     * or 2. It is sent as accountType on submit and returned to the caller.
     */
    private int withdrawalChannel = 1;

    /**
     * Rebuilt on every tap of the channel row rather than reused.
     */
    private OptionsPickerView channelPicker;
    /**
     * Created by each successful code request and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_account_manage;
    }

    @Override
    public void initParams() {
        super.initParams();
        channelItems = new ArrayList<>();
        channelItems.add(new WithdrawalChannelItemBean(1, "支付宝"));

        // Read once when the screen is created; the masking in initData and the code request both
        // use this copy.
        strPhone = UserUtil.getLocalUser().getMobile();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        llWithdrawalAccountManagerSelectBank = findViewById(R.id.ll_withdrawal_account_manager_select_bank);
        tvWithdrawalAccountManagerBank = findViewById(R.id.tv_withdrawal_account_manager_bank);
        etWithdrawalAccountManagerName = findViewById(R.id.et_withdrawal_account_manager_name);
        etWithdrawalAccountManagerAccount = findViewById(R.id.et_withdrawal_account_manager_account);
        tvWithdrawalAccountManagerPhone = findViewById(R.id.tv_withdrawal_account_manager_phone);
        etWithdrawalAccountManagerCode = findViewById(R.id.et_withdrawal_account_manager_code);
        tvGetCode = findViewById(R.id.tv_withdrawal_account_manager_get_code);
        btnWithdrawalAccountManagerSubmit = findViewById(R.id.btn_withdrawal_account_manager_submit);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        llWithdrawalAccountManagerSelectBank.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnWithdrawalAccountManagerSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only starts the request; the form is filled later by showWithdrawalAccountData or
        // showWithdrawalAccountDataError.
        getWithdrawalAccountDetails();
        if (!CommonUtil.isEmpty(strPhone)) {
            // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
            // becomes "138****5678".
            String phone = strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length());
            tvWithdrawalAccountManagerPhone.setText(phone);
        }
    }

    private void initTitle() {
        new TabTopView(this).setTitle("提现账号管理", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick or finish callback runs after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three listeners registered in initEvent.
        switch (v.getId()) {
            case R.id.ll_withdrawal_account_manager_select_bank:
                showGamePicker();
                break;
            case R.id.tv_withdrawal_account_manager_get_code:
                doGetCode();
                break;
            case R.id.btn_withdrawal_account_manager_submit:
                // checkInput also refreshes strRealName, strAccount and strCode from the form, so
                // the request sends exactly what was just validated.
                if (checkInput()) {
                    doSetWithdrawalAccount();
                }
                break;

        }
    }

    private void getWithdrawalAccountDetails() {
        // Left empty, so the account query sends no parameters from this screen.
        Map<String, String> map = new HashMap<>();
        if (mPresenter != null) {
            mPresenter.getWithdrawalAccount(map);
        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Only 2 shows 微信; 1 shows 支付宝.
        if (withdrawalChannel == 2) {
            tvWithdrawalAccountManagerBank.setText("微信");
        } else {
            tvWithdrawalAccountManagerBank.setText("支付宝");
        }
        // Name and account stay null when nothing was loaded, leaving the edit boxes blank.
        etWithdrawalAccountManagerName.setText(strRealName);
        etWithdrawalAccountManagerAccount.setText(strAccount);
    }

    private void showGamePicker() {
        //条件选择器
        channelPicker = new OptionsPickerView.Builder(WithdrawalAccountManageActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    withdrawalChannel = 1;
                } else {
                    withdrawalChannel = 2;
                }

                // The label comes from the list entry at the chosen position, so list order must
                // line up with the position-to-channel mapping above.
                tvWithdrawalAccountManagerBank.setText(channelItems.get(options1).getChannelName());
            }
        }).setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))//取消按钮文字颜色
                .build();


        channelPicker.setPicker(channelItems);
        channelPicker.show();
    }

    private void doGetCode() {
        Map<String, String> map = new HashMap<>();
        // The full stored number is sent, not the masked text shown on screen.
        map.put("mobile", strPhone);
        if (mPresenter != null) {
            mPresenter.getCode(map);
        }
    }

    private boolean checkInput() {
        // The fields are overwritten from the form before any check, so they hold the typed values
        // even when validation fails.
        strRealName = etWithdrawalAccountManagerName.getText().toString();
        strAccount = etWithdrawalAccountManagerAccount.getText().toString();
        strCode = etWithdrawalAccountManagerCode.getText().toString();
        // Real-name status must be exactly 2, and it is checked first, so an unverified user sees
        // this message even when every box is empty.
        if (UserUtil.getLocalUser().getAuthenticationFlag() != 2) {
            ToastUtils.TextToast(instences, "请先进行实名认证！");
            return false;
        }
        // Checks stop at the first failure, so only one toast is shown per tap.
        if (CommonUtil.isEmpty(strRealName)) {
            ToastUtils.TextToast(instences, "请输入您的姓名！");
            return false;
        }
        if (CommonUtil.isEmpty(strAccount)) {
            ToastUtils.TextToast(instences, "请输入提现收款账号！");
            return false;
        }
        if (CommonUtil.isEmpty(strCode)) {
            ToastUtils.TextToast(instences, "请输入验证码！");
            return false;
        }
        return true;
    }

    private void doSetWithdrawalAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("name", strRealName);
        map.put("account", strAccount);
        map.put("code", strCode);
        // Sent as a decimal string, e.g. channel 1 becomes "1".
        map.put("accountType", String.valueOf(withdrawalChannel));
        if (mPresenter != null) {
            mPresenter.setWithdrawalAccount(map);
        }
    }

    @Override
    public void showWithdrawalAccountData(WithdrawalAccountResultBean bean) {
        // When the reply or its cash account is null, the fields keep their defaults (channel 1,
        // null name and account) and showData still runs.
        if (bean != null && bean.getCashAccount() != null) {
            // Any account type other than 1 is treated as 2.
            if (bean.getCashAccount().getAccountType() == 1) {
                withdrawalChannel = 1;
            } else {
                withdrawalChannel = 2;
            }
            strAccount = bean.getCashAccount().getAccount();
            strRealName = bean.getCashAccount().getName();
        }
        showData();
    }

    @Override
    public void showWithdrawalAccountDataError(String code) {
        ToastUtils.TextToast(instences, code);
        // Still fills the form, with whatever defaults the fields hold, so the screen is usable
        // after a failed load.
        showData();
    }

    @Override
    public void showGetCodeData(GetCodeBean bean) {
        // Disabled first so further taps cannot request another code during the countdown.
        tvGetCode.setEnabled(false);
        // Runs 60000 ms with a tick every 1000 ms; each tick shows whole seconds left, e.g. 45300
        // ms shows "45s后重新获取".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is finishing.
                if (!instences.isFinishing()) {
                    tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                }
            }

            @Override
            public void onFinish() {
                if (!instences.isFinishing()) {
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setEnabled(true);
                }
            }
        };
        timer.start();
    }

    @Override
    public void showGetCodeDataError(String code) {
        ToastUtils.TextToast(instences, "获取验证码失败！");
    }

    @Override
    public void showSetWithdrawalAccountData(BaseBean bean) {
        // Only code 200 counts as success; any other code shows the server message and keeps the
        // screen open.
        if (bean.getCode() == 200) {
            ToastUtils.TextToast(instences, "设置成功！");
            // The 1200 ms delay leaves the success toast visible; the extras are read when the
            // runnable runs, not when the reply arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.putExtra("withdrawalChannel", withdrawalChannel);
                    intent.putExtra("withdrawalAccount", strAccount);
                    intent.putExtra("realName", strRealName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 1200);
        } else {
            ToastUtils.TextToast(instences, bean.getMsg());
        }
    }

    @Override
    public void showSetWithdrawalAccountDataError(String code) {
        ToastUtils.TextToast(instences, code);
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    @Override
    public void showLoading(String loading) {
        showDialog();
    }

    @Override
    public void closeLoading(String closeMsg) {
        dismisDialog();
    }
}
