/*
 * Withdrawal form. initData reads the available balance from the local user record, shows it and
 * asks the presenter for the bound withdrawal account. The account fields (channelId, channel
 * name, account, real name) are filled either by that callback or by the result returned from the
 * account management screen. Submit validates the typed amount, then asks for the pay password and
 * compares it with the one in the local user record. Only on a match is the raw amount sent to the
 * presenter. On success it posts the updataUserInfo EventBus message and finishes after 1.2
 * seconds.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.lxj.xpopup.XPopup;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.WithDrawModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.WithDrawPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IWithDrawView;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.PublisherConfirmOrderHintWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithDrawActivity extends MyBaseActivity<WithDrawPresenterImpl, WithDrawModelImpl> implements IWithDrawView {


    private LinearLayout llWithdeawAccountManager;
    private ImageView ivIcon;
    private TextView tvChannelName;
    private TextView tvAccountAndName;
    private EditText etWithdrawalAmount;
    private TextView tvWithdrawalAvailableBalance;
    private TextView tvWithdrawalFeeDescription;
    private Button btnWithdrawalAccountManagerSubmit;
    /**
     * 1 selects the first channel's icon and name; any other value, including the default 0,
     * selects the second.
     */
    private int channelId;
    private String strChannelName;
    private String strAccount;
    private String strRealName;
    /**
     * Parsed once in initData and used as the upper limit in checkInput; it is not refreshed while
     * this screen stays open.
     */
    private double availableBalance;
    /**
     * Set by checkInput and sent by doWithdraw, so the server receives the text exactly as it was
     * when validated.
     */
    private String inputAmount;

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        llWithdeawAccountManager = findViewById(R.id.ll_withdeaw_account_manager);
        ivIcon = findViewById(R.id.iv_with_drawal_channel_icon);
        tvChannelName = findViewById(R.id.tv_with_drawal_channel_name);
        tvAccountAndName = findViewById(R.id.tv_with_drawal_account_and_real_name);
        etWithdrawalAmount = findViewById(R.id.et_withdrawal_amount);
        tvWithdrawalAvailableBalance = findViewById(R.id.tv_withdrawal_available_balance);
        tvWithdrawalFeeDescription = findViewById(R.id.tv_withdrawal_fee_description);
        btnWithdrawalAccountManagerSubmit = findViewById(R.id.btn_withdrawal_account_manager_submit);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        llWithdeawAccountManager.setOnClickListener(this);
        tvWithdrawalFeeDescription.setOnClickListener(this);
        btnWithdrawalAccountManagerSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty stored value gives 0, which makes every positive amount fail the balance check.
        // A non-numeric value makes Double.valueOf throw NumberFormatException. Example: "12.5"
        // gives 12.5.
        if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getAvailableMoney())) {
            availableBalance = Double.valueOf(UserUtil.getLocalUser().getAvailableMoney());
        } else {
            availableBalance = 0;
        }
        tvWithdrawalAvailableBalance.setText("可用资金" + StringFormatUtils.getDoubleFormatMoney(availableBalance) + "元");
        getWithdrawalAccountDetails();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        // The title size comes from a string resource, so that resource must parse as a float. The
        // action label opens WithdrawalDetailsActivity.
        tabTopView.setTitle("提现", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setActionText("提现明细", 13, getResources().getColor(R.color.common_top_view_title_text_color))
                .setBack().setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WithdrawalDetailsActivity.class);
            }
        });
    }

    private void showAccountData() {
        // Uses the same channelId rule as the two places that set the channel name, so the icon
        // and the name stay matched.
        if (channelId == 1) {
            ivIcon.setImageResource(R.mipmap.icon_bank_zfb);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_wxin);
        }
        tvChannelName.setText(strChannelName);
        // The account and the real name are separated by two tabs. A missing extra becomes the
        // text "null" in the concatenation.
        tvAccountAndName.setText(strAccount + "\t\t" + strRealName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_withdeaw_account_manager:
                Intent intent = new Intent(instences, WithdrawalAccountManageActivity.class);
                // 1001 is the request code checked in onActivityResult.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_withdrawal_fee_description:
                startActivity(WithdrawalFeeDescriptionActivity.class);
                break;
            case R.id.btn_withdrawal_account_manager_submit:
                // The password dialog opens only after every amount check passes.
                if (checkInput()) {
                    showInputPayPasswordHintDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with data replaces the account. A cancelled result keeps the
        // current account. A missing channel extra defaults to 0, which falls into the second
        // channel.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                channelId = data.getIntExtra("withdrawalChannel", 0);
                if (channelId == 1) {
                    strChannelName = "支付宝";
                } else {
                    strChannelName = "微信";
                }
                strAccount = data.getStringExtra("withdrawalAccount");
                strRealName = data.getStringExtra("realName");
                showAccountData();
            }
        }
    }

    private void showInputPayPasswordHintDialog() {
        PublisherConfirmOrderHintWindow publisherConfirmOrder = new PublisherConfirmOrderHintWindow(mContext, "提示", "请输入支付密码");
        publisherConfirmOrder.setListener(new PublisherConfirmOrderHintWindow.PublisherConfirmOrderHintDialogClick() {
            @Override
            public void onConfirm(String inputPassWord) {
                // The stored pay password must be non-null, since equals is called on it. A
                // mismatch only shows a toast and sends no request.
                if (UserUtil.getLocalUser().getPayPassword().equals(inputPassWord)) {
                    doWithdraw();
                } else {
                    ToastUtils.TextToast("支付密码错误");
                }
            }
        });
        new XPopup.Builder(mContext).asCustom(publisherConfirmOrder).show();
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: bound account,
     * non-empty amount, parseable number, greater than 0, at least 2, not above availableBalance.
     * Examples: "abc" is invalid, "1.5" hits the minimum of 2, and "12" against a balance of 10
     * exceeds the available funds.
     */
    private boolean checkInput() {
        boolean checkResult = false;
        inputAmount = etWithdrawalAmount.getText().toString();
        if (CommonUtil.isEmpty(strAccount)) {
            ToastUtils.TextToast(instences, "请先绑定提现账号！");
        } else if (CommonUtil.isEmpty(inputAmount)) {
            ToastUtils.TextToast(instences, "请输入提现金额！");
        } else {
            double withdrawalAmount;
            try {
                withdrawalAmount = Double.parseDouble(inputAmount);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.TextToast(instences, "提现金额无效！");
                // checkResult is still false here, so an unparseable amount reports failure.
                return checkResult;
            }
            if (withdrawalAmount <= 0) {
                ToastUtils.TextToast(instences, "提现金额无效！");
            } else if (withdrawalAmount < 2) {
                ToastUtils.TextToast(instences, "提现金额最低2元！");
            } else if (withdrawalAmount > availableBalance) {
                ToastUtils.TextToast(instences, "提现金额不能大于可用资金！");
            } else {
                checkResult = true;
            }
        }
        return checkResult;
    }

    /**
     * 获取提现账号详情
     */
    private void getWithdrawalAccountDetails() {
        Map<String, String> map = new HashMap<>();
        if (mPresenter != null) {
            // An empty map is sent; the request is skipped if the presenter is null.
            mPresenter.getWithdrawalAccount(map);
        }
    }

    /**
     * 提现
     */
    private void doWithdraw() {
        Map<String, String> map = new HashMap<>();
        // The amount goes under the key "pay" as the typed string, for example "2.50", not the
        // parsed double.
        map.put("pay", inputAmount);
        if (mPresenter != null) {
            mPresenter.doWithdrawal(map);
        }
    }

    @Override
    public void showWithdrawalData(BaseBean baseBean) {
        // A null bean shows nothing and keeps the screen open.
        if (baseBean != null) {
            ToastUtils.TextToast(instences, "提现申请提交成功");
            // WalletActivity subscribes to this message and re-reads its local amounts two seconds
            // after receiving it.
            updataUserInfo();
            Handler handler = new Handler();
            // Finishing is delayed 1200 ms on the current thread's looper, so the success toast is
            // shown while the form is still on screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1200);
        }
    }

    @Override
    public void showWithdrawalDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showWithdrawalAccountData(WithdrawalAccountResultBean withdrawalAccountResultBean) {
        if (withdrawalAccountResultBean != null) {
            // Account type 1 maps to channel 1; every other type maps to channel 2.
            // getCashAccount() must be non-null here.
            if (withdrawalAccountResultBean.getCashAccount().getAccountType() == 1) {
                channelId = 1;
                strChannelName = "支付宝";
            } else {
                channelId = 2;
                strChannelName = "微信";
            }
            strAccount = withdrawalAccountResultBean.getCashAccount().getAccount();
            strRealName = withdrawalAccountResultBean.getCashAccount().getName();
            showAccountData();
        }
    }

    @Override
    public void showWithdrawalAccountDataError(String error) {
        ToastUtils.TextToast(instences, error);
    }

    private void updataUserInfo() {
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserInfo);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showError(String error, String type) {
        ToastUtils.TextToast(instences, error);
    }

    @Override
    public void showLoading(String message) {
        showDialog();
    }

    @Override
    public void closeLoading(String message) {
        dismisDialog();
    }

}
