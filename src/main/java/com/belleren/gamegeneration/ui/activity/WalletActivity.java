/*
 * Shows the user's available, total and frozen funds, always read from the locally stored user
 * record. initData asks the presenter for fresh funds. showUserFundsData copies them into the
 * local record and saves it when the user numbers match, then redraws. onResume redraws from the
 * local record, and an EventBus message equal to CommonConstants.updataUserInfo schedules another
 * redraw two seconds later. The EventBus registration made in initView is dropped in onDestroy.
 */
package com.belleren.gamegeneration.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briladex.vic.baselibrary.app.AppManager;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.bean.UserFundsBean;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.WalletModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.WalletPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IWalletView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class WalletActivity extends MyBaseActivity<WalletPresenterImpl, WalletModelImpl> implements IWalletView {


    private TextView tvTitle;
    private ImageButton ivBack;
    private LinearLayout llAction;
    private TextView tvAction;
    private TextView tvAvailable;
    private TextView tvTotal;
    private TextView tvFreeze;
    private Button btnWithdraw;
    private Button btnRecharge;


    /**
     * Delivered on the main thread because it ends in view updates. equals is called on
     * getMessage(), so that value must not be null. Any other message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserDetails(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(CommonConstants.updataUserInfo)) {
            updateUserInfo();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy, which only unregisters when this instance is
        // still registered.
        EventBus.getDefault().register(this);
        initTitle();
        tvAvailable = findViewById(R.id.tv_wallet_available);
        tvTotal = findViewById(R.id.tv_wallet_total);
        tvFreeze = findViewById(R.id.tv_wallet_freeze);
        btnWithdraw = findViewById(R.id.btn_wallet_withdraw);
        btnRecharge = findViewById(R.id.btn_wallet_recharge);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws each time the screen comes back to the front, for example after returning from
        // the withdraw or recharge screens. It only shows whatever the local record holds at that
        // moment.
        showData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_commonColor_text_blue), 60);
    }

    @Override
    public void initEvent() {
        btnWithdraw.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The answer arrives later in showUserFundsData, showUserFundsDataError or showError.
        getUserFundsData();
    }

    private void initTitle() {
        ivBack = findViewById(R.id.top_view_ibtn_back);
        tvTitle = findViewById(R.id.top_view_tv_title);
        tvTitle.setText("钱包");
        tvAction = findViewById(R.id.top_view_tv_action);
        tvAction.setText("账单");
        llAction = findViewById(R.id.top_view_ll_action);
        ivBack.setOnClickListener(this);
        llAction.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_ibtn_back:
                AppManager.getAppManager().finishActivity(WalletActivity.this);
                break;
            case R.id.top_view_ll_action:
                startActivity(FundManagementActivity.class);
                break;
            case R.id.btn_wallet_withdraw:
                startActivity(WithDrawActivity.class);
                break;
            case R.id.btn_wallet_recharge:
                startActivity(RechargeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    private void getUserFundsData() {
        // Nothing is requested if the presenter is null. The map is sent empty, so no extra
        // parameters are added here.
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.getUserFunds(map);
        }
    }

    private void showData() {
        // Each field is read through a separate getLocalUser() call and set as the raw stored
        // string, with no formatting.
        tvAvailable.setText(UserUtil.getLocalUser().getAvailableMoney());
        tvTotal.setText(UserUtil.getLocalUser().getTotalMoney());
        tvFreeze.setText(UserUtil.getLocalUser().getFrozenMoney());
    }

    @Override
    public void showUserFundsData(UserFundsResultBean userFundsResultBean) {
        // A null result skips the update, but the cached values are still drawn at the end.
        if (userFundsResultBean != null) {
            UserFundsBean userFundsBean = userFundsResultBean.getMoney();
            UserDetailsBean bean = UserUtil.getLocalUser();
            // Funds are written only when the response's user number equals the local user's. On a
            // mismatch nothing is saved and the old values are redrawn. getUserNo() on the local
            // user and getMoney() must both be non-null.
            if (bean.getUserNo().equals(userFundsBean.getUserNo())) {
                bean.setAvailableMoney(userFundsBean.getAvailableMoney());
                bean.setFrozenMoney(userFundsBean.getFrozenMoney());
                bean.setTotalMoney(userFundsBean.getTotalMoney());
                bean.setOptimizationFrozenMoney(userFundsBean.getOptimizationFrozenMoney());
                // Saving makes the new amounts visible to other screens that read the local
                // record, such as the withdraw form's available balance.
                UserUtil.saveUser2Local(bean);
            }
        }
        showData();
    }

    @Override
    public void showUserFundsDataError(String error) {
        // On failure the cached amounts are still drawn, so the fields never stay empty.
        ToastUtils.TextToast(instences, error);
        showData();
    }

    @Override
    public void showError(String error, String type) {
        ToastUtils.TextToast(instences, error);
        showData();
    }

    @Override
    public void showLoading(String message) {
        showDialog();
    }

    @Override
    public void closeLoading(String message) {
        dismisDialog();
    }

    private void updateUserInfo() {
        // The Handler binds to the current thread's looper, which is the main thread because the
        // subscriber runs in MAIN mode. This refresh only re-reads the local record and does not
        // ask the presenter again. The posted runnable is not removed in onDestroy, so the null
        // and visibility check decides whether it still redraws.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvAvailable != null && tvAvailable.getVisibility() == View.VISIBLE) {
                    showData();
                }
            }
        }, 2000);
    }
}
