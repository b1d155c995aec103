/*
 * Shows one order the current user published and offers the actions its state allows. initData
 * reads the order number from the arguments and asks the presenter for details.
 * showGetOrderDetailsData stores the result in the static orderDetailsBean and calls showData,
 * which fills the fields and then calls showBottomMenuByStatus to show one of twelve action
 * panels. Clicks go through onClick to do* methods that send parameter maps to the presenter, and
 * most success callbacks fetch the details again so the page redraws. EventBus reloads the page on
 * updataOrderDetails messages, and results that change money or the order list post updataUserInfo
 * or updataOrderList.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

import com.briladex.vic.baselibrary.app.AppManager;
import com.briladex.vic.baselibrary.base.BaseFragment;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.MyPublishOrderDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyPublishOrderDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyPublishOrderDetailsView;
import com.belleren.gamegeneration.ui.activity.LeaveCommentsActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.PublisherApplyOrderCancelActivity;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.xpop.ChangeGamePasswordHintWindow;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.MakeUpTimeWindow;
import com.belleren.gamegeneration.widget.xpop.PublisherConfirmOrderHintWindow;
import com.belleren.gamegeneration.widget.xpop.ShareBottomPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment with this page's presenter and model types. It relies on the inherited
 * mPresenter, mActivity and mContext and on the showDialog/dismisDialog loading helpers. It is
 * also the IMyPublishOrderDetailsView the presenter calls back, and the single click listener for
 * every button.
 */
public class MyPublishOrderDetailsFragment extends BaseFragment<MyPublishOrderDetailsPresenterImpl, MyPublishOrderDetailsModelImpl> implements IMyPublishOrderDetailsView, View.OnClickListener {

    private LinearLayout llMyPublishOrderDetailsScreenshot;
    private TextView tvOrderDetailsStatus;
    /**
     * Header text fields. tvMyPublishOrderDetailsChargeDetails shows getCancelArbitrateResult() in
     * statuses 4 and 6 to 11 when that text is not empty, and is hidden in every other case.
     * tvAddTimeMoney is the add-time-and-money button, and showData makes it visible only in
     * statuses 2 and 3.
     */
    private TextView tvMyPublishOrderDetailsChargeDetails,tvOrderDetailsTitle, tvOrderDetailsGameName, tvOrderDetailsGamePlatform, tvOrderDetailsGameArea, tvOrderDetailsOrderAmount, tvAddTimeMoney, tvOrderDetailsTimeLimit, tvOrderDetailsSecurityDeposit, tvOrderDetailsEfficiencyDeposit;
    /**
     * Block with the game account, password, verification contact and role. showData shows it in
     * statuses 2, 3, 4, 6, 7, 9 and 11 and hides it in 1 and 5. Statuses 8 and 10 leave it as the
     * layout or an earlier refresh set it.
     */
    private LinearLayout llMyPublishOrderDetailsAccountDetails;
    private TextView tvMyPublishOrderDetailsOrderGameAccount, tvMyPublishOrderDetailsOrderGamePassword, tvMyPublishOrderDetailsOrderVerificationPhone, tvGameRole;
    /**
     * Remaining-time row. It shows getRemainTime() with an hours suffix in statuses 3, 4, 6, 8, 10
     * and 11, is hidden in 2, 7 and 9, and is not touched in 1 and 5. The change-password text
     * opens the dialog that sends a new game password.
     */
    private LinearLayout llRemainingTime;
    private TextView tvRemainingTime, tvMyPublishOrderDetailsOrderChangePassword;
    /**
     * Description block; showData always makes it visible, whatever the status. It holds the game
     * note, the requirements, the order number with its copy button, and the release time.
     */
    private LinearLayout llOrderDescription;
    private TextView tvOrderDetailsOrderDescription, tvOrderDetailsOrderRequirements, tvOrderDetailsOrderNumber, tvMyPublishOrderDetailsCopy,tvOrderDetailsReleaseTime;
    /**
     * Taken-time row, visible in statuses 3 to 11 and hidden in 1 and 2. The completion-time row
     * is visible only in statuses 5, 7 and 9 and hidden in every other status from 1 to 11.
     */
    private LinearLayout llTakeTime,llCompleteTime;
    private TextView tvMyPublishOrderDetailsTakeTime,tvMyPublishOrderDetailsCompleteTime;
    /**
     * Taker section, hidden in statuses 1 and 2 and shown from 3 on. It holds the taker's
     * nickname, the blacklist and follow toggles, the assign button and three counters. The last
     * two counters hold the settled-order count and the settlement rate.
     */
    private LinearLayout llTakerInfo;
    private TextView tvMyPublishOrderDetailsOrderTaker, tvBlackList, tvFollow, tvMyPublishOrderDetailsAssignation, tvMyPublishOrderDetailsOrderTakeCount, tvMyPublishOrderDetailsOrderNegotiateCancle, tvMyPublishOrderDetailsOrderInterventionCancle;
    /**
     * Top-area message and republish buttons. They share their onClick cases with the per-panel
     * message and repeat buttons, so they open the same pages.
     */
    private TextView tvMyPublishOrderDetailsLeaveMessage, tvMyPublishOrderDetailsRepublish;
    /**
     * Share icons. onClick sets shareType to 2 for the first, 1 for the second and 3 for the copy
     * icon, then starts building the share code.
     */
    private ImageView ivMyPublishOrderDetailsShareWeixin, ivMyPublishOrderDetailsShareQq, ivMyPublishOrderDetailsShareCopy, ivMyPublishOrderDetailsShareImg;

    /**
     * Bottom panel for status 11 when getApplyCanceller() is 2. Its buttons are message,
     * republish, agree-to-cancel (doCancelOrder) and unlock account.
     */
    private LinearLayout llOrderStatusAccountLocked12;
    private TextView tvMyPublishOrderDetailsMessage12, tvMyPublishOrderDetailsRepeat12, tvMyPublishOrderDetailsAgreeCancellation12, tvMyPublishOrderDetailsUnlockAccount12;
    /**
     * Bottom panel for status 6 when getApplyCanceller() is 1 and getApplyArbiter() is not 1. Its
     * buttons are message, republish, lock account and cancel the cancellation.
     */
    private LinearLayout llOrderStatusInArbitration11;
    private TextView tvMyPublishOrderDetailsMessage11, tvMyPublishOrderDetailsRepeat11, tvMyPublishOrderDetailsLockAccount11, tvMyPublishOrderDetailsCancelCancellation11;
    /**
     * Bottom panel for status 6 when both getApplyCanceller() and getApplyArbiter() are 1. It adds
     * a cancel-arbitration button to message, republish, lock account and cancel the cancellation.
     */
    private LinearLayout llOrderStatusInArbitration10;
    private TextView tvMyPublishOrderDetailsMessage10, tvMyPublishOrderDetailsRepeat10, tvMyPublishOrderDetailsLockAccount10, tvMyPublishOrderDetailsCancelCancellation10, tvMyPublishOrderDetailsCancleArbitration10;
    /**
     * Bottom panel for status 6 when neither getApplyCanceller() nor getApplyArbiter() is 1. Its
     * buttons are message, republish, lock account and agree-to-cancel.
     */
    private LinearLayout llOrderStatusInArbitration9;
    private TextView tvMyPublishOrderDetailsMessage9, tvMyPublishOrderDetailsRepeat9, tvMyPublishOrderDetailsLockAccount9, tvMyPublishOrderDetailsAgreeCancellation9;
    /**
     * Bottom panel for status 6 when getApplyCanceller() is not 1 but getApplyArbiter() is 1. Its
     * buttons are message, republish, lock account, agree-to-cancel and cancel arbitration.
     */
    private LinearLayout llOrderStatusInArbitration8;
    private TextView tvMyPublishOrderDetailsMessage8, tvMyPublishOrderDetailsRepeat8, tvMyPublishOrderDetailsLockAccount8, tvMyPublishOrderDetailsAgreeCancellation8, tvMyPublishOrderDetailsCancleArbitration8;
    /**
     * Bottom panel for status 11 whenever getApplyCanceller() is not 2. Its buttons are message,
     * republish, apply-for-cancel and unlock account.
     */
    private LinearLayout llOrderStatusAccountLocked;
    private TextView tvMyPublishOrderDetailsMessage7, tvMyPublishOrderDetailsRepeat7, tvMyPublishOrderDetailsApplyCanlcle7, tvMyPublishOrderDetailsUnlockAccount7;
    /**
     * Bottom panel for status 8 when getApplyCanceller() is not 1. Its buttons are message,
     * republish, lock account, customer-service arbitration and agree-to-cancel.
     */
    private LinearLayout llOrderStatusApplyCancellation1;
    private TextView tvMyPublishOrderDetailsMessage6, tvMyPublishOrderDetailsRepeat6, tvMyPublishOrderDetailsLockAccount6, tvMyPublishOrderDetailsApplyCustomerService6, tvMyPublishOrderDetailsAgreeCancellation6;
    /**
     * Bottom panel for status 8 when getApplyCanceller() is 1. Its buttons are message, republish,
     * lock account, customer-service arbitration and cancel the cancellation.
     */
    private LinearLayout llOrderStatusApplyCancellation;
    private TextView tvMyPublishOrderDetailsMessage5, tvMyPublishOrderDetailsRepeat5, tvMyPublishOrderDetailsLockAccount5, tvMyPublishOrderDetailsApplyCustomerService5, tvMyPublishOrderDetailsCancelCancellation5;
    /**
     * Bottom panel shared by statuses 5, 7 and 9. It offers message, republish and share, where
     * share goes through the chooser with shareType 4.
     */
    private LinearLayout llOrderStatusSettled;
    private TextView tvMyPublishOrderDetailsMessage3, tvMyPublishOrderDetailsRepeat3, tvMyPublishOrderDetailsDoShare3;
    /**
     * Bottom panel for status 4. It offers message, republish, apply-for-cancel, lock account, and
     * confirm acceptance, which needs the pay password.
     */
    private LinearLayout llOrderStatusWaitingAcceptance;
    private TextView tvMyPublishOrderDetailsMessage2, tvMyPublishOrderDetailsRepeat2, tvMyPublishOrderDetailsApplyCalcle2, tvMyPublishOrderDetailsLockAccount2, tvMyPublishOrderDetailsConfirmOrder2;
    /**
     * Bottom panel shared by statuses 3 and 10. It offers message, republish, apply-for-cancel and
     * lock account.
     */
    private LinearLayout llOrderStatusTraining;
    private TextView tvMyPublishOrderDetailsMessage1, tvMyPublishOrderDetailsRepeat1, tvMyPublishOrderDetailsApplyCalcle1, tvMyPublishOrderDetailsLockAccount1;
    /**
     * Bottom panel shared by statuses 1 and 2. It offers republish, share, delete and the shelve
     * action bound to tvMyPublishOrderDetailsDoEdit0.
     */
    private LinearLayout llOrderStatusNoTake;
    private TextView tvMyPublishOrderDetailsRepeat0, tvMyPublishOrderDetailsDoShare0, tvMyPublishOrderDetailsDoDelete0, tvMyPublishOrderDetailsDoEdit0;

