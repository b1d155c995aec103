/*
 * Shows one order to the user who has taken it or may take it, and runs every action that user can
 * perform on it. initData reads orderNo from the arguments and asks the presenter for details.
 * showGetOrderDetailsData stores the order in the static orderDetailsBean, showData fills the
 * header from it, and showBottomMenuByStatus picks one action bar by order status. Clicks go
 * through onClick to small builders that each send a one-key map to the presenter, and most
 * success callbacks fetch the details again so the layout follows the new status. An
 * updataOrderDetails EventBus message triggers the same refetch, and click handlers, dialogs and
 * sharing all read the shared bean.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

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
import com.belleren.gamegeneration.mvp.impl.model.MyTakeOrderDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyTakeOrderDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyTakeOrderDetailsView;
import com.belleren.gamegeneration.ui.activity.LeaveCommentsActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.SetPaymentPasswordActivity;
import com.belleren.gamegeneration.ui.activity.SubmitOrderExceptionActivity;
import com.belleren.gamegeneration.ui.activity.TakeOrderSearchActivity;
import com.belleren.gamegeneration.ui.activity.TakerApplyOrderCancelActivity;
import com.belleren.gamegeneration.utils.DrawLongPictureUtil;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.ShareBottomPopupView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接手订单详情 页面
 */
