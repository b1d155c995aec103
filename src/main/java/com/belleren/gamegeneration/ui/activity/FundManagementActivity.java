/*
 * Shows the current user's account balance, frozen amount and available funds, and opens a detail
 * screen for each of five tappable rows. On start initData asks the presenter for fresh fund
 * figures. The presenter answers through showUserFundsData, which copies matching figures into the
 * locally saved user before showData reads them back. The error callbacks also call showData, so
 * the last saved values still appear. The activity registers with EventBus in initView and
 * unregisters in onDestroy. An update-user-info message triggers a delayed redraw from the same
 * local user, and withdrawal-account results only fill the four channel and account fields.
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
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.bean.UserFundsBean;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.WithdrawalAccountResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.FundManagementModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.FundManagementPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IFundManagementView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 资金管理页
 */
public class FundManagementActivity extends MyBaseActivity<FundManagementPresenterImpl, FundManagementModelImpl> implements IFundManagementView {

    /**
     * Each of these five rows is wired to onClick in initEvent and opens one detail screen.
     */
    private LinearLayout llFundDetails;
    private LinearLayout llRechargeDetails;
    private LinearLayout llWithdrawalDetails;
    private LinearLayout llFreezeDetails;
    private LinearLayout llWithdrawalAccount;
    /**
     * The three amount views are filled only by showData, from the locally saved user, never
     * directly from a network result.
     */
    private TextView tvAccountBalance;//账户余额
    private TextView tvFrozenAmount;//冻结金额
    private TextView tvAvailableFunds;//可用资金

