/*
 * Shows the signed-in user's profile, training tier and funds from the locally stored user, and
 * opens a related screen for each tapped entry. Fresh data comes from the presenter: funds are
 * requested on every resume and whenever the fragment is shown again, and details are requested
 * when an EventBus message asks for them. Each presenter callback merges the result into the
 * stored user, saves it, and then calls showData, so the screen always renders from that single
 * stored copy. Registration with EventBus happens in initView and is undone in onDestroy.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.briladex.vic.baselibrary.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.bean.UserFundsBean;
import com.belleren.gamegeneration.bean.UserFundsResultBean;
import com.belleren.gamegeneration.bean.UserInfoBean;
import com.belleren.gamegeneration.bean.UserInfoResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.MineModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MinePresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMineView;
import com.belleren.gamegeneration.ui.activity.AccountSecurityActivity;
import com.belleren.gamegeneration.ui.activity.AccountSettingsActivity;
import com.belleren.gamegeneration.ui.activity.CashCouponsActivity;
import com.belleren.gamegeneration.ui.activity.FeedBackActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.MyCollectActivity;
import com.belleren.gamegeneration.ui.activity.MyCustomerServiceActivity;
import com.belleren.gamegeneration.ui.activity.MyFollowActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishedOrderListActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderListActivity;
import com.belleren.gamegeneration.ui.activity.OrderCodeDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PromoteActivity;
import com.belleren.gamegeneration.ui.activity.RechargeActivity;
import com.belleren.gamegeneration.ui.activity.TrainingLevelActivity;
import com.belleren.gamegeneration.ui.activity.WalletActivity;
import com.belleren.gamegeneration.ui.activity.WithDrawActivity;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenterImpl, MineModelImpl> implements IMineView, View.OnClickListener{

    private ImageView ivHead, ivTakeErcode;
    private TextView tvName;
    private TextView tvUserNum;
    private TextView tvCopyUserNo;
    private TextView tvLevel,tvFreeze,tvTotal,tvAvailableFunds,tvTrainingLv;
    private Button btnWithDraw, btnRecharge;
    private RelativeLayout  rlMyRelease, rlMyTake, rlMyTrainingLevel, rlMyCollect, rlMyFollow, rlMyCashCoupons,
                            rlMyCustomerService,rlMyPromote,rlMyFeedBack,rlAccountAndSecurity;

    private RefreshLayout refreshLayout;

    private LinearLayout llFunds;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    /**
     * Delivered on the main thread because the handler ends up updating views through the
     * presenter callbacks. All three recognised messages trigger the same details request, and any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserDetails(MessageEvent event){
        if (event.getMessage().equals(CommonConstants.updataUserDetails)) {
            //更新个人信息
            getUserInfoDate();
        } else if (event.getMessage().equals(CommonConstants.updataUserFundsDetails)) {
            //更新资金
            getUserInfoDate();
        } else if (event.getMessage().equals(CommonConstants.updataUserInfo)) {
            //更新用户信息
            getUserInfoDate();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events arriving after the view is
        // created but before destruction reach updataUserDetails.
        EventBus.getDefault().register(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are both off; only the over-scroll bounce and drag effects
        // stay, so the layout is used for its elastic feel rather than for reloading.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);

        ivHead = view.findViewById(R.id.iv_user_head);
        tvLevel = view.findViewById(R.id.tv_user_lv);
        tvName = view.findViewById(R.id.tv_user_name);
        tvUserNum = view.findViewById(R.id.tv_user_name1);
        tvCopyUserNo = view.findViewById(R.id.tv_user_name_copy_user_no);
        ivTakeErcode = view.findViewById(R.id.iv_gif_take_ercode);

        llFunds = view.findViewById(R.id.ll_mine_funds);
        tvTotal = view.findViewById(R.id.tv_mine_total);
        tvFreeze = view.findViewById(R.id.tv_mine_freeze);
        tvAvailableFunds = view.findViewById(R.id.tv_mine_available_funds);
        btnWithDraw = view.findViewById(R.id.btn_mine_withdraw);
        btnRecharge = view.findViewById(R.id.btn_mine_recharge);
        rlMyRelease = view.findViewById(R.id.rl_mine_my_release);
        rlMyTake = view.findViewById(R.id.rl_mine_my_take);
        rlMyTrainingLevel = view.findViewById(R.id.rl_mine_training_level);
        tvTrainingLv = view.findViewById(R.id.tv_mine_training_level);
        rlMyCollect = view.findViewById(R.id.rl_mine_collect);
        rlMyFollow = view.findViewById(R.id.rl_mine_my_follow);
        rlMyCashCoupons = view.findViewById(R.id.rl_mine_cash_coupons);
        rlMyCustomerService = view.findViewById(R.id.rl_mine_my_customer_service);
        rlMyPromote = view.findViewById(R.id.rl_mine_my_promote);
        rlMyFeedBack = view.findViewById(R.id.rl_mine_feedback);
        rlAccountAndSecurity = view.findViewById(R.id.rl_mine_account_and_security);
    }

    @Override
    public void initData() {
        super.initData();
        // Renders the cached user at once, so the screen is filled before any network result comes
        // back.
        showData();
    }

    @Override
    public void initEvent() {
        ivHead.setOnClickListener(this);
        tvCopyUserNo.setOnClickListener(this);
        ivTakeErcode.setOnClickListener(this);
        llFunds.setOnClickListener(this);
        btnWithDraw.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
        rlMyRelease.setOnClickListener(this);
        rlMyTake.setOnClickListener(this);
        rlMyTrainingLevel.setOnClickListener(this);
        rlMyCollect.setOnClickListener(this);
        rlMyFollow.setOnClickListener(this);
        rlMyCashCoupons.setOnClickListener(this);
        rlMyCustomerService.setOnClickListener(this);
        rlMyPromote.setOnClickListener(this);
        rlMyFeedBack.setOnClickListener(this);
        rlAccountAndSecurity.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("vic", "==MineFragment==onResume");
        // Funds are fetched again on each resume, so balances changed on another screen, such as
        // after a recharge or withdrawal, show up on return.
        getUserFundsData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on a subscriber that was never
        // registered, for example if initView did not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getUserFundsData(){
        // mPresenter may be null if the base class has not attached it yet; in that case no
        // request is made and the cached values stay on screen.
        if (null != mPresenter) {
            HashMap<String, String> map = new HashMap<>();
            // The parameter map is sent empty, so the presenter or model must supply whatever
            // identifies the user.
            mPresenter.getUserFunds(map);
        }
    }

    private void getUserInfoDate(){
        // Same null guard as getUserFundsData; the result arrives in showUserDetailsData or
        // showUserDetailsDataError.
        if (null != mPresenter) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.getUserDetails(map);
        }
    }

    /**
     * Every field is read from UserUtil.getLocalUser(), so callers must save their changes to the
     * local user before calling this.
     */
    private void showData() {
        Glide.with(this).load(UserUtil.getLocalUser().getHeadImage()).transform(new CircleCrop()).into(ivHead);
        tvLevel.setText(UserUtil.getLocalUser().getDlLevel() + "");
        tvName.setText(UserUtil.getLocalUser().getNickName());
        tvUserNum.setText(UserUtil.getLocalUser().getUserNo());
        // The copy button only makes sense when a user number exists, so it is hidden when the
        // number is empty.
        if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getUserNo())) {
            tvCopyUserNo.setVisibility(View.VISIBLE);
        } else {
            tvCopyUserNo.setVisibility(View.GONE);
        }

        // Maps the numeric level to one of three tier labels: 3 or below gives the first, 4 to 8
        // the second, and 9 or above the third. For example, level 5 fails the first test, passes
        // 5 > 3 and 5 < 9, and gets the second label.
        if (UserUtil.getLocalUser().getDlLevel() <= 3) {
            tvTrainingLv.setText("初级代练");
        } else if (UserUtil.getLocalUser().getDlLevel() > 3 && UserUtil.getLocalUser().getDlLevel() < 9) {
            tvTrainingLv.setText("中级代练");
        } else {
            tvTrainingLv.setText("高级代练");
        }
        tvTotal.setText(UserUtil.getLocalUser().getTotalMoney());
        tvFreeze.setText(UserUtil.getLocalUser().getFrozenMoney());
        tvAvailableFunds.setText(UserUtil.getLocalUser().getAvailableMoney());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment is switched with show and hide rather than being resumed, so this catches
        // it becoming visible again and refreshes funds the same way onResume does.
        if (!hidden) {
            getUserFundsData();
        }
        Log.e("vic", "==MineFragment==hidden:" + hidden);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_head:
                //查看用户详情
                startActivity(AccountSettingsActivity.class);
                break;
            case R.id.tv_user_name_copy_user_no:
                //复制用户编号
                copyUserNumber(UserUtil.getLocalUser().getUserNo());
                break;
            case R.id.ll_mine_funds:
                //查看用户资金明细
                startActivity(WalletActivity.class);
                break;
            case R.id.btn_mine_withdraw:
                //用户提现
                startActivity(WithDrawActivity.class);
                break;
            case R.id.btn_mine_recharge:
                //用户充值
                startActivity(RechargeActivity.class);
                break;
            case R.id.iv_gif_take_ercode:
                //查看订单二维码
                startActivity(OrderCodeDetailsActivity.class);
                break;
            case R.id.rl_mine_my_release:
                //查看我的发布订单列表
                startActivity(MyPublishedOrderListActivity.class);
                break;
            case R.id.rl_mine_my_take:
                //查看我的接单订单列表
                Intent intent = new Intent(mActivity, MyTakeOrderListActivity.class);
                mActivity.startActivityForResult(intent, 8888);
                break;
            case R.id.rl_mine_training_level:
                //查看我的代练等级
                startActivity(TrainingLevelActivity.class);
                break;
            case R.id.rl_mine_collect:
                //查看我的收藏
                startActivity(MyCollectActivity.class);
                break;
            case R.id.rl_mine_my_follow:
                //查看我的关注
                startActivity(MyFollowActivity.class);
                break;
            case R.id.rl_mine_cash_coupons:
                //查看代金券
                startActivity(CashCouponsActivity.class);
                break;
            case R.id.rl_mine_my_customer_service:
                //查看我的客服
                startActivity(MyCustomerServiceActivity.class);
                break;
            case R.id.rl_mine_my_promote:
                //查看推广
                startActivity(PromoteActivity.class);
                break;
            case R.id.rl_mine_feedback:
                //查看反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.rl_mine_account_and_security:
                //查看账号与安全
                startActivity(AccountSecurityActivity.class);
                break;
            default:
                break;
        }
    }

    //复制用户编号
    private void copyUserNumber(String str) {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given a null label and contains only the user number as plain text; a toast
        // then confirms the copy.
        ClipData clipData = ClipData.newPlainText(null, str);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.TextToast("复制成功");
    }

    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showLoading(String title) {
        Log.e("vic", "====showLoading===tag:" + title);
    }

    @Override
    public void closeLoading(String title) {

    }

    @Override
    public void showUserDetailsData(UserInfoResultBean data) {
        // A null user leaves the stored user and the screen unchanged.
        UserInfoBean user = data.getUser();
        if (null != user) {
            UserDetailsBean detailsBean = UserUtil.formatUserDetails(user);
            // The freshly formatted details carry no session token, so the current token is copied
            // over before saving; without it the saved user would lose its login token.
            detailsBean.setToken(UserUtil.getToken());
            UserUtil.saveUser2Local(detailsBean);
            showData();
        }
    }

    @Override
    public void showUserDetailsDataError(String error) {
        ToastUtils.TextToast(mActivity, error);
        // Only this exact not-logged-in message counts as an expired session: the local user is
        // cleared and the login screen is opened. Any other error is only shown as a toast.
        if (error.equals("未登录")) {
            UserUtil.clearLocalUser();
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void showUserFundsData(UserFundsResultBean data) {
        if (data != null) {
            UserFundsBean money = data.getMoney();
            UserDetailsBean localUser = UserUtil.getLocalUser();
            // Balances are merged only when the funds belong to the stored user's number, so a
            // response for a different account cannot overwrite the local balances.
            if (localUser.getUserNo().equals(money.getUserNo())) {
                localUser.setAvailableMoney(money.getAvailableMoney());
                localUser.setFrozenMoney(money.getFrozenMoney());
                localUser.setTotalMoney(money.getTotalMoney());
                localUser.setOptimizationFrozenMoney(money.getOptimizationFrozenMoney());
                // Saved before showData runs, because showData reads balances from the stored user
                // rather than from this response.
                UserUtil.saveUser2Local(localUser);
            }
        }
        // Runs even when data is null, so the screen still shows the cached values.
        showData();
    }

    @Override
    public void showUserFundsDataError(String error) {
        ToastUtils.TextToast(mActivity, error);
        // Re-renders from the cache so the screen stays filled after a failed funds request.
        showData();
    }

}