public class MyTakeOrderDetailsFragment extends BaseFragment<MyTakeOrderDetailsPresenterImpl, MyTakeOrderDetailsModelImpl> implements IMyTakeOrderDetailsView, View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this fragment and stays set after the fragment
     * is destroyed. Each details response overwrites it, and a resumed page puts its own order
     * back. It is null until the first response arrives. Most click handlers read it without a
     * check, so they assume the details have loaded.
     */
    public static OrderDetailsBean orderDetailsBean;
    /** The order this page loaded, put back into orderDetailsBean when the page resumes. */
    private OrderDetailsBean loadedOrderDetailsBean;
    /**
     * Decides whether a blacklist tap removes the publisher or asks to add them. showData sets it
     * from blackFlag and the two blacklist success callbacks flip it, so it changes only after the
     * server answers.
     */
    private boolean isBlack = false;
    /**
     * Decides whether a tap on the follow button follows or unfollows. showData sets it from
     * concernFlag and only the follow success callbacks change it, so a failed request leaves it
     * as it was and the next tap repeats the same request.
     */
    private boolean isFollow = false;
    /**
     * Collect state of the order. showData sets it only for status 2 and otherwise the collect
     * callbacks set it, so in other statuses it keeps its default false or its last value.
     */
    private boolean isCollect;
    private TextView tvOrderDetailsStatus;
    private TextView tvMyTakeOrderDetailsChargeDetails;
    private LinearLayout llMyTakeOrderDetailsScreenshot;
    private TextView tvOrderDetailsTitle;
    private TextView tvOrderDetailsGameName;
    private TextView tvOrderDetailsGamePlatform;
    private TextView tvOrderDetailsGameArea;
    private TextView tvOrderDetailsOrderAmount;
    private TextView tvOrderDetailsTimeLimit;
    private TextView tvOrderDetailsSecurityDeposit;
    private TextView tvOrderDetailsEfficiencyDeposit;
    private LinearLayout llMyTakeOrderDetailsAccountDetails;
    private TextView tvMyTakeOrderDetailsShowAccountPassword;
    private TextView tvMyTakeOrderDetailsGameAccount;
    private TextView tvMyTakeOrderDetailsGamePassword;
    private TextView tvVerifyPhone;
    private TextView tvGameRole;
    private LinearLayout llRemainingTime;
    private TextView tvRemainingTime;
    private LinearLayout llOrderDescription;
    private TextView tvOrderDetailsOrderDescription;
    private TextView tvOrderDetailsOrderRequirements;
    private TextView tvOrderDetailsOrderNumber;
    private TextView tvMyTakeOrderDetailsCopy;
    private TextView tvOrderDetailsReleaseTime;
    private TextView tvMyTakeOrderDetailsTakeTime;
    private LinearLayout llCompleteTime;
    private TextView tvMyTakeOrderDetailsCompleteTime;
    private TextView tvOrderDetailsOrderPublisher;
    private TextView tvAddBlacklist;
    private TextView tvFollow;
    private TextView tvOrderDetailsOrderPublisherCount;
    private TextView tvOrderDetailsOrderPublisherRatio;
    private TextView tvOrderDetailsOrderPublisherSettlementTime;
    private LinearLayout llGoPublish;
    private TextView tvGoPublish;
    private LinearLayout llLeaveMessage;
    private TextView tvMyTakeOrderDetailsLeaveMessage;
    private LinearLayout llFindSimilar;
    private TextView tvMyTakeOrderDetailsFindSimilar;
    private ImageView ivMyTakeOrderDetailsShareWeixin;
    private ImageView ivMyTakeOrderDetailsShareQq;
    private ImageView ivMyTakeOrderDetailsShareCopy;
    private ImageView ivMyTakeOrderDetailsShareImg;
    /**
     * Each llOrderStatus bar is a bottom action row. showBottomMenuByStatus sets the visibility of
     * all thirteen rows on every call, so at most one is visible at a time.
     */
    private LinearLayout llOrderStatusAccountLocked15;
    private TextView tvMyTakeOrderDetailsMessage15;
    private TextView tvMyTakeOrderDetailsGoSearch15;
    private TextView tvMyTakeOrderDetailsCancelCancellation15;
    private LinearLayout llOrderStatusInArbitration14;
    private TextView tvMyTakeOrderDetailsMessage14;
    private TextView tvMyTakeOrderDetailsGoSearch14;
    private TextView tvMyTakeOrderDetailsSubmitException14;
    private TextView tvMyTakeOrderDetailsAgreeCancellation14;
    private TextView tvMyTakeOrderDetailsCancleArbitration14;
    private LinearLayout llOrderStatusInArbitration13;
    private TextView tvMyTakeOrderDetailsMessage13;
    private TextView tvMyTakeOrderDetailsGoSearch13;
    private TextView tvMyTakeOrderDetailsSubmitException13;
    private TextView tvMyTakeOrderDetailsAgreeCancellation13;
    private LinearLayout llOrderStatusInArbitration12;
    private TextView tvMyTakeOrderDetailsMessage12;
    private TextView tvMyTakeOrderDetailsGoSearch12;
    private TextView tvMyTakeOrderDetailsSubmitException12;
    private TextView tvMyTakeOrderDetailsCancelCancellation12;
    private LinearLayout llOrderStatusInArbitration11;
    private TextView tvMyTakeOrderDetailsMessage11;
    private TextView tvMyTakeOrderDetailsGoSearch11;
    private TextView tvMyTakeOrderDetailsSubmitException11;
    private TextView tvMyTakeOrderDetailsCancelCancellation11;
    private TextView tvMyTakeOrderDetailsCancleArbitration11;
    private LinearLayout llOrderStatusSettled;
    private TextView tvMyTakeOrderDetailsMessage;
    private TextView tvMyTakeOrderDetailsGoSearch;
    private TextView tvMyTakeOrderDetailsDoShare;
    private LinearLayout llOrderStatusAccountLocked;
    private TextView tvMyTakeOrderDetailsMessage8;
    private TextView tvMyTakeOrderDetailsGoSearch8;
    private TextView tvMyTakeOrderDetailsApplyCancellation8;
    private LinearLayout llOrderStatusApplyCancellation7;
    private TextView tvMyTakeOrderDetailsMessage7;
    private TextView tvMyTakeOrderDetailsGoSearch7;
    private TextView tvMyTakeOrderDetailsApplyCustomerService7;
    private TextView tvMyTakeOrderDetailsAgreeCancellation7;
    private LinearLayout llOrderStatusWaitingAcceptance6;
    private TextView tvMyTakeOrderDetailsMessage6;
    private TextView tvMyTakeOrderDetailsGoSearch6;
    private TextView tvMyTakeOrderDetailsCancelAcceptanceApply6;
    private TextView tvMyTakeOrderDetailsApplyCancellation6;
    private LinearLayout llOrderStatusApplyCancellation5;
    private TextView tvMyTakeOrderDetailsMessage5;
    private TextView tvMyTakeOrderDetailsGoSearch5;
    private TextView tvMyTakeOrderDetailsApplyCustomerService5;
    private TextView tvMyTakeOrderDetailsCancelCancellation5;
    private LinearLayout llOrderStatusException;
    private TextView tvMyTakeOrderDetailsMessage3;
    private TextView tvMyTakeOrderDetailsGoSearch3;
    private TextView tvMyTakeOrderDetailsApplyCancellation3;
    private TextView tvMyTakeOrderDetailsCancelException3;
    private LinearLayout llOrderStatusTraining;
    private TextView tvMyTakeOrderDetailsMessage2;
    private TextView tvMyTakeOrderDetailsGoSearch2;
    private TextView tvMyTakeOrderDetailsSubmitException2;
    private TextView tvMyTakeOrderDetailsApplyCancellation2;
    private TextView tvMyTakeOrderDetailsApplyAcceptance2;
    private LinearLayout llOrderStatusNoTake;
    private TextView tvMyTakeOrderDetailsGoSearch1;
    private TextView tvMyTakeOrderDetailsDoShare1;
    private TextView tvMyTakeOrderDetailsTakeOrder1;
    private ImageView ivMyTakeOrderDetailsDoCollect1;
    /**
     * Picks the share route. 1 and 2 copy the text and then launch an app by package name, 3 only
     * copies, and 4 first opens the share menu. onClick sets it before getShareContent, the
     * asynchronous MobID callback reads it later, and the menu can reset it to 1, 2 or 3.
     */
    private int shareType;
    /**
     * Full share text: title, then the copy prompt wrapping the MobID, then the link line. It
     * stays null until the first MobID result, and the menu and dialog show whatever was last
     * built.
     */
    private String shareContent;
    /**
     * Read once from the fragment arguments. The details fetch, taking the order and the status
     * actions send this value. Collect, uncollect, messaging and sharing use the number inside the
     * loaded bean instead.
     */
    private String orderNo;
    /**
     * Replaced on each doShareImage call. The field holds the drawer and its listener while the
     * long picture is built.
     */
    private DrawLongPictureUtil drawLongPictureUtil;
    /**
     * Re-masks the game account after its countdown ends. onDestroy cancels it so its ticks stop
     * writing to the views of a page that no longer exists.
     */
    private CountDownTimer timer;
    private SmartRefreshLayout refreshLayout;
    /**
     * Wall-clock time taken once in initData, before any details arrive. Later refetches do not
     * update it.
     */
    private long currentTime;

    /**
     * Lets other pages ask this one to reload. A MessageEvent delivered on the main thread whose
     * message equals updataOrderDetails refetches the details for the same orderNo, and other
     * messages are ignored. Delivery works only between the register call in initView and the
     * unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataOrderDetails(MessageEvent messageEvent) {
        String msg = messageEvent.getMessage();
        if (msg.equals(CommonConstants.updataOrderDetails)) {
            getOrderDetails();
        }
    }


    /**
     * Every findViewById in initView expects its id in this layout. A missing id leaves a null
     * field, and the matching setOnClickListener in initEvent then throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_take_order_details;
    }

    /**
     * Registers with EventBus first, then binds each view to its field. initEvent attaches
     * listeners to these fields, so it depends on this method having run first.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with the guarded unregister in onDestroy. Registering the same object twice makes
        // EventBus throw, so this must run once per instance.
        EventBus.getDefault().register(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are turned off, so the layout only gives the overscroll
        // bounce and drag below. Reloading happens through getOrderDetails, never through a
        // gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）

        // This container is also the view that doShareImage draws into a long picture.
        llMyTakeOrderDetailsScreenshot = view.findViewById(R.id.ll_my_take_order_details_screenshot);
        tvOrderDetailsStatus = view.findViewById(R.id.tv_my_take_order_details_status);
        tvMyTakeOrderDetailsChargeDetails = view.findViewById(R.id.tv_my_take_order_details_charge_details);
        tvOrderDetailsTitle = view.findViewById(R.id.tv_my_take_order_details_title);
        tvOrderDetailsGameName = view.findViewById(R.id.tv_my_take_order_details_game_name);
        tvOrderDetailsGamePlatform = view.findViewById(R.id.tv_my_take_order_details_game_platform);
        tvOrderDetailsGameArea = view.findViewById(R.id.tv_my_take_order_details_game_area);
        tvOrderDetailsOrderAmount = view.findViewById(R.id.tv_my_take_order_details_order_amount);
        tvOrderDetailsTimeLimit = view.findViewById(R.id.tv_my_take_order_details_time_limit);
        tvOrderDetailsSecurityDeposit = view.findViewById(R.id.tv_my_take_order_details_security_deposit);
        tvOrderDetailsEfficiencyDeposit = view.findViewById(R.id.tv_my_take_order_details_efficiency_deposit);
        llMyTakeOrderDetailsAccountDetails = view.findViewById(R.id.ll_my_take_order_details_account_details);
        tvMyTakeOrderDetailsShowAccountPassword = view.findViewById(R.id.tv_my_take_order_details_show_account_password);
        tvMyTakeOrderDetailsGameAccount = view.findViewById(R.id.tv_my_take_order_details_game_account);
        tvMyTakeOrderDetailsGamePassword = view.findViewById(R.id.tv_my_take_order_details_game_password);
        tvVerifyPhone = view.findViewById(R.id.tv_my_take_order_details_verify_phone);
        tvGameRole = view.findViewById(R.id.tv_my_take_order_details_game_role);
        llRemainingTime = view.findViewById(R.id.ll_my_take_order_details_remaining_time);
        tvRemainingTime = view.findViewById(R.id.tv_my_take_order_details_remaining_time);
        llOrderDescription = view.findViewById(R.id.ll_my_take_order_details_order_explanation);
        tvOrderDetailsOrderDescription = view.findViewById(R.id.tv_my_take_order_details_order_explanation);
        tvOrderDetailsOrderRequirements = view.findViewById(R.id.tv_my_take_order_details_order_requirements);
        tvOrderDetailsOrderNumber = view.findViewById(R.id.tv_my_take_order_details_order_number);
        tvMyTakeOrderDetailsCopy = view.findViewById(R.id.tv_my_take_order_details_copy);
        tvOrderDetailsReleaseTime = view.findViewById(R.id.tv_my_take_order_details_release_time);
        tvMyTakeOrderDetailsTakeTime = view.findViewById(R.id.tv_my_take_order_details_take_time);
        llCompleteTime = view.findViewById(R.id.ll_my_take_order_details_complete_time);
        tvMyTakeOrderDetailsCompleteTime = view.findViewById(R.id.tv_my_take_order_details_complete_time);
        tvOrderDetailsOrderPublisher = view.findViewById(R.id.tv_my_take_order_details_order_publisher);
        tvAddBlacklist = view.findViewById(R.id.tv_my_take_order_details_add_blacklist);
        tvFollow = view.findViewById(R.id.tv_my_take_order_details_follow);
        tvOrderDetailsOrderPublisherCount = view.findViewById(R.id.tv_my_take_order_details_order_publisher_count);
        tvOrderDetailsOrderPublisherRatio = view.findViewById(R.id.tv_my_take_order_details_order_publisher_ratio);
        tvOrderDetailsOrderPublisherSettlementTime = view.findViewById(R.id.tv_my_take_order_details_order_publisher_settlement_time);
        llGoPublish = view.findViewById(R.id.ll_my_take_order_details_go_publish);
        tvGoPublish = view.findViewById(R.id.tv_my_take_order_details_go_publish);
        llLeaveMessage = view.findViewById(R.id.ll_my_take_order_details_leave_message);
        tvMyTakeOrderDetailsLeaveMessage = view.findViewById(R.id.tv_my_take_order_details_leave_message);
        llFindSimilar = view.findViewById(R.id.ll_my_take_order_details_find_similar);
        tvMyTakeOrderDetailsFindSimilar = view.findViewById(R.id.tv_my_take_order_details_find_similar);
        ivMyTakeOrderDetailsShareWeixin = view.findViewById(R.id.iv_my_take_order_details_share_weixin);
        ivMyTakeOrderDetailsShareQq = view.findViewById(R.id.iv_my_take_order_details_share_qq);
        ivMyTakeOrderDetailsShareCopy = view.findViewById(R.id.iv_my_take_order_details_share_copy);
        ivMyTakeOrderDetailsShareImg = view.findViewById(R.id.iv_my_take_order_details_share_img);
        // Each numbered bar and the buttons after it share a suffix. onClick groups buttons with
        // the same action across bars, so a new bar's buttons have to be added here, in initEvent
        // and in onClick.
        llOrderStatusAccountLocked15 = view.findViewById(R.id.ll_order_status_account_locked15);
        tvMyTakeOrderDetailsMessage15 = view.findViewById(R.id.tv_my_take_order_details_message15);
        tvMyTakeOrderDetailsGoSearch15 = view.findViewById(R.id.tv_my_take_order_details_go_search15);
        tvMyTakeOrderDetailsCancelCancellation15 = view.findViewById(R.id.tv_my_take_order_details_cancel_cancellation15);
        llOrderStatusInArbitration14 = view.findViewById(R.id.ll_order_status_In_arbitration14);
        tvMyTakeOrderDetailsMessage14 = view.findViewById(R.id.tv_my_take_order_details_message14);
        tvMyTakeOrderDetailsGoSearch14 = view.findViewById(R.id.tv_my_take_order_details_go_search14);
        tvMyTakeOrderDetailsSubmitException14 = view.findViewById(R.id.tv_my_take_order_details_submit_exception14);
        tvMyTakeOrderDetailsAgreeCancellation14 = view.findViewById(R.id.tv_my_take_order_details_agree_cancellation14);
        tvMyTakeOrderDetailsCancleArbitration14 = view.findViewById(R.id.tv_my_take_order_details_cancle_arbitration14);
        llOrderStatusInArbitration13 = view.findViewById(R.id.ll_order_status_In_arbitration13);
        tvMyTakeOrderDetailsMessage13 = view.findViewById(R.id.tv_my_take_order_details_message13);
        tvMyTakeOrderDetailsGoSearch13 = view.findViewById(R.id.tv_my_take_order_details_go_search13);
        tvMyTakeOrderDetailsSubmitException13 = view.findViewById(R.id.tv_my_take_order_details_submit_exception13);
        tvMyTakeOrderDetailsAgreeCancellation13 = view.findViewById(R.id.tv_my_take_order_details_agree_cancellation13);
        llOrderStatusInArbitration12 = view.findViewById(R.id.ll_order_status_In_arbitration12);
        tvMyTakeOrderDetailsMessage12 = view.findViewById(R.id.tv_my_take_order_details_message12);
        tvMyTakeOrderDetailsGoSearch12 = view.findViewById(R.id.tv_my_take_order_details_go_search12);
        tvMyTakeOrderDetailsSubmitException12 = view.findViewById(R.id.tv_my_take_order_details_submit_exception12);
        tvMyTakeOrderDetailsCancelCancellation12 = view.findViewById(R.id.tv_my_take_order_details_cancel_cancellation12);
        llOrderStatusInArbitration11 = view.findViewById(R.id.ll_order_status_In_arbitration11);
        tvMyTakeOrderDetailsMessage11 = view.findViewById(R.id.tv_my_take_order_details_message11);
        tvMyTakeOrderDetailsGoSearch11 = view.findViewById(R.id.tv_my_take_order_details_go_search11);
        tvMyTakeOrderDetailsSubmitException11 = view.findViewById(R.id.tv_my_take_order_details_submit_exception11);
        tvMyTakeOrderDetailsCancelCancellation11 = view.findViewById(R.id.tv_my_take_order_details_cancel_cancellation11);
        tvMyTakeOrderDetailsCancleArbitration11 = view.findViewById(R.id.tv_my_take_order_details_cancle_arbitration11);
        llOrderStatusSettled = view.findViewById(R.id.ll_order_status_settled);
        tvMyTakeOrderDetailsMessage = view.findViewById(R.id.tv_my_take_order_details_message);
        tvMyTakeOrderDetailsGoSearch = view.findViewById(R.id.tv_my_take_order_details_go_search);
        tvMyTakeOrderDetailsDoShare = view.findViewById(R.id.tv_my_take_order_details_do_share);
        llOrderStatusAccountLocked = view.findViewById(R.id.ll_order_status_account_locked);
        tvMyTakeOrderDetailsMessage8 = view.findViewById(R.id.tv_my_take_order_details_message8);
        tvMyTakeOrderDetailsGoSearch8 = view.findViewById(R.id.tv_my_take_order_details_go_search8);
        tvMyTakeOrderDetailsApplyCancellation8 = view.findViewById(R.id.tv_my_take_order_details_apply_cancellation8);
        llOrderStatusApplyCancellation7 = view.findViewById(R.id.ll_order_status_apply_cancellation7);
        tvMyTakeOrderDetailsMessage7 = view.findViewById(R.id.tv_my_take_order_details_message7);
        tvMyTakeOrderDetailsGoSearch7 = view.findViewById(R.id.tv_my_take_order_details_go_search7);
        tvMyTakeOrderDetailsApplyCustomerService7 = view.findViewById(R.id.tv_my_take_order_details_apply_customer_service7);
        tvMyTakeOrderDetailsAgreeCancellation7 = view.findViewById(R.id.tv_my_take_order_details_agree_cancellation7);
        llOrderStatusWaitingAcceptance6 = view.findViewById(R.id.ll_order_status_waiting_acceptance6);
        tvMyTakeOrderDetailsMessage6 = view.findViewById(R.id.tv_my_take_order_details_message6);
        tvMyTakeOrderDetailsGoSearch6 = view.findViewById(R.id.tv_my_take_order_details_go_search6);
        tvMyTakeOrderDetailsCancelAcceptanceApply6 = view.findViewById(R.id.tv_my_take_order_details_cancel_acceptance_apply6);
        tvMyTakeOrderDetailsApplyCancellation6 = view.findViewById(R.id.tv_my_take_order_details_apply_cancellation6);
        llOrderStatusApplyCancellation5 = view.findViewById(R.id.ll_order_status_apply_cancellation5);
        tvMyTakeOrderDetailsMessage5 = view.findViewById(R.id.tv_my_take_order_details_message5);
        tvMyTakeOrderDetailsGoSearch5 = view.findViewById(R.id.tv_my_take_order_details_go_search5);
        tvMyTakeOrderDetailsApplyCustomerService5 = view.findViewById(R.id.tv_my_take_order_details_apply_customer_service5);
        tvMyTakeOrderDetailsCancelCancellation5 = view.findViewById(R.id.tv_my_take_order_details_cancel_cancellation5);
        llOrderStatusException = view.findViewById(R.id.ll_order_status_exception);
        tvMyTakeOrderDetailsMessage3 = view.findViewById(R.id.tv_my_take_order_details_message3);
        tvMyTakeOrderDetailsGoSearch3 = view.findViewById(R.id.tv_my_take_order_details_go_search3);
        tvMyTakeOrderDetailsApplyCancellation3 = view.findViewById(R.id.tv_my_take_order_details_apply_cancellation3);
        tvMyTakeOrderDetailsCancelException3 = view.findViewById(R.id.tv_my_take_order_details_cancel_exception3);
        llOrderStatusTraining = view.findViewById(R.id.ll_order_status_training);
        tvMyTakeOrderDetailsMessage2 = view.findViewById(R.id.tv_my_take_order_details_message2);
        tvMyTakeOrderDetailsGoSearch2 = view.findViewById(R.id.tv_my_take_order_details_go_search2);
        tvMyTakeOrderDetailsSubmitException2 = view.findViewById(R.id.tv_my_take_order_details_submit_exception2);
        tvMyTakeOrderDetailsApplyCancellation2 = view.findViewById(R.id.tv_my_take_order_details_apply_cancellation2);
        tvMyTakeOrderDetailsApplyAcceptance2 = view.findViewById(R.id.tv_my_take_order_details_apply_acceptance2);
        llOrderStatusNoTake = view.findViewById(R.id.ll_order_status_no_take);
        tvMyTakeOrderDetailsGoSearch1 = view.findViewById(R.id.tv_my_take_order_details_go_search1);
        tvMyTakeOrderDetailsDoShare1 = view.findViewById(R.id.tv_my_take_order_details_do_share1);
        tvMyTakeOrderDetailsTakeOrder1 = view.findViewById(R.id.tv_my_take_order_details_take_order1);
        ivMyTakeOrderDetailsDoCollect1 = view.findViewById(R.id.iv_my_take_order_details_do_collect1);
    }


    /**
     * Puts this page's own order back into the shared static field. Example: page A loads order X,
     * then another instance opens for order Y and overwrites the static with Y. When the user
     * returns, A resumes and restores X. Before A's first response, loadedOrderDetailsBean is null
     * and the static is left alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != loadedOrderDetailsBean) {
            orderDetailsBean = loadedOrderDetailsBean;
        }
    }

    /**
     * Cancels the countdown before super.onDestroy so no later tick touches views of this page.
     * The isRegistered check keeps the unregister step harmless if registration never happened.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sends every clickable view to onClick. A view wired here without a matching case in onClick
     * falls to default and does nothing.
     */
    @Override
    public void initEvent() {
        tvMyTakeOrderDetailsShowAccountPassword.setOnClickListener(this);
        tvMyTakeOrderDetailsCopy.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvAddBlacklist.setOnClickListener(this);
        tvGoPublish.setOnClickListener(this);
        tvMyTakeOrderDetailsLeaveMessage.setOnClickListener(this);
        tvMyTakeOrderDetailsFindSimilar.setOnClickListener(this);
        ivMyTakeOrderDetailsShareWeixin.setOnClickListener(this);
        ivMyTakeOrderDetailsShareQq.setOnClickListener(this);
        ivMyTakeOrderDetailsShareCopy.setOnClickListener(this);
        ivMyTakeOrderDetailsShareImg.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage15.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch15.setOnClickListener(this);
        tvMyTakeOrderDetailsCancelCancellation15.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage14.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch14.setOnClickListener(this);
        tvMyTakeOrderDetailsSubmitException14.setOnClickListener(this);
        tvMyTakeOrderDetailsAgreeCancellation14.setOnClickListener(this);
        tvMyTakeOrderDetailsCancleArbitration14.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage13.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch13.setOnClickListener(this);
        tvMyTakeOrderDetailsSubmitException13.setOnClickListener(this);
        tvMyTakeOrderDetailsAgreeCancellation13.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage12.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch12.setOnClickListener(this);
        tvMyTakeOrderDetailsSubmitException12.setOnClickListener(this);
        tvMyTakeOrderDetailsCancelCancellation12.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage11.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch11.setOnClickListener(this);
        tvMyTakeOrderDetailsSubmitException11.setOnClickListener(this);
        tvMyTakeOrderDetailsCancelCancellation11.setOnClickListener(this);
        tvMyTakeOrderDetailsCancleArbitration11.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch.setOnClickListener(this);
        tvMyTakeOrderDetailsDoShare.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage8.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch8.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyCancellation8.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage7.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch7.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyCustomerService7.setOnClickListener(this);
        tvMyTakeOrderDetailsAgreeCancellation7.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage6.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch6.setOnClickListener(this);
        tvMyTakeOrderDetailsCancelAcceptanceApply6.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyCancellation6.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage5.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch5.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyCustomerService5.setOnClickListener(this);
        tvMyTakeOrderDetailsCancelCancellation5.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage3.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch3.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyCancellation3.setOnClickListener(this);
        tvMyTakeOrderDetailsCancelException3.setOnClickListener(this);
        tvMyTakeOrderDetailsMessage2.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch2.setOnClickListener(this);
        tvMyTakeOrderDetailsSubmitException2.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyCancellation2.setOnClickListener(this);
        tvMyTakeOrderDetailsApplyAcceptance2.setOnClickListener(this);
        tvMyTakeOrderDetailsGoSearch1.setOnClickListener(this);
        tvMyTakeOrderDetailsDoShare1.setOnClickListener(this);
        tvMyTakeOrderDetailsTakeOrder1.setOnClickListener(this);
        ivMyTakeOrderDetailsDoCollect1.setOnClickListener(this);
    }

    /**
     * Records the current time, then reads orderNo and starts the first fetch. With no arguments
     * or an empty orderNo, only a toast appears, no request is sent, and the views keep their
     * layout defaults.
     */
    @Override
    public void initData() {
        super.initData();
        //获取当前时间
        currentTime = System.currentTimeMillis();
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
            if (!CommonUtil.isEmpty(orderNo)) {
                getOrderDetails();
            } else {
                ToastUtils.TextToast("获取订单数据异常");
            }
        } else {
            ToastUtils.TextToast("获取订单数据异常");
        }
    }

    /**
     * Dispatches by view id. Buttons that do the same thing on different status bars share one
     * case, so a bar's suffix only decides where the button appeared, never what it sends.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_take_order_details_show_account_password:
                showGamePassword();
                break;
            case R.id.tv_my_take_order_details_copy:
                // Copies the text the view shows now, which showData set from the order's number,
                // so before details load it copies the layout's default text.
                copyOrderNumber(tvOrderDetailsOrderNumber.getText().toString());
                break;
            case R.id.tv_my_take_order_details_follow:
                // The flag picks the request. The label changes only when the server answers, so a
                // second tap before then sends the same request again.
                if (isFollow) {
                    doUnfollow();
                } else {
                    doFollow();
                }
                break;
            case R.id.tv_my_take_order_details_add_blacklist:
                // Removing from the blacklist is sent at once. Adding goes through the
                // confirmation dialog first, and both read the issuer from the shared bean.
                if (isBlack) {
                    doDelistBlackList(orderDetailsBean.getIssueUserNo());
                } else {
                    showAddBlackHintDialog();
                }

                break;
            case R.id.tv_my_take_order_details_go_publish:
                // Publishing needs a login. Without one the user goes to the login page, and
                // nothing brings them on to publishing afterwards.
                if (UserUtil.isLogin()) {
                    startActivity(PublishedOrderActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_my_take_order_details_leave_message:
                goLeaveMessagePage();
                break;
            case R.id.tv_my_take_order_details_find_similar:
                goSearchPage();
                break;
            case R.id.iv_my_take_order_details_share_weixin:
                // Share buttons set shareType before asking for the MobID, because the
                // asynchronous callback reads it to choose the next step. isCanShare stops orders
                // of channel 3 with a toast before any request.
                if (isCanShare()) {
                    shareType = 2;
                    getShareContent();
                }
                break;
            case R.id.iv_my_take_order_details_share_qq:
                if (isCanShare()) {
                    shareType = 1;
                    getShareContent();
                }
                break;
            case R.id.iv_my_take_order_details_share_copy:
                if (isCanShare()) {
                    shareType = 3;
                    getShareContent();
                }
                break;
            case R.id.iv_my_take_order_details_share_img:
                break;
            // All four buttons send the same withdraw-cancel request for the argument orderNo.
            case R.id.tv_my_take_order_details_cancel_cancellation15:
            case R.id.tv_my_take_order_details_cancel_cancellation12:
            case R.id.tv_my_take_order_details_cancel_cancellation11:
            case R.id.tv_my_take_order_details_cancel_cancellation5:
                doCancelCancellationOrder();
                break;
            // Every submit-exception button opens the same form for the argument orderNo.
            case R.id.tv_my_take_order_details_submit_exception14:
            case R.id.tv_my_take_order_details_submit_exception13:
            case R.id.tv_my_take_order_details_submit_exception11:
            case R.id.tv_my_take_order_details_submit_exception12:
            case R.id.tv_my_take_order_details_submit_exception2:
                goApplyOrderExceptionPage();
                break;
            // Each cancel request starts with a warning dialog. The cancel form opens only if the
            // user continues.
            case R.id.tv_my_take_order_details_apply_cancellation2:
            case R.id.tv_my_take_order_details_apply_cancellation6:
            case R.id.tv_my_take_order_details_apply_cancellation8:
            case R.id.tv_my_take_order_details_apply_cancellation3:
                showApplyOrderCancelHintDialog();
                break;
            // Both buttons open the arbitration notice, and the request is sent from that dialog's
            // cancel listener.
            case R.id.tv_my_take_order_details_apply_customer_service7:
            case R.id.tv_my_take_order_details_apply_customer_service5:
                showApplyOrderArbitrationHintDialog();
                break;
            case R.id.tv_my_take_order_details_apply_acceptance2:
                showApplyOrderCompleteHintDialog();
                break;
            // Agreeing to the other side's cancel sends doOrderCancel at once, with no
            // confirmation dialog.
            case R.id.tv_my_take_order_details_agree_cancellation14:
            case R.id.tv_my_take_order_details_agree_cancellation13:
            case R.id.tv_my_take_order_details_agree_cancellation7:
                doCancelOrder();
                break;
            case R.id.tv_my_take_order_details_cancel_acceptance_apply6: //完单申请
                showCancelOrderCompleteHintDialog();
                break;
            case R.id.tv_my_take_order_details_cancle_arbitration14://客服仲裁
            case R.id.tv_my_take_order_details_cancle_arbitration11://客服仲裁
                doCancelApplyOrderArbitration();
                break;
            case R.id.tv_my_take_order_details_cancel_exception3: //订单异常
                doCancleOrderException();
                break;
            // Sends the take request for the argument orderNo. When the current user issued the
            // order, showData disables this button.
            case R.id.tv_my_take_order_details_take_order1:
                doTakeOrder();
                break;
            // Type 4 opens the share menu once the MobID arrives, and choosing there resets
            // shareType to 1, 2 or 3.
            case R.id.tv_my_take_order_details_do_share1:
                if (isCanShare()) {
                    shareType = 4;
                    getShareContent();
                }
                break;
            case R.id.tv_my_take_order_details_go_search15:
            case R.id.tv_my_take_order_details_go_search14:
            case R.id.tv_my_take_order_details_go_search13:
            case R.id.tv_my_take_order_details_go_search12:
            case R.id.tv_my_take_order_details_go_search11:
            case R.id.tv_my_take_order_details_go_search8:
            case R.id.tv_my_take_order_details_go_search7:
            case R.id.tv_my_take_order_details_go_search6:
            case R.id.tv_my_take_order_details_go_search5:
            case R.id.tv_my_take_order_details_go_search3:
            case R.id.tv_my_take_order_details_go_search2:
            case R.id.tv_my_take_order_details_go_search1:
            case R.id.tv_my_take_order_details_go_search:
                goSearchPage();
                break;
            case R.id.tv_my_take_order_details_message15:
            case R.id.tv_my_take_order_details_message14:
            case R.id.tv_my_take_order_details_message13:
            case R.id.tv_my_take_order_details_message12:
            case R.id.tv_my_take_order_details_message11:
            case R.id.tv_my_take_order_details_message8:
            case R.id.tv_my_take_order_details_message7:
            case R.id.tv_my_take_order_details_message6:
            case R.id.tv_my_take_order_details_message5:
            case R.id.tv_my_take_order_details_message3:
            case R.id.tv_my_take_order_details_message2:
            case R.id.tv_my_take_order_details_message:
                goLeaveMessagePage();
                break;
            // Toggles on isCollect, which showData sets only for status 2 and the collect
            // callbacks flip after the server answers.
            case R.id.iv_my_take_order_details_do_collect1: //收藏
                if (isCollect) {
                    doUncollect();
                } else {
                    doCollect();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refuses sharing with a toast only when a loaded order has channel 3. A null bean passes this
     * check, so the share text builder still depends on details having loaded.
     */
    private boolean isCanShare() {
        if (null != orderDetailsBean && orderDetailsBean.getOrderChannel() == 3) {
            ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
            return false;
        }
        return true;
    }

    /**
     * Single entry for loading details. It sends orderNo to the presenter, and the answer arrives
     * in showGetOrderDetailsData or showGetOrderDetailsDataError. With a null presenter, nothing
     * is sent and no message is shown. initData, the EventBus subscriber and most status-action
     * success callbacks call it.
     */
    private void getOrderDetails() {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            mPresenter.getOrderDetails(params);
        }
    }


    /**
     * The parameter hides the orderNo field and holds the displayed number. ClipData gets a null
     * label, and the toast appears right after the clipboard write without checking the result.
     */
    private void copyOrderNumber(String orderNo) {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, orderNo);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.TextToast("复制成功");
    }

    /**
     * 关注
     */
    private void doFollow() {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            // The user to follow is the order's issuer, read from the shared bean. The answer
            // comes back in showFollowData or showFollowDataError.
            params.put("concernUserNo", orderDetailsBean.getIssueUserNo());
            mPresenter.doFollow(params);
        }
    }

    /**
     * 取消关注
     */
    private void doUnfollow() {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            // Uses the same key as doFollow, so the presenter method alone decides whether this
            // follows or unfollows.
            params.put("concernUserNo", orderDetailsBean.getIssueUserNo());
            mPresenter.doUnfollow(params);
        }
    }

    /**
     * 收藏订单
     */
    private void doCollect() {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            // Reads the number inside the loaded bean, not the argument orderNo. The answer lands
            // in showCollectOrderData or its error callback.
            params.put("orderNo", orderDetailsBean.getOrderNo());
            mPresenter.doCollectOrder(params);
        }
    }

    /**
     * 取消收藏订单
     */
    private void doUncollect() {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            // Same key and source as doCollect. The answer lands in showUncollectOrderData.
            params.put("orderNo", orderDetailsBean.getOrderNo());
            mPresenter.doUncollectOrder(params);
        }

    }

    /**
     * 接单
     */
    private void doTakeOrder() {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            // Unlike doCollect, this uses the argument field. Its success callback only toasts, so
            // the page keeps its status-2 layout until some later refetch.
            params.put("orderNo", orderNo);
            mPresenter.doTakeOrder(params);
        }
    }

    /**
     * Opens the message page with the group id, taker number, publisher number and order number,
     * all read from the shared bean. The extra keys are spelled as they stand, e.g. publisNo, and
     * the receiving page only gets values under these exact spellings.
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
     * 提示设置余额密码
     */
    private void showSetPaymentPasswordDialog() {
        // In XPopup's asConfirm the cancel label comes before the confirm label, and the final
        // false keeps the cancel button shown. Confirming opens the payment password page, and
        // cancelling only closes the dialog.
        new XPopup.Builder(mContext)
                .asConfirm("提示", "您还没有设置支付密码，请先设置支付密码后在进行操作。"
                        , "取消", "去设置",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                goSetPaymentPasswordPage();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false)
                .show();
    }

    private void goSetPaymentPasswordPage() {
        startActivity(SetPaymentPasswordActivity.class);
    }

    private void goApplyOrderExceptionPage() {
        // The page is opened with startActivity and no result. This page learns of the change only
        // through the updataOrderDetails event or a later fetch.
        Intent intent = new Intent(mActivity, SubmitOrderExceptionActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /**
     * Warns before a taker cancels. Continuing opens the cancel form with the argument orderNo
     * plus three amounts from the shared bean as extras: the order amount, the efficiency deposit
     * and the safety deposit.
     */
    private void showApplyOrderCancelHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "若非账号原因导致无法继续代练，请勿中途撤单，否则上家（发单者）有权要求赔偿！"
                        , "取消", "继续", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(mActivity, TakerApplyOrderCancelActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("orderAmount", orderDetailsBean.getDlAmount());
                        intent.putExtra("orderEfficiencyAssureAmount", orderDetailsBean.getEfficiencyAssureAmount());
                        intent.putExtra("orderSafeAssureAmount", orderDetailsBean.getSafeAssureAmount());
                        startActivity(intent);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * Confirming sends doApplyOrderComplete, and cancelling only closes the dialog. The text asks
     * about completion screenshots, but nothing here checks that one was uploaded.
     */
    private void showApplyOrderCompleteHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "您确认完成本订单代练任务，并已上传完单截图了吗？若虚假提交完单，上家（发单者）有权要求赔偿！"
                        , "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        doApplyOrderComplete();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * Shown after a successful completion request. Both listeners are empty, so either button only
     * closes it.
     */
    private void showEvaluationHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "恭喜顺利完单！"
                        , "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * Confirming withdraws the completion request. The limit of five withdrawals appears only in
     * the text, and this page keeps no count.
     */
    private void showCancelOrderCompleteHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "同一个订单，只可取消完单申请5次，您是否要取消完单申请？"
                        , "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        doCancelOrderComplete();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * The request sits in onCancel while onConfirm is empty. The labels are passed as 客服介入 then
     * 我知道了, the slots where other dialogs here pass their cancel word and then their confirm word.
     * Changing either the listener or the label order moves the request to the other button.
     */
    private void showApplyOrderArbitrationHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示"
                        , "1、订单在进入“申请撤销中”状态一小时后方可申请客服介入；\n 2、建议您与对方通过友好协商的方式解决纠纷，和谐共赢； \n 3、通常订单会在您申请客服介入后的3个工作日内处理完毕，请通过“留言信息”查看处理结果。"
                        , "客服介入", "我知道了", new OnConfirmListener() {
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
     * The publisher's nickname is spliced into the text from the shared bean. As in the
     * arbitration notice, the request is in onCancel and the labels are passed as 确定 then 取消, the
     * reverse of the other dialogs, so listener and label order have to change together.
     */
    private void showAddBlackHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示"
                        , "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将  " + orderDetailsBean.getNickName() + "  加入黑名单?"
                        , "确定", "取消", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        doAddBlackList(orderDetailsBean.getIssueUserNo());
                    }
                }))
                .show();
    }

    /**
     * Sends the user number to blacklist. Success runs showAddBlacklistData, which also hides the
     * follow button.
     */
    private void doAddBlackList(String blacklistUserNo) {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("blacklistUserNo", blacklistUserNo);
            mPresenter.doAddBlackList(params);
        }
    }

    /**
     * Sends the same key to remove the block. Success runs showCancelBlacklistData, which shows
     * the follow button again.
     */
    private void doDelistBlackList(String blacklistUserNo) {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("blacklistUserNo", blacklistUserNo);
            mPresenter.doDelistBlackList(params);
        }
    }

    /**
     * 显示游戏账号密码
     */
    private void showGamePassword() {
        // The button is disabled for the whole countdown, so a second tap cannot start a second
        // timer and overwrite the field while the first still runs. The account and password
        // appear in plain text at once, read from the shared bean.
        tvMyTakeOrderDetailsShowAccountPassword.setEnabled(false);
        tvMyTakeOrderDetailsGameAccount.setText(orderDetailsBean.getGameAccount());
        tvMyTakeOrderDetailsGamePassword.setText(orderDetailsBean.getGamePassword());
        // Counts 20000 ms in all, with one tick every 1000 ms. The label shows whole seconds by
        // integer division, so 15400 ms left shows 点击显示账号密码15s.
        timer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks and the finish step skip their view writes while the host activity is
                // finishing. onDestroy also cancels the timer.
                if (!mActivity.isFinishing()) {
                    tvMyTakeOrderDetailsShowAccountPassword.setText("点击显示账号密码" + millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (!mActivity.isFinishing()) {
                    hideGamePassword();
                }
            }
        };
        timer.start();

    }

    /**
     * Masks with the same asterisk text showData uses, and restores the plain label and the
     * enabled state so another reveal can start.
     */
    private void hideGamePassword() {
        tvMyTakeOrderDetailsGameAccount.setText("*************");
        tvMyTakeOrderDetailsGamePassword.setText("*************");
        tvMyTakeOrderDetailsShowAccountPassword.setText("点击显示账号密码");
        tvMyTakeOrderDetailsShowAccountPassword.setEnabled(true);
    }

    /**
     * Every share path enters here. The share text is built later, in the MobID callback set up by
     * generatePassWord.
     */
    private void getShareContent() {
        generatePassWord();
    }

    /**
     * setAnimationDuration and setShadowBgColor are global XPopup settings, so every popup opened
     * afterwards uses 300 ms and this shadow colour, not only this menu.
     */
    private void showShareMenu() {
        XPopup.setAnimationDuration(300);  //修改全局动画时长
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));
        ShareBottomPopupView dialog = new ShareBottomPopupView(mContext);
        dialog.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int type) {
                // Types 1 to 3 set the route and show the copy dialog with the current
                // shareContent. Any other type does nothing, and the menu stays as the library
                // leaves it.
                switch (type) {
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
                .asCustom(dialog)
                .show();
    }

    /**
     * Shows the built share text. Confirming runs doShare, which writes the text to the clipboard
     * and may launch an app. Cancelling clears the clipboard through ShareTextLinkUtils. The text
     * is copied only after confirming, not when the dialog opens.
     */
    private void showShareDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "分享口令复制成功", shareContent
                        , "取消", "去粘贴", new OnConfirmListener() {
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

    private void doShare() {
        // The copy comes first so the text is ready to paste once the app opens. Types 1 and 2
        // launch an app; type 3 has no case and stops after the copy.
        ShareTextLinkUtils.addSloganCode2Clipboard(mActivity, shareContent);
        switch (shareType) {
            case 1:
                doShareByQQ();
                break;
            case 2:
                doShareByWeiXin();
                break;
        }

    }

    /**
     * Opens the app only through its launch intent and hands over no content, so the share relies
     * on the user pasting from the clipboard. If the package is missing, only a toast appears.
     */
    private void doShareByWeiXin() {
        if (APPUtil.checkApkExist(mActivity, "com.tencent.mm")) {
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(mActivity, "请先安装微信应用");
        }
    }

    /**
     * Same steps as doShareByWeiXin, for the other package name and with its own toast.
     */
    private void doShareByQQ() {
        if (APPUtil.checkApkExist(mActivity, "com.tencent.mobileqq")) {
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(mActivity, "请先安装QQ应用");
        }

    }

    /**
     * Builds the title and link, then asks ShareSDK's MobLink for an id for these share params.
     * The id turns into shareContent. The shared bean and the local user are read without null
     * checks, so details must be loaded and a user stored before any share.
     */
    private void generatePassWord() {
        String title;
        // Example: platform 安卓, title 上分, an amount that prints as 30 and number N001 give 【 安卓】【
        // 上分,价格：30元,单号：N001】 followed by the fixed slogan. The amount appears exactly as string
        // concatenation prints it.
        title = "【 " + orderDetailsBean.getSysName() + "】【 " + orderDetailsBean.getTitle() + ",价格：" + orderDetailsBean.getDlAmount() + "元,单号：" + orderDetailsBean.getOrderNo() + "】e游互动，等你接单！";
        // The link line comes from a format string resource with the share URL as its single
        // argument.
        String end = getString(R.string.order_share_link_url, orderDetailsBean.getShareUrl());
        Map<String, Object> shareMap = new HashMap<String, Object>();
        // The inner map travels under the single key params. type is the literal 1 here, and
        // orderStatus is the status at build time, not at share time.
        shareMap.put("type", 1);
        shareMap.put("title", title);
        shareMap.put("end", end);
        shareMap.put("infoId", orderDetailsBean.getOrderNo());
        shareMap.put("shareNo", UserUtil.getLocalUser().getUserNo());
        shareMap.put("publishNo", orderDetailsBean.getIssueUserNo());
        shareMap.put("takeNo", orderDetailsBean.getReceiveUserNo());
        shareMap.put("orderStatus", orderDetailsBean.getOrderStatus());
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("params", shareMap);
        // The MobID lookup is asynchronous. The callback reads shareType to choose between the
        // menu (4) and the copy dialog (1 to 3). A null result shows nothing to the user; an
        // error shows a toast.
        ShareSDK.mobLinkGetMobID(params, new MoblinkActionListener() {
            @Override
            public void onResult(Object o) {
                if (o != null) {
                    // The literal is not empty, so the first branch applies. A MobID of abc gives
                    // 复制本条消息#abc#, and shareContent becomes the title, then that prompt, then the
                    // link line.
                    String fuzzyMsg = "复制本条消息";
                    if (!TextUtils.isEmpty(fuzzyMsg)) {
                        fuzzyMsg = fuzzyMsg + "#" + o + "#";
                    } else {
                        fuzzyMsg = "#" + o + "#";
                    }
                    shareContent = title + fuzzyMsg + end;
                    if (shareType == 4) {
                        showShareMenu();
                    } else {
                        showShareDialog();
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.TextToast("分享失败，请稍后重试");
            }
        });

    }

    /**
     * 去搜索页面
     */
    private void goSearchPage() {
        // Opens search with the order's game id and findSimilar set to true. The find-similar link
        // and every go-search button land here, all reading the game id from the shared bean.
        Intent intent = new Intent(mActivity, TakeOrderSearchActivity.class);
        intent.putExtra("gameId", orderDetailsBean.getGameId());
        intent.putExtra("findSimilar", true);
        startActivity(intent);
    }

    /**
     * Draws the screenshot container into one long image. The listener moves its toasts onto the
     * UI thread with runOnUiThread, so it allows for callbacks from another thread. The finished
     * path is reported only as a toast.
     */
    private void doShareImage() {
        drawLongPictureUtil = new DrawLongPictureUtil(mActivity);
        drawLongPictureUtil.setListener(new DrawLongPictureUtil.Listener() {

            @Override
            public void onSuccess(String path) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.TextToast("图片生成完成.");
                    }
                });
            }

            @Override
            public void onFail() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.TextToast("图片生成失败！");
                    }
                });
            }
        });
        drawLongPictureUtil.setContentView(llMyTakeOrderDetailsScreenshot);
        drawLongPictureUtil.startDraw();
    }

    /**
     * The status actions share one shape. An empty orderNo gives a toast and no request, and a
     * null presenter sends nothing and shows nothing. Otherwise the one-key map goes to the
     * presenter, and the matching success callback toasts and refetches details.
     */
    private void doCancelOrder() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doOrderCancel(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Reached only from the completion confirmation. Success toasts, refetches and then shows the
     * congratulation dialog.
     */
    private void doApplyOrderComplete() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doApplyOrderComplete(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Withdraws the exception report. Only the cancel-exception button of the exception bar leads
     * here.
     */
    private void doCancleOrderException() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doCancleOrderException(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Withdraws a pending cancel request. The buttons on bars 15, 12, 11 and 5 all lead here.
     */
    private void doCancelCancellationOrder() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doCancelCancellationOrder(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Reached only from the arbitration notice's cancel listener. Success toasts and refetches.
     */
    private void doApplyOrderArbitration() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doApplyOrderArbitration(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Withdraws an arbitration request. Only bars 14 and 11 carry a button for it.
     */
    private void doCancelApplyOrderArbitration() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doCancelApplyOrderArbitration(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Withdraws the completion request after the five-time warning dialog. Success toasts and
     * refetches.
     */
    private void doCancelOrderComplete() {
        if (!CommonUtil.isEmpty(orderNo)) {
            if (mPresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("orderNo", orderNo);
                mPresenter.doCancelOrderComplete(params);
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * Fills each text field from the shared bean and sets the follow, blacklist and collect state.
     * It then shows or hides the header sections per status and finally picks the bottom bar. It
     * assumes a non-null bean, which showGetOrderDetailsData guarantees before calling.
     */
    private void showData() {
        String finalTitle = "";
        int type = 1;
        // Any orderType other than 1 counts as type 2. Example: orderType 1 and title 上王者 give one
        // space, 公共, then three spaces and 上王者, and addBgForStart receives type 1.
        if (orderDetailsBean.getOrderType() == 1) {
            finalTitle += " 公共 ";
            type = 1;
        } else {
            finalTitle += " 陪玩 ";
            type = 2;
        }
        finalTitle += "  " + orderDetailsBean.getTitle();

        tvOrderDetailsTitle.setText(StringFormatUtils.addBgForStart(mContext, finalTitle, type));
        tvOrderDetailsGameName.setText(orderDetailsBean.getGameName());
        tvOrderDetailsGamePlatform.setText(orderDetailsBean.getSysName());
        tvOrderDetailsGameArea.setText(orderDetailsBean.getDistrictName());
        // The three money fields go through getDoubleFormatMoney. The time limit is printed raw
        // with String.valueOf.
        tvOrderDetailsOrderAmount.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getDlAmount()));
        tvOrderDetailsTimeLimit.setText(String.valueOf(orderDetailsBean.getTimeLimit()));
        tvOrderDetailsSecurityDeposit.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getSafeAssureAmount()));
        tvOrderDetailsEfficiencyDeposit.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getEfficiencyAssureAmount()));
        // Only status 3 offers the reveal button, with masked text. In every other status both
        // fields hold a single space, even where their section stays visible, e.g. status 4.
        if (orderDetailsBean.getOrderStatus() == 3) {
            tvMyTakeOrderDetailsShowAccountPassword.setVisibility(View.VISIBLE);
            tvMyTakeOrderDetailsGameAccount.setText("*************");
            tvMyTakeOrderDetailsGamePassword.setText("*************");
        } else {
            tvMyTakeOrderDetailsShowAccountPassword.setVisibility(View.GONE);
            tvMyTakeOrderDetailsGameAccount.setText(" ");
            tvMyTakeOrderDetailsGamePassword.setText(" ");
        }
        tvOrderDetailsOrderDescription.setText(orderDetailsBean.getGameNote());
        tvOrderDetailsOrderRequirements.setText(orderDetailsBean.getRequires());
        tvOrderDetailsOrderNumber.setText(orderDetailsBean.getOrderNo());
        // The three times share one pattern. Below, only the completion row is hidden per status;
        // it shows for statuses 5, 7 and 9.
        tvOrderDetailsReleaseTime.setText(TimeDateUtil.long2String(orderDetailsBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvMyTakeOrderDetailsTakeTime.setText(TimeDateUtil.long2String(orderDetailsBean.getReceiveTime(), "yyyy-MM-dd HH:mm:ss"));
        tvMyTakeOrderDetailsCompleteTime.setText(TimeDateUtil.long2String(orderDetailsBean.getCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        tvOrderDetailsOrderPublisher.setText(orderDetailsBean.getNickName());
        // Publisher stats are shown raw with fixed units, e.g. a total of 12 shows 发布订单：12单 and a
        // rate of 3 shows 客服介入率：3%.
        tvOrderDetailsOrderPublisherCount.setText("发布订单：" + orderDetailsBean.getIssueOrderTotal() + "单");
        tvOrderDetailsOrderPublisherRatio.setText("客服介入率：" + orderDetailsBean.getCustomerServiceRate() + "%");
        tvOrderDetailsOrderPublisherSettlementTime.setText("结算时间：" + orderDetailsBean.getSettlementTime() + "小时内");
        // Any flag other than 2 or 3 gets the not-followed look. Flag 3 also resets the label and
        // colour, so the button reads 关注 if a later callback makes it visible.
        if (orderDetailsBean.getConcernFlag() == 2) {//关注
            isFollow = true;
            tvFollow.setText("取消关注");
            tvFollow.setTextColor(getResources().getColor(R.color.dimgray));
        } else if (orderDetailsBean.getConcernFlag() == 3) {//不显示
            isFollow = false;
            tvFollow.setVisibility(View.GONE);
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        } else {
            isFollow = false;
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        }
        // This block runs after the concernFlag block and sets tvFollow's visibility again. A
        // concernFlag of 3 stays hidden here as well. For status
        // 2 the publisher check further down sets the visibility last.
        if (orderDetailsBean.getBlackFlag() == 2 || orderDetailsBean.getBlackFlag() == 4) {
            // Flags 2 and 4 both count as blacklisted, and every other value counts as not
            // blacklisted.
            tvAddBlacklist.setText("已加入黑名单");
            tvAddBlacklist.setTextColor(getResources().getColor(R.color.dimgray));
            isBlack = true;
            tvFollow.setVisibility(View.GONE);
        } else {
            tvAddBlacklist.setText("加入黑名单");
            tvAddBlacklist.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            isBlack = false;
            tvFollow.setVisibility(orderDetailsBean.getConcernFlag() == 3 ? View.GONE : View.VISIBLE);
        }
        // Each status branch sets the header sections. A status outside 1 to 11 matches no branch
        // and leaves these sections as an earlier response set them, though the bottom bars are
        // still all hidden.
        if (orderDetailsBean.getOrderStatus() == 1) {//待审核
            tvOrderDetailsStatus.setText("未审核");
            tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            llMyTakeOrderDetailsAccountDetails.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.GONE);
            llOrderDescription.setVisibility(View.GONE);
            llCompleteTime.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 2) {//待接单
            tvOrderDetailsStatus.setText("未接手");
            tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            llMyTakeOrderDetailsAccountDetails.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.GONE);
            llOrderDescription.setVisibility(View.GONE);
            llCompleteTime.setVisibility(View.GONE);

            // Collect state is read from the response only while the order awaits a taker. A flag
            // of 2 picks the filled icon.
            if (orderDetailsBean.getCollectionFlag() == 2) {//已收藏
                isCollect = true;
                ivMyTakeOrderDetailsDoCollect1.setImageResource(R.mipmap.shoucanganxia);
            } else {
                isCollect = false;
                ivMyTakeOrderDetailsDoCollect1.setImageResource(R.mipmap.shoucang);
            }
            // The issuer of an order cannot take it: the take button turns gray and disabled, and
            // follow is hidden. For anyone else, only concernFlag decides follow visibility here,
            // even when blackFlag is 2 or 4.
            if (orderDetailsBean.getIssueUserNo().equals(UserUtil.getLocalUser().getUserNo())) {
                tvMyTakeOrderDetailsTakeOrder1.setBackgroundResource(R.color.gray);
                tvMyTakeOrderDetailsTakeOrder1.setEnabled(false);
                tvFollow.setVisibility(View.GONE);
            } else {
                tvMyTakeOrderDetailsTakeOrder1.setBackgroundResource(R.color.eyou_commonColor_text_blue);
                tvMyTakeOrderDetailsTakeOrder1.setEnabled(true);
                tvFollow.setVisibility(orderDetailsBean.getConcernFlag() == 3 ? View.GONE : View.VISIBLE);
            }


        } else if (orderDetailsBean.getOrderStatus() == 3) {//代练中
            // Status 3 shows account, phone, role and remaining time. remainTime is printed as
            // given, e.g. 5 becomes 5小时.
            tvOrderDetailsStatus.setText("代练中");
            tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            llMyTakeOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.VISIBLE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime() + "小时");

            llOrderDescription.setVisibility(View.VISIBLE);
            llCompleteTime.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 4) {//验收中
            tvOrderDetailsStatus.setText("验收中");
            // Statuses 4 and 6 to 11 show the cancel or arbitration result line only when its text
            // is non-empty. Statuses 1, 2, 3 and 5 hide it.
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.VISIBLE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            llRemainingTime.setVisibility(View.VISIBLE);
            TimeDateUtil.getTimeDiff(currentTime, orderDetailsBean.getReceiveTime());
            orderDetailsBean.getTimeLimit();
            tvRemainingTime.setText(orderDetailsBean.getRemainTime() + "小时");
            llCompleteTime.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 5) {//已验收
            tvOrderDetailsStatus.setText("已验收");
            tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            llMyTakeOrderDetailsAccountDetails.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.GONE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.VISIBLE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            llCompleteTime.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 6) {//仲裁中
            tvOrderDetailsStatus.setText("仲裁中");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.VISIBLE);
            llOrderDescription.setVisibility(View.VISIBLE);
            // Statuses 6, 8, 10 and 11 hide the phone row though its text is still set. Statuses
            // 3, 4, 5, 7 and 9 show it.
            tvVerifyPhone.setVisibility(View.GONE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            tvRemainingTime.setText(orderDetailsBean.getRemainTime() + "小时");
            llCompleteTime.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 7) {//仲裁完成
            tvOrderDetailsStatus.setText("仲裁完成");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.GONE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.VISIBLE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            llCompleteTime.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 8) {//申请撤销中
            tvOrderDetailsStatus.setText("申请撤销中");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.GONE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime() + "小时");
            llCompleteTime.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 9) {//已取消
            tvOrderDetailsStatus.setText("已取消");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.GONE);
            llRemainingTime.setVisibility(View.GONE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.VISIBLE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            llCompleteTime.setVisibility(View.VISIBLE);

        } else if (orderDetailsBean.getOrderStatus() == 10) {//订单异常
            tvOrderDetailsStatus.setText("订单异常");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.GONE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            llRemainingTime.setVisibility(View.VISIBLE);
            tvRemainingTime.setText(orderDetailsBean.getRemainTime() + "小时");
            llCompleteTime.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 11) {//已锁定
            tvOrderDetailsStatus.setText("已锁定");
            if (!CommonUtil.isEmpty(orderDetailsBean.getCancelArbitrateResult())) {
                tvMyTakeOrderDetailsChargeDetails.setText(orderDetailsBean.getCancelArbitrateResult());
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.VISIBLE);
            } else {
                tvMyTakeOrderDetailsChargeDetails.setVisibility(View.GONE);
            }

            llMyTakeOrderDetailsAccountDetails.setVisibility(View.VISIBLE);
            llRemainingTime.setVisibility(View.VISIBLE);
            llOrderDescription.setVisibility(View.VISIBLE);
            tvVerifyPhone.setVisibility(View.GONE);
            tvVerifyPhone.setText(orderDetailsBean.getContact());
            tvGameRole.setText(orderDetailsBean.getGameRole());
            tvRemainingTime.setText(orderDetailsBean.getRemainTime() + "小时");
            llCompleteTime.setVisibility(View.GONE);
        }

        // Called last so the bottom bar reflects the same bean the header was just filled from.
        showBottomMenuByStatus();
    }

    /**
     * Sets every one of the thirteen bars on each call, so no bar stays visible from an earlier
     * status. Status 1 and unknown statuses show none, and statuses 5, 7 and 9 share the settled
     * bar.
     */
    private void showBottomMenuByStatus() {
        if (orderDetailsBean.getOrderStatus() == 1) {//待审核
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 2) {//待接单
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.VISIBLE);
        } else if (orderDetailsBean.getOrderStatus() == 3) {//代练中
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.VISIBLE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 4) {//验收中
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.VISIBLE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 5) {//已验收
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.VISIBLE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 6) {//仲裁中
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            // For status 6, two flags pick one of four bars. Canceller 1 with arbiter 1 gives bar
            // 13, canceller 1 otherwise gives bar 14, arbiter 1 with any other canceller gives bar
            // 12, and neither gives bar 11. Example: applyCanceller 2 and applyArbiter 1 show bar
            // 12.
            if (orderDetailsBean.getApplyCanceller() == 1) {
                if (orderDetailsBean.getApplyArbiter() == 1) {
                    llOrderStatusInArbitration14.setVisibility(View.GONE);
                    llOrderStatusInArbitration13.setVisibility(View.VISIBLE);
                    llOrderStatusInArbitration12.setVisibility(View.GONE);
                    llOrderStatusInArbitration11.setVisibility(View.GONE);
                } else {
                    llOrderStatusInArbitration14.setVisibility(View.VISIBLE);
                    llOrderStatusInArbitration13.setVisibility(View.GONE);
                    llOrderStatusInArbitration12.setVisibility(View.GONE);
                    llOrderStatusInArbitration11.setVisibility(View.GONE);
                }
            } else {
                if (orderDetailsBean.getApplyArbiter() == 1) {
                    llOrderStatusInArbitration14.setVisibility(View.GONE);
                    llOrderStatusInArbitration13.setVisibility(View.GONE);
                    llOrderStatusInArbitration12.setVisibility(View.VISIBLE);
                    llOrderStatusInArbitration11.setVisibility(View.GONE);
                } else {
                    llOrderStatusInArbitration14.setVisibility(View.GONE);
                    llOrderStatusInArbitration13.setVisibility(View.GONE);
                    llOrderStatusInArbitration12.setVisibility(View.GONE);
                    llOrderStatusInArbitration11.setVisibility(View.VISIBLE);
                }
            }


            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 7) {//仲裁完成
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.VISIBLE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 8) {//申请撤销中
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);

            // Canceller 1 shows bar 7, with customer service and agree-to-cancel. Any other value
            // shows bar 5, with customer service and withdraw-cancel.
            if (orderDetailsBean.getApplyCanceller() == 1) {
                llOrderStatusApplyCancellation7.setVisibility(View.VISIBLE);
                llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            } else {
                llOrderStatusApplyCancellation7.setVisibility(View.GONE);
                llOrderStatusApplyCancellation5.setVisibility(View.VISIBLE);
            }
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 9) {//已取消
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.VISIBLE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 10) {//订单异常
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.VISIBLE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else if (orderDetailsBean.getOrderStatus() == 11) {//已锁定
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            // Here the test is canceller 2, not 1. Value 2 shows bar 15, whose only action beyond
            // message and search is withdraw-cancel. Any other value shows the locked bar, which
            // has apply-cancel.
            if (orderDetailsBean.getApplyCanceller() == 2) {
                llOrderStatusAccountLocked15.setVisibility(View.VISIBLE);
                llOrderStatusAccountLocked.setVisibility(View.GONE);
            } else {
                llOrderStatusAccountLocked.setVisibility(View.VISIBLE);
                llOrderStatusAccountLocked15.setVisibility(View.GONE);
            }

            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        } else {
            llOrderStatusAccountLocked15.setVisibility(View.GONE);
            llOrderStatusInArbitration14.setVisibility(View.GONE);
            llOrderStatusInArbitration13.setVisibility(View.GONE);
            llOrderStatusInArbitration12.setVisibility(View.GONE);
            llOrderStatusInArbitration11.setVisibility(View.GONE);
            llOrderStatusSettled.setVisibility(View.GONE);
            llOrderStatusAccountLocked.setVisibility(View.GONE);
            llOrderStatusApplyCancellation7.setVisibility(View.GONE);
            llOrderStatusWaitingAcceptance6.setVisibility(View.GONE);
            llOrderStatusApplyCancellation5.setVisibility(View.GONE);
            llOrderStatusException.setVisibility(View.GONE);
            llOrderStatusTraining.setVisibility(View.GONE);
            llOrderStatusNoTake.setVisibility(View.GONE);
        }
    }


    /**
     * A response with no order is ignored and the previous bean and views stay. Otherwise the
     * order goes into both the static and the instance field, and showData then reads the static.
     */
    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean resultBean) {
        if (resultBean.getOrder() != null) {
            orderDetailsBean = resultBean.getOrder();
            loadedOrderDetailsBean = orderDetailsBean;
            showData();
        }
    }

    /**
     * Fetch errors only show a toast with the server message. The page keeps its earlier content
     * and state.
     */
    @Override
    public void showGetOrderDetailsDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Updates the label, colour and flag locally once the server accepts, with no refetch.
     * concernFlag in the bean is not changed.
     */
    @Override
    public void showFollowData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "关注成功");
        tvFollow.setText("取消关注");
        tvFollow.setTextColor(getResources().getColor(R.color.dimgray));
        isFollow = true;
    }

    /**
     * Only a fixed toast; isFollow stays false, so the next tap sends the follow request again.
     */
    @Override
    public void showFollowDataError(String message) {
        ToastUtils.TextToast(mActivity, "添加关注失败");
    }

    /**
     * Restores the plain follow look and flag locally, matching showData's not-followed branch.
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
        ToastUtils.TextToast(mActivity, "取消关注失败！");
    }

    /**
     * Switches to the filled icon, the same pair showData picks from collectionFlag for status 2.
     */
    @Override
    public void showCollectOrderData(BaseBean baseBean) {
        isCollect = true;
        ToastUtils.TextToast(mActivity, "收藏成功");
        ivMyTakeOrderDetailsDoCollect1.setImageResource(R.mipmap.shoucanganxia);
    }

    @Override
    public void showCollectOrderDataError(String message) {
        ToastUtils.TextToast(mActivity, "收藏失败！");
    }

    /**
     * Switches back to the outline icon and clears the flag so the next tap collects again.
     */
    @Override
    public void showUncollectOrderData(BaseBean baseBean) {
        isCollect = false;
        ToastUtils.TextToast(mActivity, "取消收藏成功");
        ivMyTakeOrderDetailsDoCollect1.setImageResource(R.mipmap.shoucang);
    }

    @Override
    public void showUncollectOrderDataError(String message) {
        ToastUtils.TextToast(mActivity, "取消收藏失败！");
    }

    /**
     * Only shows a toast that includes the server's message. No refetch follows, unlike the
     * status-action successes below.
     */
    @Override
    public void showTakeOrderData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "接单成功：" + baseBean.getMsg());
    }

    @Override
    public void showTakeOrderDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * The refetch starts before the dialog shows, and the new status arrives later through
     * showGetOrderDetailsData.
     */
    @Override
    public void showApplyOrderCompleteData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "完单申请提交成功！");
        getOrderDetails();
        showEvaluationHintDialog();
    }

    @Override
    public void showApplyOrderCompleteDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Each status-changing success toasts and refetches, so showData and the bottom bar follow the
     * new status.
     */
    @Override
    public void showApplyOrderArbitrationData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "申请成功！");
        getOrderDetails();
    }

    @Override
    public void showApplyOrderArbitrationDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Shared by the agree-to-cancel buttons on bars 14, 13 and 7.
     */
    @Override
    public void showOrderCancelData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消成功！");
        getOrderDetails();
    }

    @Override
    public void showOrderCancelDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    @Override
    public void showCancleOrderExceptionData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消成功！");
        getOrderDetails();
    }

    @Override
    public void showCancleOrderExceptionDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Shared by the withdraw-cancel buttons on bars 15, 12, 11 and 5.
     */
    @Override
    public void showCancelCancellationOrderData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消成功！");
        getOrderDetails();
    }

    @Override
    public void showCancelCancellationOrderDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    @Override
    public void showCancelOrderCompleteData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消成功！");
        getOrderDetails();
    }

    @Override
    public void showCancelOrderCompleteDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    @Override
    public void showCancelApplyOrderArbitrationData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消成功！");
        getOrderDetails();
    }

    @Override
    public void showCancelApplyOrderArbitrationDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Mirrors showData's blacklisted look and hides follow, with no refetch.
     */
    @Override
    public void showAddBlacklistData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "加入黑名单成功!");
        tvAddBlacklist.setText("已加入黑名单");
        tvAddBlacklist.setTextColor(getResources().getColor(R.color.dimgray));
        isBlack = true;
        tvFollow.setVisibility(View.GONE);
    }

    @Override
    public void showAddBlackListDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Restores the not-blacklisted look and flag and makes follow visible, with no refetch.
     */
    @Override
    public void showCancelBlacklistData(BaseBean baseBean) {
        ToastUtils.TextToast(mActivity, "取消黑名单成功!");
        tvAddBlacklist.setText("加入黑名单");
        tvAddBlacklist.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        isBlack = false;
        tvFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCancelBlackListDataError(String message) {
        ToastUtils.TextToast(mActivity, message);
    }

    /**
     * Generic presenter error. Only the message is shown, and the from tag is not read.
     */
    @Override
    public void showError(String errorMsg, String from) {
        ToastUtils.TextToast(mActivity, errorMsg);
    }

    /**
     * The from tag is not read, so every request opens the same loading dialog through showDialog,
     * and closeLoading dismisses it the same way.
     */
    @Override
    public void showLoading(String from) {
        showDialog();
    }

    @Override
    public void closeLoading(String from) {
        dismisDialog();
    }

}