    /**
     * The pull-to-refresh container. initView turns off both refresh and load-more and keeps only
     * the overscroll effects, so reloads come only from events and presenter callbacks.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Order number read from the "orderNo" argument. Every do* request method checks that it is
     * not empty before building its map, and the cancel-request page receives it as an extra.
     */
    private String orderNo;
    /**
     * Follow state. showData sets it from getConcernFlag(), and it is flipped only in the follow
     * and unfollow success callbacks. onClick reads it to choose between doFollow and doUnfollow.
     */
    private boolean isFollow = false;
    /**
     * Blacklist state. showData sets it from getBlackFlag(), and the blacklist success callbacks
     * update it. onClick reads it to choose between a direct delist request and the
     * add-to-blacklist confirmation dialog.
     */
    private boolean isBlack;
    /**
     * Static, so one value is shared by every instance and can be read from other classes.
     * initData sets it to null and showGetOrderDetailsData fills it. Until it is filled,
     * isCanShare returns false, while other handlers that read it assume the details have loaded.
     */
    public static OrderDetailsBean orderDetailsBean;
    /** The order this page loaded, put back into the static orderDetailsBean, which another details page may overwrite, when the page resumes. */
    private OrderDetailsBean loadedOrderDetailsBean;
    /**
     * Dialog input kept in fields between a dialog callback and the request it triggers. timeLimit
     * and addMoney are set just before doAddOrderTimeOrMoney reads them, and newGamePassword just
     * before doChangeOrderGamePassword.
     */
    private String timeLimit;
    private String addMoney;
    private String newGamePassword;
    private long currentTime;
    /**
     * Share route. 1 launches QQ and 2 launches WeChat after copying. 3 only copies the text, and
     * 4 first shows the chooser, which replaces 4 with 1, 2 or 3. It is read when the asynchronous
     * MobLink result arrives, so the latest click decides the route.
     */
    private int shareType;
    /**
     * Full share text built in the MobLink callback as title, code and link. The share dialog
     * displays it, and doShare copies it to the clipboard.
     */
    private String shareContent;