    /**
     * Set to 1 when the returned account type is 1 and to 2 otherwise; it stays 0 until
     * showWithdrawalAccountData gets a non-null result.
     */
    private int channelId;//提现渠道
    private String strChannelName;
    private String strAccount;
    private String strRealName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus can deliver a MessageEvent to updataUserDetails only while this registration
        // stands; onDestroy removes it so the finished activity is no longer called.
        EventBus.getDefault().register(this);
        initTitle();
        tvAccountBalance = findViewById(R.id.tv_fund_manage_account_balance);
        tvFrozenAmount = findViewById(R.id.tv_fund_manage_frozen_amount);
        tvAvailableFunds = findViewById(R.id.tv_fund_manage_available_funds);
        llFundDetails = findViewById(R.id.ll_fund_manage_fund_details);
        llRechargeDetails = findViewById(R.id.ll_fund_manage_recharge_details);
        llWithdrawalDetails = findViewById(R.id.ll_fund_manage_withdrawal_details);
        llFreezeDetails = findViewById(R.id.ll_fund_manage_freeze_details);
        llWithdrawalAccount = findViewById(R.id.ll_fund_manage_withdrawal_account);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregister runs only when EventBus still holds this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        llFundDetails.setOnClickListener(this);
        llRechargeDetails.setOnClickListener(this);
        llWithdrawalDetails.setOnClickListener(this);
        llFreezeDetails.setOnClickListener(this);
        llWithdrawalAccount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The only request made on start; showData then runs from either the success or the error
        // callback.
        getUserFundsData();  //获取用户资金信息
    }

    private void initTitle() {
        TabTopView topViewOrder = new TabTopView(this);
        topViewOrder.setTitle("资金管理", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }

    /**
     * 订阅更新用户信息的事件。
     * ThreadMode.MAIN注解表示订阅方法在主线程接收事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserDetails(MessageEvent event) {
        // Only the update-user-info message triggers a refresh and any other message is ignored;
        // equals is called on the message, so a null message would throw here.
        if (event.getMessage().equals(CommonConstants.updataUserInfo)) {  //更新个人信息
            updateUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fund_manage_fund_details: //资金明细
                startActivity(FundDetailsActivity.class);
                break;
            case R.id.ll_fund_manage_recharge_details: //充值明细
                startActivity(RechargeDetailsActivity.class);
                break;
            case R.id.ll_fund_manage_withdrawal_details: //提现明细
                startActivity(WithdrawalDetailsActivity.class);
                break;
            case R.id.ll_fund_manage_freeze_details: //冻结明细
                startActivity(FreezeDetailsActivity.class);
                break;
            case R.id.ll_fund_manage_withdrawal_account: //提现账户管理
                // This case builds the Intent itself with instences as the context, instead of the
                // class-based startActivity helper used by the other cases.
                startActivity(new Intent(instences, WithdrawalAccountManageActivity.class));
                break;
            default:
                break;
        }
    }

    private void getUserFundsData() {
        // Sent empty, so the presenter gets no extra parameters for this request.
        HashMap<String, String> params = new HashMap<>();
        // When mPresenter is null nothing is requested and no callback follows, so the amount
        // views keep their layout text.
        if (mPresenter != null) {
            mPresenter.getUserFunds(params);
        }
    }

    private void getWithdrawalAccountDetails() {
        HashMap<String, String> params = new HashMap<>();
        if (mPresenter != null) {
            mPresenter.getWithdrawalAccount(params);
        }
    }

    /**
     * 填充UI数据
     */
    private void showData() {
        // UserUtil.getLocalUser() is read once per field, so each view shows whatever was last
        // saved locally.
        tvAccountBalance.setText(UserUtil.getLocalUser().getTotalMoney());
        tvFrozenAmount.setText(UserUtil.getLocalUser().getFrozenMoney());
        tvAvailableFunds.setText(UserUtil.getLocalUser().getAvailableMoney());
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // The redraw runs 2 * 1000 = 2000 ms after the event, on the looper of the creating
        // thread, which is the main thread because the subscriber uses ThreadMode.MAIN.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Redraws only when the balance view exists and is VISIBLE; INVISIBLE or GONE
                // skips it, and no retry is scheduled.
                if (tvAccountBalance != null && tvAccountBalance.getVisibility() == View.VISIBLE) {
                    showData();
                }
            }
        }, 2 * 1000);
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
    public void showUserFundsData(UserFundsResultBean bean) {
        if (bean != null) {
            UserFundsBean fundsBean = bean.getMoney();
            UserDetailsBean user = UserUtil.getLocalUser();
            // Figures are saved only when the response's user number equals the saved user's.
            // Otherwise the local copy is left unchanged and showData shows the old values.
            if (user.getUserNo().equals(fundsBean.getUserNo())) {  //保存资金信息至本地
                user.setAvailableMoney(fundsBean.getAvailableMoney());
                user.setFrozenMoney(fundsBean.getFrozenMoney());
                user.setTotalMoney(fundsBean.getTotalMoney());
                user.setOptimizationFrozenMoney(fundsBean.getOptimizationFrozenMoney());
                UserUtil.saveUser2Local(user);
            }
        }
        // Runs even for a null bean, so the screen always ends up showing the saved figures after
        // a response.
        showData();
    }

    @Override
    public void showUserFundsDataError(String mssage) {
        // The toast shows the error text, then the saved figures are shown as a fallback.
        ToastUtils.TextToast(instences, mssage);
        showData();
    }

    @Override
    public void showWithdrawalAccountData(WithdrawalAccountResultBean resultBean) {
        if (resultBean != null) {
            // Account type 1 maps to channel 1; any other value, including unknown ones, maps to
            // channel 2.
            if (resultBean.getCashAccount().getAccountType() == 1) {
                channelId = 1;
                strChannelName = "支付宝";
            } else {
                channelId = 2;
                strChannelName = "微信";
            }
            strAccount = resultBean.getCashAccount().getAccount();
            strRealName = resultBean.getCashAccount().getName();
        }
    }

    @Override
    public void showWithdrawalAccountDataError(String mssage) {

    }

    @Override
    public void showError(String msg, String code) {
        // Same fallback as showUserFundsDataError; the error code is not inspected.
        ToastUtils.TextToast(instences, msg);
        showData();
    }
}