    /**
     * Layout that BaseFragment inflates. Every id looked up in initView must exist in it, or the
     * matching field stays null.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_order_details;
    }


    /**
     * EventBus subscriber delivered on the main thread. Only the
     * CommonConstants.updataOrderDetails message triggers a reload; other MessageEvents are
     * ignored. It receives messages only while the fragment is registered, from initView until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataOrderDetails(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(CommonConstants.updataOrderDetails)) {
            getOrderDetails();
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Registration happens before the views are bound, so an update message posted at any
        // later point of this page's life reaches updataOrderDetails.
        EventBus.getDefault().register(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Refresh and load-more are switched off because the page never pages data. The bounce and
        // drag settings below keep the elastic scroll effect without firing any load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);

        // Each lookup must match an id in fragment_my_publish_order_details. A missing id leaves
        // the field null, and the setOnClickListener call for it in initEvent would then throw.
        llMyPublishOrderDetailsScreenshot = rootView.findViewById(R.id.ll_my_publish_order_details_screenshot);
        tvOrderDetailsStatus = rootView.findViewById(R.id.tv_my_publish_order_details_status);
        tvMyPublishOrderDetailsChargeDetails = rootView.findViewById(R.id.tv_my_publish_order_details_charge_details);
        tvOrderDetailsTitle = rootView.findViewById(R.id.tv_my_publish_order_details_title);
        tvOrderDetailsGameName = rootView.findViewById(R.id.tv_my_publish_order_details_game_name);
        tvOrderDetailsGamePlatform = rootView.findViewById(R.id.tv_my_publish_order_details_game_platform);
        tvOrderDetailsGameArea = rootView.findViewById(R.id.tv_my_publish_order_details_game_area);
        tvOrderDetailsOrderAmount = rootView.findViewById(R.id.tv_my_publish_order_details_order_amount);
        tvAddTimeMoney = rootView.findViewById(R.id.tv_my_publish_order_details_add_time_money);
        tvOrderDetailsTimeLimit = rootView.findViewById(R.id.tv_my_publish_order_details_time_limit);
        tvOrderDetailsSecurityDeposit = rootView.findViewById(R.id.tv_my_publish_order_details_security_deposit);
        tvOrderDetailsEfficiencyDeposit = rootView.findViewById(R.id.tv_my_publish_order_details_efficiency_deposit);
        llMyPublishOrderDetailsAccountDetails = rootView.findViewById(R.id.ll_my_publish_order_details_account_details);
        tvMyPublishOrderDetailsOrderGameAccount = rootView.findViewById(R.id.tv_my_publish_order_details_order_game_account);
        tvMyPublishOrderDetailsOrderGamePassword = rootView.findViewById(R.id.tv_my_publish_order_details_order_game_password);
        tvMyPublishOrderDetailsOrderVerificationPhone = rootView.findViewById(R.id.tv_my_publish_order_details_order_verification_phone);
        tvGameRole = rootView.findViewById(R.id.tv_my_publish_order_details_game_role);
        llRemainingTime = rootView.findViewById(R.id.ll_my_publish_order_details_remaining_time);
        tvRemainingTime = rootView.findViewById(R.id.tv_my_publish_order_details_remaining_time);
        tvMyPublishOrderDetailsOrderChangePassword = rootView.findViewById(R.id.tv_my_publish_order_details_order_change_password);
        llOrderDescription = rootView.findViewById(R.id.ll_my_publish_order_details_order_explanation);
        tvOrderDetailsOrderDescription = rootView.findViewById(R.id.tv_my_publish_order_details_order_explanation);
        tvOrderDetailsOrderRequirements = rootView.findViewById(R.id.tv_my_publish_order_details_order_requirements);
        tvOrderDetailsOrderNumber = rootView.findViewById(R.id.tv_my_publish_order_details_order_number);
        tvMyPublishOrderDetailsCopy = rootView.findViewById(R.id.tv_my_publish_order_details_copy);
        tvOrderDetailsReleaseTime = rootView.findViewById(R.id.tv_my_publish_order_details_release_time);
        llTakeTime = rootView.findViewById(R.id.ll_my_publish_order_details_take_time);
        tvMyPublishOrderDetailsTakeTime = rootView.findViewById(R.id.tv_my_publish_order_details_take_time);
        llCompleteTime = rootView.findViewById(R.id.ll_my_publish_order_details_complete_time);
        tvMyPublishOrderDetailsCompleteTime = rootView.findViewById(R.id.tv_my_publish_order_details_complete_time);
        llTakerInfo = rootView.findViewById(R.id.ll_my_publish_order_details_order_taker);
        tvMyPublishOrderDetailsOrderTaker = rootView.findViewById(R.id.tv_my_publish_order_details_order_taker);
        tvBlackList = rootView.findViewById(R.id.tv_my_publish_order_details_add_blacklist);
        tvFollow = rootView.findViewById(R.id.tv_my_publish_order_details_follow);
        tvMyPublishOrderDetailsAssignation = rootView.findViewById(R.id.tv_my_publish_order_details_assignation);
        tvMyPublishOrderDetailsOrderTakeCount = rootView.findViewById(R.id.tv_my_publish_order_details_order_take_count);
        tvMyPublishOrderDetailsOrderNegotiateCancle = rootView.findViewById(R.id.tv_my_publish_order_details_order_negotiate_cancle);
        tvMyPublishOrderDetailsOrderInterventionCancle = rootView.findViewById(R.id.tv_my_publish_order_details_order_intervention_cancle);
        tvMyPublishOrderDetailsLeaveMessage = rootView.findViewById(R.id.tv_my_publish_order_details_leave_message);
        tvMyPublishOrderDetailsRepublish = rootView.findViewById(R.id.tv_my_publish_order_details_republish);
        ivMyPublishOrderDetailsShareWeixin = rootView.findViewById(R.id.iv_my_publish_order_details_share_weixin);
        ivMyPublishOrderDetailsShareQq = rootView.findViewById(R.id.iv_my_publish_order_details_share_qq);
        ivMyPublishOrderDetailsShareCopy = rootView.findViewById(R.id.iv_my_publish_order_details_share_copy);
        ivMyPublishOrderDetailsShareImg = rootView.findViewById(R.id.iv_my_publish_order_details_share_img);
        llOrderStatusAccountLocked12 = rootView.findViewById(R.id.ll_order_status_account_locked12);
        tvMyPublishOrderDetailsMessage12 = rootView.findViewById(R.id.tv_my_publish_order_details_message12);
        tvMyPublishOrderDetailsRepeat12 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat12);
        tvMyPublishOrderDetailsAgreeCancellation12 = rootView.findViewById(R.id.tv_my_publish_order_details_agree_cancellation12);
        tvMyPublishOrderDetailsUnlockAccount12 = rootView.findViewById(R.id.tv_my_publish_order_details_unlock_account12);
        llOrderStatusInArbitration11 = rootView.findViewById(R.id.ll_order_status_In_arbitration11);
        tvMyPublishOrderDetailsMessage11 = rootView.findViewById(R.id.tv_my_publish_order_details_message11);
        tvMyPublishOrderDetailsRepeat11 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat11);
        tvMyPublishOrderDetailsLockAccount11 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account11);
        tvMyPublishOrderDetailsCancelCancellation11 = rootView.findViewById(R.id.tv_my_publish_order_details_cancel_cancellation11);
        llOrderStatusInArbitration10 = rootView.findViewById(R.id.ll_order_status_In_arbitration10);
        tvMyPublishOrderDetailsMessage10 = rootView.findViewById(R.id.tv_my_publish_order_details_message10);
        tvMyPublishOrderDetailsRepeat10 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat10);
        tvMyPublishOrderDetailsLockAccount10 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account10);
        tvMyPublishOrderDetailsCancelCancellation10 = rootView.findViewById(R.id.tv_my_publish_order_details_cancel_cancellation10);
        tvMyPublishOrderDetailsCancleArbitration10 = rootView.findViewById(R.id.tv_my_publish_order_details_cancle_arbitration10);
        llOrderStatusInArbitration9 = rootView.findViewById(R.id.ll_order_status_In_arbitration9);
        tvMyPublishOrderDetailsMessage9 = rootView.findViewById(R.id.tv_my_publish_order_details_message9);
        tvMyPublishOrderDetailsRepeat9 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat9);
        tvMyPublishOrderDetailsLockAccount9 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account9);
        tvMyPublishOrderDetailsAgreeCancellation9 = rootView.findViewById(R.id.tv_my_publish_order_details_agree_cancellation9);
        llOrderStatusInArbitration8 = rootView.findViewById(R.id.ll_order_status_In_arbitration8);
        tvMyPublishOrderDetailsMessage8 = rootView.findViewById(R.id.tv_my_publish_order_details_message8);
        tvMyPublishOrderDetailsRepeat8 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat8);
        tvMyPublishOrderDetailsLockAccount8 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account8);
        tvMyPublishOrderDetailsAgreeCancellation8 = rootView.findViewById(R.id.tv_my_publish_order_details_agree_cancellation8);
        tvMyPublishOrderDetailsCancleArbitration8 = rootView.findViewById(R.id.tv_my_publish_order_details_cancle_arbitration8);
        llOrderStatusAccountLocked = rootView.findViewById(R.id.ll_order_status_account_locked);
        tvMyPublishOrderDetailsMessage7 = rootView.findViewById(R.id.tv_my_publish_order_details_message7);
        tvMyPublishOrderDetailsRepeat7 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat7);
        tvMyPublishOrderDetailsApplyCanlcle7 = rootView.findViewById(R.id.tv_my_publish_order_details_apply_cancel7);
        tvMyPublishOrderDetailsUnlockAccount7 = rootView.findViewById(R.id.tv_my_publish_order_details_unlock_account7);
        llOrderStatusApplyCancellation1 = rootView.findViewById(R.id.ll_order_status_apply_cancellation1);
        tvMyPublishOrderDetailsMessage6 = rootView.findViewById(R.id.tv_my_publish_order_details_message6);
        tvMyPublishOrderDetailsRepeat6 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat6);
        tvMyPublishOrderDetailsLockAccount6 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account6);
        tvMyPublishOrderDetailsApplyCustomerService6 = rootView.findViewById(R.id.tv_my_publish_order_details_apply_customer_service6);
        tvMyPublishOrderDetailsAgreeCancellation6 = rootView.findViewById(R.id.tv_my_publish_order_details_agree_cancellation6);
        llOrderStatusApplyCancellation = rootView.findViewById(R.id.ll_order_status_apply_cancellation);
        tvMyPublishOrderDetailsMessage5 = rootView.findViewById(R.id.tv_my_publish_order_details_message5);
        tvMyPublishOrderDetailsRepeat5 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat5);
        tvMyPublishOrderDetailsLockAccount5 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account5);
        tvMyPublishOrderDetailsApplyCustomerService5 = rootView.findViewById(R.id.tv_my_publish_order_details_apply_customer_service5);
        tvMyPublishOrderDetailsCancelCancellation5 = rootView.findViewById(R.id.tv_my_publish_order_details_cancel_cancellation5);
        llOrderStatusSettled = rootView.findViewById(R.id.ll_order_status_settled);
        tvMyPublishOrderDetailsMessage3 = rootView.findViewById(R.id.tv_my_publish_order_details_message3);
        tvMyPublishOrderDetailsRepeat3 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat3);
        tvMyPublishOrderDetailsDoShare3 = rootView.findViewById(R.id.tv_my_publish_order_details_do_share3);
        llOrderStatusWaitingAcceptance = rootView.findViewById(R.id.ll_order_status_waiting_acceptance);
        tvMyPublishOrderDetailsMessage2 = rootView.findViewById(R.id.tv_my_publish_order_details_message2);
        tvMyPublishOrderDetailsRepeat2 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat2);
        tvMyPublishOrderDetailsApplyCalcle2 = rootView.findViewById(R.id.tv_my_publish_order_details_apply_cancel2);
        tvMyPublishOrderDetailsLockAccount2 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account2);
        tvMyPublishOrderDetailsConfirmOrder2 = rootView.findViewById(R.id.tv_my_publish_order_details_confirm_order2);
        llOrderStatusTraining = rootView.findViewById(R.id.ll_order_status_training);
        tvMyPublishOrderDetailsMessage1 = rootView.findViewById(R.id.tv_my_publish_order_details_message1);
        tvMyPublishOrderDetailsRepeat1 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat1);
        tvMyPublishOrderDetailsApplyCalcle1 = rootView.findViewById(R.id.tv_my_publish_order_details_apply_cancel1);
        tvMyPublishOrderDetailsLockAccount1 = rootView.findViewById(R.id.tv_my_publish_order_details_lock_account1);
        llOrderStatusNoTake = rootView.findViewById(R.id.ll_order_status_no_take);
        tvMyPublishOrderDetailsRepeat0 = rootView.findViewById(R.id.tv_my_publish_order_details_repeat0);
        tvMyPublishOrderDetailsDoShare0 = rootView.findViewById(R.id.tv_my_publish_order_details_do_share0);
        tvMyPublishOrderDetailsDoDelete0 = rootView.findViewById(R.id.tv_my_publish_order_details_do_delete0);
        // This field is bound to the do_up_shelf id, so its clicks reach the shelve case in
        // onClick and open the publish page with type 1.
        tvMyPublishOrderDetailsDoEdit0 = rootView.findViewById(R.id.tv_my_publish_order_details_do_up_shelf);
    }

    /**
     * The assignment is skipped before the first successful load, so the static field keeps its
     * null from initData until details arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != loadedOrderDetailsBean) {
            orderDetailsBean = loadedOrderDetailsBean;
        }
    }

    /**
     * Checking the registration first means unregistering also works when initView never ran and
     * never registered this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Routes every clickable view to this fragment's onClick. A new button in the layout needs a
     * line here and a case there, otherwise clicks on it do nothing.
     */
    @Override
    public void initEvent() {
        tvAddTimeMoney.setOnClickListener(this);
        tvMyPublishOrderDetailsOrderChangePassword.setOnClickListener(this);
        tvBlackList.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvMyPublishOrderDetailsAssignation.setOnClickListener(this);
        tvMyPublishOrderDetailsLeaveMessage.setOnClickListener(this);
        tvMyPublishOrderDetailsRepublish.setOnClickListener(this);
        ivMyPublishOrderDetailsShareWeixin.setOnClickListener(this);
        ivMyPublishOrderDetailsShareQq.setOnClickListener(this);
        ivMyPublishOrderDetailsShareCopy.setOnClickListener(this);
        ivMyPublishOrderDetailsShareImg.setOnClickListener(this);
        tvMyPublishOrderDetailsCopy.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage12.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat12.setOnClickListener(this);
        tvMyPublishOrderDetailsAgreeCancellation12.setOnClickListener(this);
        tvMyPublishOrderDetailsUnlockAccount12.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage11.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat11.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount11.setOnClickListener(this);
        tvMyPublishOrderDetailsCancelCancellation11.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage10.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat10.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount10.setOnClickListener(this);
        tvMyPublishOrderDetailsCancelCancellation10.setOnClickListener(this);
        tvMyPublishOrderDetailsCancleArbitration10.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage9.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat9.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount9.setOnClickListener(this);
        tvMyPublishOrderDetailsAgreeCancellation9.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage8.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat8.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount8.setOnClickListener(this);
        tvMyPublishOrderDetailsAgreeCancellation8.setOnClickListener(this);
        tvMyPublishOrderDetailsCancleArbitration8.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage7.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat7.setOnClickListener(this);
        tvMyPublishOrderDetailsApplyCanlcle7.setOnClickListener(this);
        tvMyPublishOrderDetailsUnlockAccount7.setOnClickListener(this);
        tvMyPublishOrderDetailsAgreeCancellation6.setOnClickListener(this);
        tvMyPublishOrderDetailsApplyCustomerService6.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount6.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat6.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage6.setOnClickListener(this);
        tvMyPublishOrderDetailsCancelCancellation5.setOnClickListener(this);
        tvMyPublishOrderDetailsApplyCustomerService5.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount5.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat5.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage5.setOnClickListener(this);
        tvMyPublishOrderDetailsDoShare3.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat3.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage3.setOnClickListener(this);
        tvMyPublishOrderDetailsConfirmOrder2.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount2.setOnClickListener(this);
        tvMyPublishOrderDetailsApplyCalcle2.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat2.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage2.setOnClickListener(this);
        tvMyPublishOrderDetailsLockAccount1.setOnClickListener(this);
        tvMyPublishOrderDetailsApplyCalcle1.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat1.setOnClickListener(this);
        tvMyPublishOrderDetailsMessage1.setOnClickListener(this);
        tvMyPublishOrderDetailsDoEdit0.setOnClickListener(this);
        tvMyPublishOrderDetailsDoDelete0.setOnClickListener(this);
        tvMyPublishOrderDetailsDoShare0.setOnClickListener(this);
        tvMyPublishOrderDetailsRepeat0.setOnClickListener(this);
    }

    /**
     * Runs the steps in a fixed order: base setup, record the time, clear the static order, then
     * read the arguments. A missing bundle and an empty order number both end in the same error
     * toast and leave the page without data.
     */
    @Override
    public void initData() {
        super.initData();

        currentTime = System.currentTimeMillis();
        // Cleared before the request so that isCanShare refuses, and no earlier page's order is
        // shown, until this page's own details arrive.
        orderDetailsBean = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            if (!CommonUtil.isEmpty(orderNo)) {
                getOrderDetails();
            } else {
                ToastUtils.TextToast("获取订单数据异常！");
            }
        } else {
            ToastUtils.TextToast("获取订单数据异常！");
        }


    }

    /**
     * Dispatches by view id. Each bottom panel has its own copy of the message, republish, lock
     * and cancel buttons, so several ids share one case and one action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //加时加款弹窗
            case R.id.tv_my_publish_order_details_add_time_money:
                showAddTimeAndMoneyHintDialog();
                break;
            //修改密码
            case R.id.tv_my_publish_order_details_order_change_password:
                showChangeOrderGamePasswordHintDialog();
                break;
            //加入黑名单弹窗
            case R.id.tv_my_publish_order_details_add_blacklist:
                // Removing from the blacklist goes straight to the request, while adding first
                // shows a confirmation. Both read the taker's user number from the loaded order.
                if (isBlack) {
                    doDelistBlackList(orderDetailsBean.getReceiveUserNo());
                } else {
                    showAddBlackHintDialog();
                }
                break;
            //关注按钮
            case R.id.tv_my_publish_order_details_follow:
                if (isFollow) {
                    doUnfollow();
                } else {
                    doFollow();
                }
                break;
            //指派
            case R.id.tv_my_publish_order_details_assignation:
                // Passes the taker's user number and nickname so the publish page opens in assign
                // mode (type 4) for that user.
                goPublishedOrderPage(orderDetailsBean.getReceiveUserNo(),orderDetailsBean.getReceiveNickName());
                break;
            //留言
            case R.id.tv_my_publish_order_details_leave_message:
            case R.id.tv_my_publish_order_details_message12:
            case R.id.tv_my_publish_order_details_message11:
            case R.id.tv_my_publish_order_details_message10:
            case R.id.tv_my_publish_order_details_message9:
            case R.id.tv_my_publish_order_details_message8:
            case R.id.tv_my_publish_order_details_message7:
            case R.id.tv_my_publish_order_details_message6:
            case R.id.tv_my_publish_order_details_message5:
            case R.id.tv_my_publish_order_details_message3:
            case R.id.tv_my_publish_order_details_message2:
            case R.id.tv_my_publish_order_details_message1:
                // Every message button, whichever panel it sits in, opens the same comment page
                // for this order.
                goLeaveMessagePage();
                break;
            //重新发布
            case R.id.tv_my_publish_order_details_republish:
            case R.id.tv_my_publish_order_details_repeat12:
            case R.id.tv_my_publish_order_details_repeat11:
            case R.id.tv_my_publish_order_details_repeat10:
            case R.id.tv_my_publish_order_details_repeat9:
            case R.id.tv_my_publish_order_details_repeat8:
            case R.id.tv_my_publish_order_details_repeat7:
            case R.id.tv_my_publish_order_details_repeat6:
            case R.id.tv_my_publish_order_details_repeat5:
            case R.id.tv_my_publish_order_details_repeat3:
            case R.id.tv_my_publish_order_details_repeat2:
            case R.id.tv_my_publish_order_details_repeat1:
            case R.id.tv_my_publish_order_details_repeat0:
                // Republish from any panel hands the whole loaded order to the publish page with
                // type 2.
                goPublishPage(2);
                break;
            //上架
            case R.id.tv_my_publish_order_details_do_up_shelf:
                goPublishPage(1);
                break;
            //删除
            case R.id.tv_my_publish_order_details_do_delete0:
                doDeleteOrder();
                break;
            //ui图片分享
            case R.id.iv_my_publish_order_details_share_img:
                break;
            //分享
            case R.id.iv_my_publish_order_details_share_weixin:
                // Each share icon checks isCanShare first, then records its route and starts the
                // asynchronous code request. The dialog appears only when that request returns.
                if (isCanShare()) {
                    shareType = 2;
                    getShareContent();
                }
                break;
            case R.id.iv_my_publish_order_details_share_qq:
                if (isCanShare()) {
                    shareType = 1;
                    getShareContent();
                }
                break;
            case R.id.iv_my_publish_order_details_share_copy:
                if (isCanShare()) {
                    shareType = 3;
                    getShareContent();
                }
                break;

            // Panel share buttons use type 4, so once the code is ready the chooser appears and
            // the user picks QQ, WeChat or link.
            case R.id.tv_my_publish_order_details_do_share0:
            case R.id.tv_my_publish_order_details_do_share3:
                if (isCanShare()) {
                    shareType = 4;
                    getShareContent();
                }
                break;

            //取消订单
            case R.id.tv_my_publish_order_details_agree_cancellation12:
            case R.id.tv_my_publish_order_details_agree_cancellation6:
            case R.id.tv_my_publish_order_details_agree_cancellation8:
            case R.id.tv_my_publish_order_details_agree_cancellation9:
                // These agree-to-cancel buttons send the cancel request at once, with no
                // confirmation dialog.
                doCancelOrder();
                break;
            //申请取消订单
            case R.id.tv_my_publish_order_details_apply_cancel1:
            case R.id.tv_my_publish_order_details_apply_cancel2:
            case R.id.tv_my_publish_order_details_apply_cancel7:
                // Opens PublisherApplyOrderCancelActivity rather than a dialog, whatever the
                // method's name suggests. This page learns the outcome only through a later
                // reload.
                showApplyOrderCancelHintDialog();
                break;
            //申请客服介入
            case R.id.tv_my_publish_order_details_apply_customer_service5:
            case R.id.tv_my_publish_order_details_apply_customer_service6:
                showApplyOrderArbitrationHintDialog();
                break;
            //确认验收
            case R.id.tv_my_publish_order_details_confirm_order2:
                // Acceptance first asks for the pay password; the request is sent only when the
                // entered text matches the local user's.
                showInputPayPasswordHintDialog();
                break;
            //取消仲裁（客服介入）
            case R.id.tv_my_publish_order_details_cancle_arbitration10:
            case R.id.tv_my_publish_order_details_cancle_arbitration8:
                // Both cancel-arbitration buttons send the request directly, without confirming.
                doCancelApplyOrderArbitration();
                break;
            //锁定账号
            case R.id.tv_my_publish_order_details_lock_account1:
            case R.id.tv_my_publish_order_details_lock_account10:
            case R.id.tv_my_publish_order_details_lock_account11:
            case R.id.tv_my_publish_order_details_lock_account2:
            case R.id.tv_my_publish_order_details_lock_account5:
            case R.id.tv_my_publish_order_details_lock_account6:
            case R.id.tv_my_publish_order_details_lock_account8:
            case R.id.tv_my_publish_order_details_lock_account9:
                // Every lock button opens the same dialog, which asks for a reason before the lock
                // request is sent.
                showLockAccountHitDialog();
                break;
            //解锁账号
            case R.id.tv_my_publish_order_details_unlock_account12:
            case R.id.tv_my_publish_order_details_unlock_account7:
                showUnlockAccountHintDialog();
                break;
            //取消撤销订单（通用）
            case R.id.tv_my_publish_order_details_cancel_cancellation10:
            case R.id.tv_my_publish_order_details_cancel_cancellation11:
            case R.id.tv_my_publish_order_details_cancel_cancellation5:
                // Cancelling a cancellation request also goes straight to the presenter, with only
                // the order number.
                doCancelCancellationOrder();
                break;
        }
    }

    /**
     * Returns true only when the order has loaded and its channel is not 3. A channel-3 order
     * shows a can-not-share toast and returns false; a null order returns false silently. For
     * example, a loaded channel-1 order returns true.
     */
    private boolean isCanShare(){
        if (orderDetailsBean!=null&&orderDetailsBean.getOrderChannel()==3){
            ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
            return false;
        }
        return orderDetailsBean != null;
    }

    /**
     * 跳转到发布订单页面
     *
     * @param publishType 1 上架  2 再发一单
     */
    private void goPublishPage(int publishType) {
        // The whole bean goes in as an extra, so OrderDetailsBean must be Serializable or
        // Parcelable for this putExtra overload to exist.
        Intent intent = new Intent(mActivity, PublishedOrderActivity.class);
        intent.putExtra("orderDetails", orderDetailsBean);
        intent.putExtra("publishType", publishType);
        startActivity(intent);
    }


    /**
     * The window hands back money and time as strings. They are stored in fields and sent
     * unchanged as dlAmount and timeLimit; this class does not check them.
     */
    private void showAddTimeAndMoneyHintDialog() {
        MakeUpTimeWindow makeUpTimeHintDialog = new MakeUpTimeWindow(mActivity, "提示", "");
        makeUpTimeHintDialog.setListener(new MakeUpTimeWindow.MakeUpTimeHintDialogClick() {
            @Override
            public void onConfirm(String money, String time) {
                timeLimit = time;
                addMoney = money;
                doAddOrderTimeOrMoney();
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(makeUpTimeHintDialog)
                .show();
    }

    private void showChangeOrderGamePasswordHintDialog() {
        // The third argument is the input hint. The confirmed text becomes newGamePassword and is
        // sent at once together with the order number.
        ChangeGamePasswordHintWindow changeGamePasswordHintDialog = new ChangeGamePasswordHintWindow(mActivity, "", "", "请输入修改密码");
        changeGamePasswordHintDialog.setListener(new ChangeGamePasswordHintWindow.ChangeGamePasswordHintDialogClick() {
            @Override
            public void onConfirm(String password) {
                newGamePassword = password;
                doChangeOrderGamePassword();
            }
        });
        new XPopup.Builder(mActivity)
                .asCustom(changeGamePasswordHintDialog)
                .show();
    }

    /**
     * The confirmation text names the taker's nickname. The OnConfirmListener body is empty and
     * the add request is sent from the OnCancelListener, so which of the two labelled buttons
     * triggers it depends on how CommonHintWindow wires its buttons.
     */
    private void showAddBlackHintDialog() {
        new XPopup.Builder(mContext).
                asCustom(new CommonHintWindow(mContext, "提示", "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将  " + orderDetailsBean.getReceiveNickName() + "  加入黑名单?", "确定", "取消",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        doAddBlackList(orderDetailsBean.getReceiveUserNo());
                    }
                }))
                .show();
    }

    /**
     * Sends the taker's number under the blacklistUserNo key. The view only changes in
     * showAddBlacklistData, after the server accepts.
     */
    private void doAddBlackList(String blacklistUserNo) {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("blacklistUserNo", blacklistUserNo);
            mPresenter.doAddBlackList(map);
        }
    }

    /**
     * Uses the same blacklistUserNo key as the add request. On success, showCancelBlacklistData
     * restores the label and shows the follow button.
     */
    private void doDelistBlackList(String blacklistUserNo) {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("blacklistUserNo", blacklistUserNo);
            mPresenter.doDelistBlackList(map);
        }
    }

    /**
     * Reuses the password-input window as a text box. The reason the user types goes to
     * doLockGameAccount and is sent as the remark.
     */
    private void showLockAccountHitDialog() {
        ChangeGamePasswordHintWindow changeGamePasswordHintDialog = new ChangeGamePasswordHintWindow(mActivity, "提示", "锁定账号之后，接单者将不能再次进入游戏！请输入锁定的原因：（请在锁定账号之前启动游戏顶号并修改密码！避免不必要的损失！）", "请输入原因");
        changeGamePasswordHintDialog.setListener(new ChangeGamePasswordHintWindow.ChangeGamePasswordHintDialogClick() {
            @Override
            public void onConfirm(String text) {
                doLockGameAccount(text);
            }
        });
        new XPopup.Builder(mActivity)
                .asCustom(changeGamePasswordHintDialog)
                .show();
    }

    /**
     * Same input window as for locking; the typed reason becomes the remark of the unlock request.
     */
    private void showUnlockAccountHintDialog() {
        ChangeGamePasswordHintWindow changeGamePasswordHintDialog = new ChangeGamePasswordHintWindow(mActivity, "提示", "解除锁定以后，接单者将能进入游戏，请输入解除锁定的原因", "请输入原因");
        changeGamePasswordHintDialog.setListener(new ChangeGamePasswordHintWindow.ChangeGamePasswordHintDialogClick() {
            @Override
            public void onConfirm(String text) {
                doCancelLockGameAccount(text);
            }
        });
        new XPopup.Builder(mActivity)
                .asCustom(changeGamePasswordHintDialog)
                .show();
    }


    /**
     * 跳转到已发布订单页面（指派）
     *
     * @param trageUserNo       指派用户的userNo
     * @param trageUserNickName 指派用户的昵称
     */
    private void goPublishedOrderPage(String trageUserNo, String trageUserNickName) {
        // Unlike goPublishPage, no order bean is passed here, only the target user and publish
        // type 4.
        Intent intent = new Intent(mActivity, PublishedOrderActivity.class);
        intent.putExtra("trageUserNo", trageUserNo);
        intent.putExtra("trageUserNickName", trageUserNickName);
        intent.putExtra("publishType", 4);
        startActivity(intent);
    }

    /**
     * Central reload used by initData, the EventBus subscriber and most success callbacks. The
     * answer arrives in showGetOrderDetailsData or showGetOrderDetailsDataError. The call is
     * skipped when the presenter is null.
     */
    private void getOrderDetails() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            mPresenter.getOrderDetails(map);
        }
    }


    /**
     * Follows the taker under the concernUserNo key. isFollow and the button text change only when
     * showFollowData reports success.
     */
    private void doFollow() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("concernUserNo", orderDetailsBean.getReceiveUserNo());
            mPresenter.doFollow(map);
        }
    }

    /**
     * Mirror of doFollow with the same key. The view is updated in showUnfollowData.
     */
    private void doUnfollow() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("concernUserNo", orderDetailsBean.getReceiveUserNo());
            mPresenter.doUnfollow(map);
        }
    }

    /**
     * Every share path, from icons or panel buttons, passes through here before any dialog is
     * shown.
     */
    private void getShareContent() {
        generatePassWord();
    }


    /**
     * The XPopup animation and shadow setters are static, so they also apply to popups opened
     * later anywhere. Positions 1, 2 and 3 set the route and open the share dialog; any other
     * position does nothing.
     */
    private void showShareMenu() {
        //设置弹窗动画时长和背景阴影
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));
        ShareBottomPopupView shareBottomPopupView = new ShareBottomPopupView(mContext);
        shareBottomPopupView.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int position) {
                switch (position) {
                    case 1:
                        ToastUtils.TextToast("选择了：QQ");
                        shareType = 1;
                        showShareDialog();
                        break;
                    case 2:
                        ToastUtils.TextToast("选择了：微信");
                        shareType = 2;
                        showShareDialog();
                        break;
                    case 3:
                        ToastUtils.TextToast("选择了：链接");
                        shareType = 3;
                        showShareDialog();
                        break;
                }
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(shareBottomPopupView)
                .show();
    }

    /**
     * Displays the built share text. The OnConfirmListener runs doShare, which copies the text and
     * may launch an app. The OnCancelListener clears the clipboard.
     */
    private void showShareDialog() {
        new XPopup.Builder(mContext).
                asCustom(new CommonHintWindow(mContext, "分享口令复制成功", shareContent, "取消", "去粘贴",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ToastUtils.TextToast("去粘贴");
                                doShare();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.TextToast("取消");
                        ShareTextLinkUtils.clearClipboard(mActivity);
                    }
                }))
                .show();
    }


    /**
     * The text always goes to the clipboard first, so the launched app only needs a paste. Route 3
     * stops after copying, since only 1 and 2 launch anything.
     */
    private void doShare() {
        ShareTextLinkUtils.addSloganCode2Clipboard(mActivity, shareContent);
        if (shareType == 1) {
            doShareByQQ();
        } else if (shareType == 2) {
            doShareByWeiXin();
        }
    }


    /**
     * Checks that the package is installed and starts its launcher intent. Nothing is passed to
     * the app; the user pastes the copied text there.
     */
    private void doShareByWeiXin() {
        boolean isExist = APPUtil.checkApkExist(mActivity, "com.tencent.mm");
        if (isExist) {
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(mActivity, "请先安装微信应用");
        }
    }

    /**
     * Same pattern as the WeChat launch, but for the QQ package, with its own install hint when
     * the package is missing.
     */
    private void doShareByQQ() {
        boolean isExist = APPUtil.checkApkExist(mActivity, "com.tencent.mobileqq");
        if (isExist) {
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(mActivity, "请先安装QQ应用");
        }
    }

    /**
     * 通过ShareSDK的MobLink生成分享口令
     */
    private void generatePassWord() {
        // Builds the visible title from the platform name, title, amount and order number. For
        // example, platform "A" and title "B" give text starting "【 A】【 B,价格：", followed by
        // getDlAmount(), the order number and the fixed suffix.
        final String title = "【 " + orderDetailsBean.getSysName() + "】【 " + orderDetailsBean.getTitle() + ",价格：" + orderDetailsBean.getDlAmount() + "元,单号：" + orderDetailsBean.getOrderNo() + "】示例平台，等你接单！";
        // Formats the share-link string resource with the order's share URL. The result becomes
        // both the "end" parameter and the tail of shareContent.
        final String url = getString(R.string.order_share_link_url, orderDetailsBean.getShareUrl());
        // A raw map carries the MobLink parameters: a fixed type 1, title, link, order number,
        // current user's number, publisher, taker and status. The map is nested under the "params"
        // key that mobLinkGetMobID receives.
        HashMap hashMap = new HashMap();
        hashMap.put("type", 1);
        hashMap.put("title", title);
        hashMap.put("end", url);
        hashMap.put("infoId", orderDetailsBean.getOrderNo());
        hashMap.put("shareNo", UserUtil.getLocalUser().getUserNo());
        hashMap.put("publishNo", orderDetailsBean.getIssueUserNo());
        hashMap.put("takeNo", orderDetailsBean.getReceiveUserNo());
        hashMap.put("orderStatus", orderDetailsBean.getOrderStatus());
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("params", hashMap);
        // The result arrives asynchronously, so shareType and shareContent are read at callback
        // time and reflect the latest share click.
        ShareSDK.mobLinkGetMobID(params, new MoblinkActionListener() {
            @Override
            public void onResult(Object o) {
                // A null result ends silently, with no dialog and no toast.
                if (o != null) {
                    final String extra = "复制本条消息";
                    // The prefix is a non-empty constant, so the first branch is always taken. For
                    // example, an ID X1 gives "复制本条消息#X1#", and shareContent becomes title + that
                    // + url.
                    String content = !TextUtils.isEmpty(extra) ? extra + "#" + o + "#" : "#" + o + "#";
                    shareContent = title + content + url;
                    // Panel share buttons (type 4) still need a route, so they get the chooser;
                    // the icon routes go straight to the dialog.
                    if (shareType == 4) {
                        showShareMenu();
                    } else {
                        showShareDialog();
                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Any MobLink failure only toasts; shareContent keeps whatever an earlier share
                // built.
                ToastUtils.TextToast("分享失败，请稍后重试");
            }
        });
    }


    /**
     * The comment page receives the group, taker, publisher and order numbers from the loaded
     * bean. The publisher key is spelled "publisNo", and the receiver must read that exact key.
     */
    private void goLeaveMessagePage() {
        Intent intent = new Intent(mActivity, LeaveCommentsActivity.class);
        intent.putExtra("groupId", orderDetailsBean.getGroupId());
        intent.putExtra("takeNo", orderDetailsBean.getReceiveUserNo());
        intent.putExtra("publisNo", orderDetailsBean.getIssueUserNo());
        intent.putExtra("orderNo", orderDetailsBean.getOrderNo());
        startActivity(intent);
    }

    /**
     * Deletes by order number. On success, showDeleteOrderData closes the details activity rather
     * than reloading.
     */
    private void doDeleteOrder() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                mPresenter.doDeleteOrder(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }

    }

    /**
     * Passes the order amount and both deposits so the cancel page can show them. No result is
     * read back here.
     */
    private void showApplyOrderCancelHintDialog() {
        Intent intent = new Intent(mActivity, PublisherApplyOrderCancelActivity.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderAmount",orderDetailsBean.getDlAmount());
        intent.putExtra("orderEfficiencyAssureAmount",orderDetailsBean.getEfficiencyAssureAmount());
        intent.putExtra("orderSafeAssureAmount",orderDetailsBean.getSafeAssureAmount());
        startActivity(intent);
    }

    private void doApplyOrderCancel(String reason) {

    }

    /**
     * Shows the arbitration rules text. As with the blacklist dialog, the request is sent from the
     * OnCancelListener and the confirm listener is empty.
     */
    private void showApplyOrderArbitrationHintDialog() {
        new XPopup.Builder(mContext).
                asCustom(new CommonHintWindow(mContext, "提示", "1、订单在进入“申请撤销中”状态一小时后方可申请客服介入；\n 2、建议您与对方通过友好协商的方式解决纠纷，和谐共赢；" +
                        " \n 3、通常订单会在您申请客服介入后的3个工作日内处理完毕，请通过“留言信息”查看处理结果。", "客服介入", "我知道了",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        doApplyOrderArbitration();

                    }
                }))
                .show();
    }

    /**
     * The typed text is compared with the locally stored pay password using equals. A mismatch
     * only toasts and sends nothing; a match sends the acceptance request.
     */
    private void showInputPayPasswordHintDialog() {
        PublisherConfirmOrderHintWindow publisherConfirmOrderHintWindow = new PublisherConfirmOrderHintWindow(mContext, "提示", "");
        publisherConfirmOrderHintWindow.setListener(new PublisherConfirmOrderHintWindow.PublisherConfirmOrderHintDialogClick() {
            @Override
            public void onConfirm(String text) {
                if (UserUtil.getLocalUser().getPayPassword().equals(text)) {
                    doAcceptOrderComplete();
                } else {
                    ToastUtils.TextToast("支付密码错误");
                }
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(publisherConfirmOrderHintWindow)
                .show();
    }


    /**
     * Sends only the order number. On success, user info listeners are notified and the page
     * reloads.
     */
    private void doCancelOrder() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                mPresenter.doOrderCancel(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }

    }

    /**
     * Marks the order as accepted. showAcceptOrderCompleteData then posts updataUserInfo and
     * reloads.
     */
    private void doAcceptOrderComplete() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                mPresenter.doAcceptOrderComplete(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }


    /**
     * Requests customer-service arbitration. Success only toasts and reloads the details.
     */
    private void doApplyOrderArbitration() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                mPresenter.doApplyOrderArbitration(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Withdraws a pending arbitration request. Success toasts and reloads, which may switch the
     * status 6 panel.
     */
    private void doCancelApplyOrderArbitration() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                mPresenter.doCancelApplyOrderArbitration(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * The reason from the lock dialog travels under the remark key next to the order number.
     */
    private void doLockGameAccount(String text) {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("remark", text);
                mPresenter.doLockGameAccount(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Unlock request with the same orderNo and remark keys as the lock request.
     */
    private void doCancelLockGameAccount(String text) {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("remark", text);
                mPresenter.doCancelLockGameAccount(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Withdraws a cancellation request; the reload afterwards moves the page to the status the
     * server reports.
     */
    private void doCancelCancellationOrder() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                mPresenter.doCancelCancellationOrder(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * The added time and money go as the strings the dialog returned, under the timeLimit and
     * dlAmount keys.
     */
    private void doAddOrderTimeOrMoney() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("timeLimit", timeLimit);
                map.put("dlAmount", addMoney);
                mPresenter.doAddOrderTimeOrMoney(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Sends the password text the user entered under the gamePassword key. After success, the
     * reload shows the new value in the account block.
     */
    private void doChangeOrderGamePassword() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                map.put("gamePassword", newGamePassword);
                mPresenter.doChangeOrderGamePassword(map);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }


    /**
     * Fills every field from orderDetailsBean, then sets header visibility by status and finally
     * picks the bottom panel. It assumes the bean is non-null, which showGetOrderDetailsData
     * ensures before calling it.
     */
    private void showData() {
        String titleHint = "";
        int titleColor = 2;
        // Channel 3 always gets the private label with colour 2. Otherwise order type 1 gets the
        // public label with colour 1, and every other type gets the companion label with colour 2.
        if (orderDetailsBean.getOrderChannel() == 3) {
            titleHint = " 私有 ";
            titleColor = 2;
        } else {
            if (orderDetailsBean.getOrderType() == 1) {
                titleHint = " 公共 ";
                titleColor = 1;
            } else {
                titleHint = " 陪玩 ";
                titleColor = 2;
            }
        }
        // For example, order type 1 on channel 1 with title "X" gives " 公共   X". addBgForStart
        // receives the whole string and the colour code 1.
        String title = titleHint + "  " + orderDetailsBean.getTitle();
        tvOrderDetailsTitle.setText(StringFormatUtils.addBgForStart(mContext, title, titleColor));
        tvOrderDetailsGameName.setText(orderDetailsBean.getGameName());
        tvOrderDetailsGamePlatform.setText(orderDetailsBean.getSysName());
        tvOrderDetailsGameArea.setText(orderDetailsBean.getDistrictName());
        // The three money fields go through getDoubleFormatMoney; the time limit is shown as a
        // plain number.
        tvOrderDetailsOrderAmount.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getDlAmount()));
        tvOrderDetailsTimeLimit.setText(String.valueOf(orderDetailsBean.getTimeLimit()));
        tvOrderDetailsSecurityDeposit.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getSafeAssureAmount()));
        tvOrderDetailsEfficiencyDeposit.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getEfficiencyAssureAmount()));
        tvMyPublishOrderDetailsOrderGameAccount.setText(orderDetailsBean.getGameAccount());
        tvMyPublishOrderDetailsOrderGamePassword.setText(orderDetailsBean.getGamePassword());
        tvMyPublishOrderDetailsOrderVerificationPhone.setText(orderDetailsBean.getContact());
        tvGameRole.setText(orderDetailsBean.getGameRole());
        llOrderDescription.setVisibility(View.VISIBLE);
        tvOrderDetailsOrderDescription.setText(orderDetailsBean.getGameNote());
        tvOrderDetailsOrderRequirements.setText(orderDetailsBean.getRequires());
        tvOrderDetailsOrderNumber.setText(orderDetailsBean.getOrderNo());
        // All three timestamps use the same pattern. Whether their rows show is decided by the
        // status branches below.
        tvOrderDetailsReleaseTime.setText(TimeDateUtil.long2String(orderDetailsBean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        tvMyPublishOrderDetailsTakeTime.setText(TimeDateUtil.long2String(orderDetailsBean.getReceiveTime(),"yyyy-MM-dd HH:mm:ss"));
        tvMyPublishOrderDetailsCompleteTime.setText(TimeDateUtil.long2String(orderDetailsBean.getCompleteTime(),"yyyy-MM-dd HH:mm:ss"));
        tvMyPublishOrderDetailsOrderTaker.setText(orderDetailsBean.getReceiveNickName());
        // Counters are built by string joining. For example, a settlement rate of 80 shows
        // "结算率：80%".
        tvMyPublishOrderDetailsOrderTakeCount.setText("接手订单：" + orderDetailsBean.getReceiveOrderTotal() + "单");
        tvMyPublishOrderDetailsOrderNegotiateCancle.setText("结算订单：" + orderDetailsBean.getSettlementOrderTotal() + "单");
        tvMyPublishOrderDetailsOrderInterventionCancle.setText("结算率：" + orderDetailsBean.getSettlementRate() + "%");

        //关注按钮显示
        if (orderDetailsBean.getConcernFlag() == 2) {
            isFollow = true;
            tvFollow.setText("取消关注");
            tvFollow.setTextColor(getResources().getColor(R.color.dimgray));
        } else if (orderDetailsBean.getConcernFlag() == 3) {
            isFollow = false;
            tvFollow.setVisibility(View.GONE);
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        } else {
            isFollow = false;
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        }
        //黑名单按钮显示
        if (orderDetailsBean.getBlackFlag() == 3||orderDetailsBean.getBlackFlag() == 4) {
            tvBlackList.setText("已加入黑名单");
            tvBlackList.setTextColor(getResources().getColor(R.color.dimgray));
            isBlack=true;
            tvFollow.setVisibility(View.GONE);
        } else {
            tvBlackList.setText("加入黑名单");
            tvBlackList.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            isBlack=false;
            tvFollow.setVisibility(orderDetailsBean.getConcernFlag() == 3 ? View.GONE : View.VISIBLE);
        }


        // Each status branch sets the label and some header rows. Rows a branch does not set keep
        // their previous visibility. A status outside 1 to 11 changes neither the label nor any
        // row.
        if (orderDetailsBean.getOrderStatus() == 1) {
            tvOrderDetailsStatus.setText("已下架");
            tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.GONE);
            llTakeTime.setVisibility(View.GONE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 2) {
            tvOrderDetailsStatus.setText("未接手");
            tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            tvAddTimeMoney.setVisibility(View.VISIBLE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.GONE);
            tvRemainingTime.setText("");
            llTakeTime.setVisibility(View.GONE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 3) {
            tvOrderDetailsStatus.setText("代练中");
            tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            tvAddTimeMoney.setVisibility(View.VISIBLE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.VISIBLE);
            // Remaining time is shown as a number plus an hours suffix; for example, 5 becomes
            // "5小时".
            tvRemainingTime.setText(orderDetailsBean.getRemainTime()+"小时");
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 4) {
            tvOrderDetailsStatus.setText("验收中");
            // The arbitration or charge result appears only when it is non-empty according to
            // CommonUtil.isEmpty; otherwise the row is hidden so no stale text stays visible.
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime()+"小时");
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 5) {
            tvOrderDetailsStatus.setText("已验收");
            tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.GONE);
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.VISIBLE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 6) {
            tvOrderDetailsStatus.setText("仲裁中");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime()+"小时");
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 7) {
            tvOrderDetailsStatus.setText("仲裁完成");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.GONE);
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.VISIBLE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 8) {
            // This branch, like status 10, does not touch the account-details block.
            tvOrderDetailsStatus.setText("申请撤销中");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime()+"小时");
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 9) {
            tvOrderDetailsStatus.setText("已取消");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.GONE);
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.VISIBLE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 10) {
            tvOrderDetailsStatus.setText("订单异常");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime()+"小时");
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 11) {
            tvOrderDetailsStatus.setText("已锁定");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())){
                tvMyPublishOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            }else {
                tvMyPublishOrderDetailsChargeDetails.setVisibility(View.GONE);
            }
            tvAddTimeMoney.setVisibility(View.GONE);
            llMyPublishOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime()+"小时");
            llTakeTime.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
            llTakerInfo.setVisibility(View.VISIBLE);
        }
        //底部选项显示
        showBottomMenuByStatus();
    }


    /**
     * Every branch assigns all twelve panels, so exactly one is visible for statuses 1 to 11 and
     * none for any other value. Statuses 1 and 2 share one panel, 3 and 10 share another, and 5, 7
     * and 9 share a third.
     */
    private void showBottomMenuByStatus() {
        if (orderDetailsBean.getOrderStatus() == 1) {
            llOrderStatusNoTake.setVisibility(View.VISIBLE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 2) {
            llOrderStatusNoTake.setVisibility(View.VISIBLE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 3) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.VISIBLE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 4) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.VISIBLE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 5) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.VISIBLE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 6) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            // Status 6 picks one of four panels. Canceller 1 and arbiter 1 give panel 10,
            // canceller 1 with any other arbiter gives 11, another canceller with arbiter 1 gives
            // 8, and otherwise 9.
            if (orderDetailsBean.getApplyCanceller() == 1) {
                if (orderDetailsBean.getApplyArbiter() == 1) {
                    llOrderStatusInArbitration8.setVisibility(View.GONE);
                    llOrderStatusInArbitration9.setVisibility(View.GONE);
                    llOrderStatusInArbitration10.setVisibility(View.VISIBLE);
                    llOrderStatusInArbitration11.setVisibility(View.GONE);
                } else {
                    llOrderStatusInArbitration8.setVisibility(View.GONE);
                    llOrderStatusInArbitration9.setVisibility(View.GONE);
                    llOrderStatusInArbitration10.setVisibility(View.GONE);
                    llOrderStatusInArbitration11.setVisibility(View.VISIBLE);
                }
            } else {
                if (orderDetailsBean.getApplyArbiter() == 1) {
                    llOrderStatusInArbitration8.setVisibility(View.VISIBLE);
                    llOrderStatusInArbitration9.setVisibility(View.GONE);
                    llOrderStatusInArbitration10.setVisibility(View.GONE);
                    llOrderStatusInArbitration11.setVisibility(View.GONE);
                } else {
                    llOrderStatusInArbitration8.setVisibility(View.GONE);
                    llOrderStatusInArbitration9.setVisibility(View.VISIBLE);
                    llOrderStatusInArbitration10.setVisibility(View.GONE);
                    llOrderStatusInArbitration11.setVisibility(View.GONE);
                }
            }

            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 7) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.VISIBLE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 8) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            // Status 8: canceller 1 shows the panel with cancel-cancellation, and any other value
            // shows the one with agree-to-cancel.
            if (orderDetailsBean.getApplyCanceller() == 1) {
                llOrderStatusApplyCancellation.setVisibility(View.VISIBLE);
                llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            } else {
                llOrderStatusApplyCancellation.setVisibility(View.GONE);
                llOrderStatusApplyCancellation1.setVisibility(View.VISIBLE);
            }
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 9) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.VISIBLE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 10) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.VISIBLE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 11) {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            // Status 11 tests getApplyCanceller() against 2, not 1 as statuses 6 and 8 do. A value
            // of 2 gives the panel with agree-to-cancel; anything else gives the one with
            // apply-for-cancel.
            if (orderDetailsBean.getApplyCanceller() == 2) {
                llOrderStatusAccountLocked12.setVisibility(View.VISIBLE);
                llOrderStatusAccountLocked.setVisibility(View.GONE);
            } else {
                llOrderStatusAccountLocked12.setVisibility(View.GONE);
                llOrderStatusAccountLocked.setVisibility(View.VISIBLE);
            }
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
        } else {
            llOrderStatusNoTake.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusApplyCancellation.setVisibility(View.GONE);
            llOrderStatusApplyCancellation1.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusInArbitration8.setVisibility(View.GONE);
            llOrderStatusInArbitration9.setVisibility(View.GONE);
            llOrderStatusInArbitration10.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusAccountLocked12.setVisibility(View.GONE);
        }
    }


    /**
     * A null order is ignored, leaving the page as it was. Otherwise the static field and the
     * instance copy are both set before showData, so onResume can restore this page's order.
     */
    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean bean) {
        if (bean.getOrder() != null) {
            orderDetailsBean = bean.getOrder();
            loadedOrderDetailsBean = orderDetailsBean;
            showData();
        }
    }

    /**
     * Like every *DataError callback below, it only toasts the message and leaves the flags and
     * views unchanged.
     */
    @Override
    public void showGetOrderDetailsDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }


    /**
     * Updates the follow button and flag in place, without a reload, so the label changes only
     * after the server confirms.
     */
    @Override
    public void showFollowData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "关注成功");
        tvFollow.setText("取消关注");
        tvFollow.setTextColor(getResources().getColor(R.color.dimgray));
        isFollow = true;
    }

    @Override
    public void showFollowDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Restores the follow label and colour and clears the flag, again without reloading the
     * details.
     */
    @Override
    public void showUnfollowData(BaseBean baseBean) {
        tvFollow.setText("关注");
        tvFollow.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        isFollow = false;
        ToastUtils.TextToast(mActivity, "取消关注成功");
    }

    @Override
    public void showUnfollowDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Toasts and reloads so the status and panel reflect the new cancellation state.
     */
    @Override
    public void showApplyOrderCancelData(BaseBean bean) {
        ToastUtils.TextToast(mActivity, "申请成功！");
        getOrderDetails();
    }

    @Override
    public void showApplyOrderCancelDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * The cancellation may change balances, so user-info listeners are notified before the page
     * reloads.
     */
    @Override
    public void showOrderCancelData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "订单取消成功！");
        sendUpdataUserInfoEvent();
        getOrderDetails();
    }

    @Override
    public void showOrderCancelDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Acceptance may change balances, so it posts updataUserInfo, then reloads to show the
     * accepted state.
     */
    @Override
    public void showAcceptOrderCompleteData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "订单验收成功！");
        sendUpdataUserInfoEvent();
        getOrderDetails();

    }

    @Override
    public void showAcceptOrderCompleteDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Toasts and reloads; the new status usually changes which bottom panel is shown.
     */
    @Override
    public void showApplyOrderArbitrationData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "申请客服介入成功！");
        getOrderDetails();
    }

    @Override
    public void showApplyOrderArbitrationDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    @Override
    public void showCancelCancellationOrderData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消撤销成功！");
        getOrderDetails();
    }

    @Override
    public void showCancelCancellationOrderDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }


    /**
     * The order no longer exists, so instead of reloading it notifies the order-list and user-info
     * listeners, then closes every MyPublishOrderDetailsActivity through AppManager.
     */
    @Override
    public void showDeleteOrderData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "订单删除成功！");
        sendUpdataOrderListEvent();
        sendUpdataUserInfoEvent();
        AppManager.getAppManager().finishActivity(MyPublishOrderDetailsActivity.class);
    }

    @Override
    public void showDeleteOrderDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Withdrawn arbitration: toast and reload.
     */
    @Override
    public void showCancelApplyOrderArbitrationData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消客服介入成功！");
        getOrderDetails();
    }

    @Override
    public void showCancelApplyOrderArbitrationDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Lock success: toast and reload; a status 11 order then shows one of the two locked panels.
     */
    @Override
    public void showLockGameAccountData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "账号锁定成功！");
        getOrderDetails();
    }

    @Override
    public void showLockGameAccountDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Unlock success also reloads, since the status and panel may change.
     */
    @Override
    public void showCancelLockGameAccountData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "解除锁定成功！");
        getOrderDetails();
    }

    @Override
    public void showCancelLockGameAccountDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Adding money may change the user's balance, so user info is refreshed along with the
     * details.
     */
    @Override
    public void showAddOrderTimeOrMoneyData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "加时加款成功！");
        sendUpdataUserInfoEvent();
        getOrderDetails();

    }

    @Override
    public void showAddOrderTimeOrMoneyDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Reloading shows the new game password in the account block.
     */
    @Override
    public void showChangeOrderGamePasswordData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "游戏密码修改成功！");
        getOrderDetails();
    }

    @Override
    public void showChangeOrderGamePasswordDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Updates the blacklist button in place and hides follow, matching what showData does for
     * blacklist flags 3 and 4.
     */
    @Override
    public void showAddBlacklistData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "加入黑名单成功");
        tvBlackList.setText("已加入黑名单");
        tvBlackList.setTextColor(getResources().getColor(R.color.dimgray));
        isBlack = true;
        tvFollow.setVisibility(View.GONE);
    }

    @Override
    public void showAddBlackListDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Restores the blacklist label and shows the follow button directly, without checking
     * getConcernFlag() again.
     */
    @Override
    public void showCancelBlacklistData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消黑名单成功");
        tvBlackList.setText("加入黑名单");
        tvBlackList.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        isBlack = false;
        tvFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCancelBlackListDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }


    /**
     * Generic presenter error: the message is toasted and the code argument is not used.
     */
    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(mActivity, msg);
    }

    /**
     * Both loading hooks ignore their message and use the base class's own progress dialog.
     */
    @Override
    public void showLoading(String message) {
        showDialog();
    }

    @Override
    public void closeLoading(String message) {
        dismisDialog();
    }


    /**
     * Posts the order-list update message; only the delete callback sends it.
     */
    private void sendUpdataOrderListEvent() {
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataOrderList);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Posts the user-info update message after cancel, accept, add-money and delete succeed.
     */
    private void sendUpdataUserInfoEvent() {
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserInfo);
        EventBus.getDefault().post(messageEvent);
    }


}
