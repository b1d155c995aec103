/*
 * Shows the details of an order published by another user, taken from the serialized bean passed
 * in the launching intent, and lets the viewer copy its numbers, follow the issuer, bookmark the
 * order, share it or take it. Follow, bookmark, order lookup and take-order requests go through
 * the presenter, which reports back through the show…Data and show…DataError callbacks; only those
 * success callbacks flip the local isFollow and isCollect state. Sharing first asks the MobLink
 * service for an id, builds shareContent in its callback, then either opens a share menu or a copy
 * dialog that can launch the QQ or WeChat app. Taking an order re-fetches the order first, then
 * checks status, balance and payment password before sending the request.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.TimeDateUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.OthersOrderDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.OthersOrderDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IOthersOrderDetailsView;
import com.belleren.gamegeneration.utils.DrawLongPictureUtil;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.InsufficientBalanceHintWindow;
import com.belleren.gamegeneration.widget.xpop.ShareBottomPopupView;
import com.belleren.gamegeneration.widget.xpop.TakeOrderHintWindow;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 他人订单详情
 */
public class OthersOrderDetailsActivity
        extends MyBaseActivity<OthersOrderDetailsPresenterImpl, OthersOrderDetailsModelImpl>
        implements IOthersOrderDetailsView, ShareBottomPopupView.OnShareTypeClickListener {

    /**
     * Refresh and load-more are switched off in initView, so this layout only gives the page
     * overscroll bounce and drag.
     */
    private RefreshLayout refreshLayout;
    /**
     * The container that doShareImage renders into a long picture.
     */
    private LinearLayout llScreenshot;
    private TextView tvOrderDetailsStatus, tvOrderDetailsTitle, tvOrderDetailsGameName, tvOrderDetailsGamePlatform, tvOrderDetailsGameArea, tvOrderDetailsOrderAmount, tvOrderDetailsTimeLimit, tvOrderDetailsSecurityDeposit, tvOrderDetailsEfficiencyDeposit;
    private LinearLayout llOrderDescription;
    private TextView tvOrderDetailsOrderDescription, tvOrderDetailsOrderRequirements, tvOrderDetailsOrderNumber, tvOrderDetailsCopy, tvOrderDetailsReleaseTime, tvOrderDetailsOrderPublisher,
            tvCopyUserNo, tvFollow, tvOrderDetailsOrderPublisherCount, tvOrderDetailsOrderPublisherRatio,
            tvOrderDetailsOrderPublisherSettlementTime, tvOrderDetailsGoPublish;
    private ImageView ivOrderDetailsShareWeixin, ivOrderDetailsShareQq, ivOrderDetailsShareCopy,ivOrderDetailsShareImg;
    private ImageView ivCollect;
    private TextView tvOrderDetailsGoSearch, tvOrderDetailsDoShare, tvOrderDetailsTakeOrder;


    /**
     * Mirrors whether the viewer follows the issuer; onClick reads it to choose follow or
     * unfollow, and it is set from concernFlag in showData and changed only in the follow and
     * unfollow success callbacks.
     */
    private boolean isFollow = false;
    /**
     * Mirrors whether the order is bookmarked; set from collectionFlag in showData and changed
     * only in the bookmark success callbacks, so a failed request leaves the old state.
     */
    private boolean isCollect;
    /**
     * Share channel chosen by the last click: 1 QQ, 2 WeChat, 3 copy only, 4 open the share menu.
     * It is set before generatePassWord and read later in its async callback and in doShare.
     */
    private int shareType;
    /**
     * Text built in the MobLink callback and shown and copied by the share dialog; it stays null
     * until an id has come back once.
     */
    private String shareContent;
    /**
     * Order read from the intent extra; onClick handlers, showData and the share and take-order
     * code call it without a null check, so the screen needs this extra to be supplied.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Order number copied from the bean at start-up; doTakeOrder sends it and showTakeOrderData
     * passes it to the next screen.
     */
    private String orderNo;

    /**
     * Recreated on every image-share tap in doShareImage.
     */
    private DrawLongPictureUtil drawLongPictureUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_others_order_details;
    }

    /**
     * Reads the bean under the key "orderDetailsBean"; if it is missing, orderNo stays null and
     * initData skips showData.
     */
    @Override
    public void initParams() {
        super.initParams();
        orderDetailsBean = (OrderDetailsBean) getIntent().getSerializableExtra("orderDetailsBean");
        if (orderDetailsBean != null) {
            orderNo = orderDetailsBean.getOrderNo();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are both disabled because the page shows only the bean
        // passed in and never reloads it.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        llScreenshot = findViewById(R.id.ll_order_details_screenshot);
        tvOrderDetailsStatus = findViewById(R.id.tv_order_details_status);
        tvOrderDetailsTitle = findViewById(R.id.tv_order_details_title);
        tvOrderDetailsGameName = findViewById(R.id.tv_order_details_game_name);
        tvOrderDetailsGamePlatform = findViewById(R.id.tv_order_details_game_platform);
        tvOrderDetailsGameArea = findViewById(R.id.tv_order_details_game_area);
        tvOrderDetailsOrderAmount = findViewById(R.id.tv_order_details_order_amount);
        tvOrderDetailsTimeLimit = findViewById(R.id.tv_order_details_time_limit);
        tvOrderDetailsSecurityDeposit = findViewById(R.id.tv_order_details_security_deposit);
        tvOrderDetailsEfficiencyDeposit = findViewById(R.id.tv_order_details_efficiency_deposit);
        llOrderDescription = findViewById(R.id.ll_order_details_order_description);
        tvOrderDetailsOrderDescription = findViewById(R.id.tv_order_details_order_description);
        tvOrderDetailsOrderRequirements = findViewById(R.id.tv_order_details_order_requirements);
        tvOrderDetailsOrderNumber = findViewById(R.id.tv_order_details_order_number);
        tvOrderDetailsCopy = findViewById(R.id.tv_order_details_copy);
        tvOrderDetailsReleaseTime = findViewById(R.id.tv_order_details_release_time);
        tvOrderDetailsOrderPublisher = findViewById(R.id.tv_order_details_order_publisher);
        tvCopyUserNo = findViewById(R.id.tv_order_details_copy_user_no);
        tvFollow = findViewById(R.id.tv_order_details_follow);
        tvOrderDetailsOrderPublisherCount = findViewById(R.id.tv_order_details_order_publisher_count);
        tvOrderDetailsOrderPublisherRatio = findViewById(R.id.tv_order_details_order_publisher_ratio);
        tvOrderDetailsOrderPublisherSettlementTime = findViewById(R.id.tv_order_details_order_publisher_settlement_time);
        tvOrderDetailsGoPublish = findViewById(R.id.tv_order_details_go_publish);
        ivOrderDetailsShareWeixin = findViewById(R.id.iv_order_details_share_weixin);
        ivOrderDetailsShareQq = findViewById(R.id.iv_order_details_share_qq);
        ivOrderDetailsShareCopy = findViewById(R.id.iv_order_details_share_copy);
        ivOrderDetailsShareImg = findViewById(R.id.iv_order_details_share_img);
        tvOrderDetailsGoSearch = findViewById(R.id.tv_order_details_go_search);
        tvOrderDetailsDoShare = findViewById(R.id.tv_order_details_do_share);
        tvOrderDetailsTakeOrder=findViewById(R.id.tv_order_details_take_order);
        ivCollect = findViewById(R.id.iv_order_details_do_collect);
    }

    @Override
    public void setStatusBar() {
        // Colors the status bar with the page background color.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    /**
     * Every clickable view uses this activity as its listener, and onClick tells them apart by
     * view id.
     */
    @Override
    public void initEvent() {
        tvOrderDetailsCopy.setOnClickListener(this);
        tvCopyUserNo.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvOrderDetailsGoPublish.setOnClickListener(this);
        ivOrderDetailsShareWeixin.setOnClickListener(this);
        ivOrderDetailsShareQq.setOnClickListener(this);
        ivOrderDetailsShareCopy.setOnClickListener(this);
        ivOrderDetailsShareImg.setOnClickListener(this);
        tvOrderDetailsGoSearch.setOnClickListener(this);
        tvOrderDetailsDoShare.setOnClickListener(this);
        tvOrderDetailsTakeOrder.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
    }

    /**
     * No network load happens here; the page fills from the intent bean, and without one the
     * layout keeps its defaults.
     */
    @Override
    public void initData() {
        if (orderDetailsBean != null) {
            showData();
        }
    }

    /**
     * The title font size is stored as a string resource and parsed to a float, so that resource
     * must hold a number or parseFloat throws.
     */
    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle("订单详情", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).setBack();
    }


    /**
     * Share buttons only set shareType and start id generation, and the image button renders the
     * screenshot container instead. The take-order button re-checks the order before anything
     * else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_details_copy:
                copyOrderNumber(tvOrderDetailsOrderNumber.getText().toString());
                break;
            case R.id.tv_order_details_copy_user_no:
                // Copies the issuer's user number through the same clipboard helper used for the
                // order number.
                copyOrderNumber(orderDetailsBean.getIssueUserNo());
                break;
            case R.id.tv_order_details_follow:
                if (isFollow) {
                    doUnfollow();
                } else {
                    doFollow();
                }
                break;
            case R.id.iv_order_details_do_collect:
                if (isCollect) {
                    doUncollect();
                } else {
                    doCollect();
                }
                break;
            case R.id.tv_order_details_go_publish:
                if (UserUtil.isLogin()) {
                    startActivity(PublishedOrderActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_order_details_go_search:
                goSearchPage();
                break;
            case R.id.tv_order_details_do_share:
                // shareType must be set before getShareContent, because the MobLink callback reads
                // it to choose between the menu and the dialog.
                shareType = 4;
                getShareContent();
                break;
            case R.id.iv_order_details_share_weixin:
                shareType = 2;
                getShareContent();
                break;
            case R.id.iv_order_details_share_qq:
                shareType = 1;
                getShareContent();
                break;
            case R.id.iv_order_details_share_copy:
                shareType = 3;
                getShareContent();
                break;
            case R.id.iv_order_details_share_img:
                doShareImage();
                break;
            case R.id.tv_order_details_take_order:
                // A logged-in user does not take the order at once; the order is fetched again and
                // showGetOrderDetailsData decides the next step.
                if (UserUtil.isLogin()) {
                    getOrderDetails(orderDetailsBean.getOrderNo());
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 显示余额不足弹框
     */
    private void showInsufficientBalanceHintDialog() {
        // The shortfall is the two deposits minus the cached available balance; with deposits of
        // 50 and 30 and a balance of 60 the shortfall is 20.
        double money = orderDetailsBean.getSafeAssureAmount() + orderDetailsBean.getEfficiencyAssureAmount() - Double.parseDouble(UserUtil.getLocalUser().getAvailableMoney());
        // The "0.##" pattern drops trailing zeros and keeps at most two decimals, so 20.0 shows as
        // "20" and 12.5 as "12.5". Confirming opens the recharge page.
        new XPopup.Builder(mContext).asCustom(new InsufficientBalanceHintWindow(mContext, "提示", new DecimalFormat("0.##").format(money), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(RechargeActivity.class);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        })).show();
    }

    /**
     * 显示是否设置支付密码弹框
     */
    private void showSetPaymentPasswordDialog() {
        // Confirming opens the payment password setup page; cancelling only closes the popup.
        new XPopup.Builder(mContext).asCustom(new CommonHintWindow(mContext, "提示", "您还没有设置支付密码，请先设置支付密码后在进行操作。", "取消", "去设置", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                goSetPaymentPasswordPage();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        })).show();
    }

    /**
     * 接单 弹框
     *
     * @param title
     * @param content
     */
    private void showTakeOrderHintDialog(String title, String content) {
        // Builds the take-order popup, which returns the password the user typed. The protocol
        // link opens ProtocolActivity with type 4.
        TakeOrderHintWindow customDialog = new TakeOrderHintWindow(instences, title, content, "同意接单者协议");
        customDialog.setListener(new TakeOrderHintWindow.TakeOrderHintDialogClick() {
            @Override
            public void onConfirm(String result) {
                // The typed password is compared with the payPassword of the cached local user;
                // only a match sends the take-order request, otherwise a toast reports a wrong
                // password.
                if (result.equals(UserUtil.getLocalUser().getPayPassword())) {
                    doTakeOrder();
                } else {
                    ToastUtils.TextToast("支付密码错误");
                }
            }

            @Override
            public void onProtocol() {
                startActivity(new Intent(instences, ProtocolActivity.class).putExtra("type", 4));
            }
        });
        new XPopup.Builder(instences).asCustom(customDialog).show();
    }

    /**
     * 跳转设置支付密码页面
     */
    private void goSetPaymentPasswordPage() {
        startActivity(SetPaymentPasswordActivity.class);
    }


    /**
     * 关注
     */
    private void doFollow() {
        // Sends the issuer's user number as concernUserNo; nothing is sent if the presenter is
        // absent, and the result arrives in showFollowData or showFollowDataError.
        if (null != mPresenter) {
            Map<String, String> params = new HashMap<>();
            params.put("concernUserNo", orderDetailsBean.getIssueUserNo());
            mPresenter.doFollow(params);
        }
    }

    /**
     * 取消关注
     */
    private void doUnfollow() {
        // Same parameters as doFollow; the result arrives in showUnfollowData or
        // showUnfollowDataError.
        if (null != mPresenter) {
            Map<String, String> params = new HashMap<>();
            params.put("concernUserNo", orderDetailsBean.getIssueUserNo());
            mPresenter.doUnfollow(params);
        }
    }

    /**
     * 收藏订单
     */
    private void doCollect() {
        // Bookmarks by order number; the result arrives in showCollectOrderData or
        // showCollectOrderDataError.
        if (null != mPresenter) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderDetailsBean.getOrderNo());
            mPresenter.doCollectOrder(params);
        }
    }

    /**
     * 取消收藏订单
     */
    private void doUncollect() {
        // Removes the bookmark by order number; the result arrives in showUncollectOrderData or
        // showUncollectOrderDataError.
        if (null != mPresenter) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderDetailsBean.getOrderNo());
            mPresenter.doUncollectOrder(params);
        }
    }

    /**
     * 分享
     */
    private void getShareContent() {
        // Starts id generation only when isCanShare allows it; the UI continues from the
        // asynchronous MobLink callback.
        if (isCanShare()) {
            generatePassWord();
        }
    }

    /**
     * 显示分享菜单
     */
    private void showShareMenu() {
        // These XPopup settings are static, so the duration and dimmed background also apply to
        // popups opened later in the app.
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));
        ShareBottomPopupView shareBottomPopupView = new ShareBottomPopupView(mContext);
        shareBottomPopupView.setListener(this);
        new XPopup.Builder(mContext).asCustom(shareBottomPopupView).show();
    }

    /**
     * Shows the generated share text. Confirming copies it and, for QQ or WeChat, opens that app;
     * cancelling clears the clipboard.
     */
    private void showShareDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "分享口令复制成功", shareContent, "取消", "去粘贴"
                        , new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ToastUtils.TextToast("去粘贴");
                        doShare();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.TextToast("取消");
                        ShareTextLinkUtils.clearClipboard(instences);
                    }
                })).show();
    }

    /**
     * 分享逻辑
     */
    private void doShare() {
        // The share text always goes to the clipboard first, so the user can paste it in the
        // opened app; for shareType 3 nothing more happens.
        ShareTextLinkUtils.addSloganCode2Clipboard(instences, shareContent);
        if (shareType == 1) {
            doShareByQQ();
        } else if (shareType == 2) {
            doShareByWeiXin();
        }
    }

    /**
     * 微信分享
     */
    private void doShareByWeiXin() {
        // Launches WeChat by its package name only when it is installed, using its launch intent.
        if (APPUtil.checkApkExist(instences, "com.tencent.mm")) {
            Intent intent = this.instences.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(instences, "请先安装微信应用");
        }
    }

    /**
     * QQ分享
     */
    private void doShareByQQ() {
        // Same check and launch as the WeChat path, but for the QQ package.
        if (APPUtil.checkApkExist(instences, "com.tencent.mobileqq")) {
            Intent intent = this.instences.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } else {
            ToastUtils.TextToast("请先安装QQ应用");
        }
    }

    /**
     * 是否可以分享
     *
     * @return
     */
    private boolean isCanShare() {
        // Orders with orderChannel 3 cannot be shared and show a toast; any other channel, or a
        // missing bean, passes this check.
        if (orderDetailsBean != null && orderDetailsBean.getOrderChannel() == 3) {
            ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
            return false;
        }
        return true;
    }

    /**
     * 生成分享码
     */
    private void generatePassWord() {
        // For a platform "PC", title "Lv 60" and price 100 the text starts "【 PC】【 Lv
        // 60,价格：100元,单号：" and then the order number.
        String title = "【" + " " + orderDetailsBean.getSysName() + "】" + "【" + " " + orderDetailsBean.getTitle() + ",价格："
                + orderDetailsBean.getDlAmount() + "元" + ",单号："
                + orderDetailsBean.getOrderNo() + "】e游互动，等你接单！";
        // The closing part of the share text is a formatted string resource filled in with the
        // order's share URL.
        String end = getString(R.string.order_share_link_url, orderDetailsBean.getShareUrl());
        //参数
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", 1);
        params.put("title", title);
        params.put("end", end);
        params.put("infoId", orderDetailsBean.getOrderNo());
        params.put("shareNo", UserUtil.getLocalUser().getUserNo());
        params.put("publishNo", orderDetailsBean.getIssueUserNo());
        params.put("takeNo", orderDetailsBean.getReceiveUserNo());
        params.put("orderStatus", orderDetailsBean.getOrderStatus());

        HashMap<String, Object> linkMap = new HashMap<String, Object>();
        linkMap.put("params", params);
        // The MobLink request is asynchronous; shareContent, and through it the menu or dialog, is
        // only ready once onResult runs.
        ShareSDK.mobLinkGetMobID(linkMap, new MoblinkActionListener() {
            @Override
            public void onResult(Object mobid) {
                //mobid返回为空标识口令生成失败
                if (mobid != null) {
                    String contextString = "复制本条消息";
                    if (!TextUtils.isEmpty(contextString)) {
                        contextString = contextString + "#" + mobid + "#";
                    } else {
                        contextString = "#" + mobid + "#";
                    }
                    // The final text is the title, then the fixed prompt with the id between '#'
                    // marks, then the link part; with id "abc" the middle reads "复制本条消息#abc#".
                    shareContent = title + contextString + end;
                    // The main share button (type 4) opens a menu whose choice later reaches
                    // OnShareTypeItemClickListener; the icon buttons go straight to the dialog.
                    if (shareType == 4) {
                        showShareMenu();
                    } else {
                        showShareDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.TextToast("分享失败，请稍后重试");
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails(String orderNo) {
        // Sends the order number so the presenter can return the current order state to
        // showGetOrderDetailsData.
        if (null != mPresenter) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            mPresenter.getOrderDetails(params);
        }
    }

    /**
     * 接单
     */
    private void doTakeOrder() {
        // Uses the orderNo field set in initParams, not the number shown on screen; the result
        // arrives in showTakeOrderData.
        if (null != mPresenter) {
            Map<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            mPresenter.doTakeOrder(params);
        }
    }

    /**
     * 发现相似页面
     */
    private void goSearchPage() {
        // Opens the search page with an empty keyword, this order's game id and the findSimilar
        // flag set.
        Intent intent = new Intent(this, TakeOrderSearchActivity.class);
        intent.putExtra("searchKey", "");
        intent.putExtra("gameId", orderDetailsBean.getGameId());
        intent.putExtra("findSimilar", true);
        startActivity(intent);
    }

    /**
     * 复制订单号
     */
    private void copyOrderNumber(String content) {
        // Used for both the order number and the issuer's user number; the clip has no label and a
        // success toast always follows.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content);
        // 把数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(clipData);
        ToastUtils.TextToast("复制成功");
    }

    /**
     * 分享图片
     */
    private void doShareImage() {
        // A new drawer is made on each tap. Its result toasts go through runOnUiThread so they run
        // on the main thread whatever thread calls back.
        drawLongPictureUtil = new DrawLongPictureUtil(this);
        drawLongPictureUtil.setListener(new DrawLongPictureUtil.Listener() {
            @Override
            public void onSuccess(String imgPath) {
                OthersOrderDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.TextToast("图片生成完成.");
                    }
                });
            }

            @Override
            public void onFail() {
                OthersOrderDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.TextToast("图片生成失败！");
                    }
                });
            }
        });
        // The content view must be set before startDraw so the drawer knows which layout to
        // render.
        drawLongPictureUtil.setContentView(llScreenshot);
        drawLongPictureUtil.startDraw();
    }

    /**
     * Switches the button to the followed look that showData also uses for concernFlag 2, and
     * marks the state so the next tap unfollows.
     */
    @Override
    public void showFollowData(BaseBean bean) {
        ToastUtils.TextToast(instences, "关注成功");
        tvFollow.setText("取消关注");
        tvFollow.setTextColor(getResources().getColor(R.color.dimgray));
        isFollow = true;
    }

    @Override
    public void showFollowDataError(String errorCode) {
        ToastUtils.TextToast(instences, errorCode);
    }

    /**
     * Restores the follow look and state so the next tap follows again.
     */
    @Override
    public void showUnfollowData(BaseBean bean) {
        tvFollow.setText("关注");
        tvFollow.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
        isFollow = false;
        ToastUtils.TextToast(instences, "取消关注成功");
    }

    @Override
    public void showUnfollowDataError(String errorCode) {
        ToastUtils.TextToast(instences, errorCode);
    }

    /**
     * Marks the order bookmarked and switches to the pressed icon, the same icon showData uses for
     * collectionFlag 2.
     */
    @Override
    public void showCollectOrderData(BaseBean bean) {
        isCollect = true;
        ToastUtils.TextToast(instences, "收藏成功");
        ivCollect.setImageResource(R.mipmap.shoucanganxia);
    }

    @Override
    public void showCollectOrderDataError(String errorCode) {
        ToastUtils.TextToast(instences, errorCode);
    }

    /**
     * Clears the bookmark state and restores the plain icon.
     */
    @Override
    public void showUncollectOrderData(BaseBean bean) {
        isCollect = false;
        ToastUtils.TextToast(instences, "取消收藏成功");
        ivCollect.setImageResource(R.mipmap.shoucang);
    }

    @Override
    public void showUncollectOrderDataError(String errorCode) {
        ToastUtils.TextToast(instences, errorCode);
    }

    /**
     * Both events are posted before this screen finishes, so listeners can refresh order lists and
     * user info such as the balance. The user then moves to their own taken-order details page for
     * the same order number.
     */
    @Override
    public void showTakeOrderData(BaseBean bean) {
        sendUpdataOrderListEvent();
        sendUpdataUserInfoEvent();
        ToastUtils.TextToast("接单成功："+bean.getMsg());
        Intent intent = new Intent(instences, MyTakeOrderDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void showTakeOrderDataError(String errorCode) {
        ToastUtils.TextToast(instences, errorCode);
    }

    /**
     * 发更新订单列表消息
     */
    private void sendUpdataOrderListEvent() {
        // Posts the order-list refresh event on the default EventBus.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataOrderList);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Only the freshly fetched status gates this step; below 3 means unreviewed or not yet taken
     * according to the labels in showData. The deposit amounts come from the intent bean. With a
     * balance of 100 and deposits 50 + 30 = 80 the flow goes on to the password check; with a
     * balance of 60 the insufficient-balance popup opens.
     */
    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean bean) {
        if (bean != null && bean.getOrder().getOrderStatus() < 3) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Double.parseDouble(UserUtil.getLocalUser().getAvailableMoney()) >= (orderDetailsBean.getSafeAssureAmount() + orderDetailsBean.getEfficiencyAssureAmount())) {
                        if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getPayPassword())) {
                            // The frozen amount is cast to int, which truncates, so deposits of
                            // 30.5 and 50 are shown as 80.
                            showTakeOrderHintDialog("提示", "接手订单后，您的账号将被冻结" + (int) (orderDetailsBean.getEfficiencyAssureAmount() + orderDetailsBean.getSafeAssureAmount()) + "元，请输入支付密码，确定接手");
                        } else {
                            showSetPaymentPasswordDialog();
                        }
                    } else {
                        showInsufficientBalanceHintDialog();
                    }
                }
            });
        } else {
            ToastUtils.TextToast("订单状态已改变！");
        }
    }

    /**
     * A failed lookup gives no feedback here, and the take-order flow simply stops.
     */
    @Override
    public void showGetOrderDetailsDataError(String errorCode) {

    }

    /**
     * General errors are shown as a toast with the message; the code is not used.
     */
    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(instences, msg);
    }

    /**
     * The title is ignored; the base class loading dialog is shown.
     */
    @Override
    public void showLoading(String title) {
        showDialog();
    }

    @Override
    public void closeLoading(String title) {
        // Closes the loading dialog opened by showLoading.
        dismisDialog();
    }

    /**
     * Fills every view from the bean and sets the initial follow and bookmark state. It must run
     * after initView has looked up the views.
     */
    private void showData() {
        // collectionFlag 2 means already bookmarked; any other value shows the unbookmarked icon.
        if (orderDetailsBean.getCollectionFlag() == 2) {
            isCollect = true;
            ivCollect.setImageResource(R.mipmap.shoucanganxia);
        } else {
            isCollect = false;
            ivCollect.setImageResource(R.mipmap.shoucang);
        }

        // concernFlag 2 means already followed; 3 hides the follow button; any other value shows a
        // normal follow button.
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

        // Status codes 1 to 11 each get a label; any other value leaves the status text as the
        // layout defines it.
        if (orderDetailsBean.getOrderStatus() == 1) {
            tvOrderDetailsStatus.setText("未审核");
        } else if (orderDetailsBean.getOrderStatus() == 2) {
            tvOrderDetailsStatus.setText("未接手");
        } else if (orderDetailsBean.getOrderStatus() == 3) {
            tvOrderDetailsStatus.setText("代练中");
        } else if (orderDetailsBean.getOrderStatus() == 4) {
            tvOrderDetailsStatus.setText("验收中");
        } else if (orderDetailsBean.getOrderStatus() == 5) {
            tvOrderDetailsStatus.setText("已验收");
        } else if (orderDetailsBean.getOrderStatus() == 6) {
            tvOrderDetailsStatus.setText("仲裁中");
        } else if (orderDetailsBean.getOrderStatus() == 7) {
            tvOrderDetailsStatus.setText("仲裁完成");
        } else if (orderDetailsBean.getOrderStatus() == 8) {
            tvOrderDetailsStatus.setText("申请撤销中");
        } else if (orderDetailsBean.getOrderStatus() == 9) {
            tvOrderDetailsStatus.setText("已取消");
        } else if (orderDetailsBean.getOrderStatus() == 10) {
            tvOrderDetailsStatus.setText("订单异常");
        } else if (orderDetailsBean.getOrderStatus() == 11) {
            tvOrderDetailsStatus.setText("已锁定");
        }

        int type;
        String o_type;
        // orderType 1 is labelled public and every other value companion play; the numeric type
        // tells addBgForStart how to style the prefix.
        if (orderDetailsBean.getOrderType() == 1) {
            o_type = " 公共 ";
            type = 1;
        } else {
            o_type = " 陪玩 ";
            type = 2;
        }
        String title = o_type + "  " + orderDetailsBean.getTitle();

        tvOrderDetailsTitle.setText(StringFormatUtils.addBgForStart(mContext, title, type));
        tvOrderDetailsGameName.setText(orderDetailsBean.getGameName());
        tvOrderDetailsGamePlatform.setText(orderDetailsBean.getSysName());
        tvOrderDetailsGameArea.setText(orderDetailsBean.getDistrictName());
        tvOrderDetailsOrderAmount.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getDlAmount()));
        // The time limit is shown as a bare number, with no unit added here.
        tvOrderDetailsTimeLimit.setText(String.valueOf(orderDetailsBean.getTimeLimit()));
        tvOrderDetailsSecurityDeposit.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getSafeAssureAmount()));
        tvOrderDetailsEfficiencyDeposit.setText(StringFormatUtils.getDoubleFormatMoney(orderDetailsBean.getEfficiencyAssureAmount()));

        llOrderDescription.setVisibility(View.VISIBLE);
        tvOrderDetailsOrderDescription.setText(orderDetailsBean.getGameNote());
        tvOrderDetailsOrderRequirements.setText(orderDetailsBean.getRequires());
        tvOrderDetailsOrderNumber.setText(orderDetailsBean.getOrderNo());
        // createTime is a long timestamp formatted to date and seconds.
        tvOrderDetailsReleaseTime.setText(TimeDateUtil.long2String(orderDetailsBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvOrderDetailsOrderPublisher.setText(orderDetailsBean.getNickName());
        tvOrderDetailsOrderPublisherCount.setText("发布订单：" + orderDetailsBean.getIssueOrderTotal() + "单");
        tvOrderDetailsOrderPublisherRatio.setText("客服介入率：" + orderDetailsBean.getCustomerServiceRate() + "%");
        tvOrderDetailsOrderPublisherSettlementTime.setText("结算时间：" + orderDetailsBean.getSettlementTime() + "小时内");

        // The take-order button is enabled only while the status is 2 and the viewer is not the
        // issuer. On one's own open order the follow button is hidden too.
        if (orderDetailsBean.getOrderStatus() == 2) {
            tvOrderDetailsTakeOrder.setVisibility(View.VISIBLE);
            if (orderDetailsBean.getIssueUserNo().equals(UserUtil.getLocalUser().getUserNo())) {
                tvOrderDetailsTakeOrder.setBackgroundResource(R.color.gray);
                tvOrderDetailsTakeOrder.setEnabled(false);
                tvFollow.setVisibility(View.GONE);
            } else {
                tvOrderDetailsTakeOrder.setBackgroundResource(R.color.eyou_commonColor_text_blue);
                tvOrderDetailsTakeOrder.setEnabled(true);
                // Here and in the other branch, concernFlag 3 keeps the follow button hidden,
                // matching the earlier flag check.
                tvFollow.setVisibility(orderDetailsBean.getConcernFlag() == 3 ? View.GONE : View.VISIBLE);
            }
        }  else {
            tvOrderDetailsTakeOrder.setBackgroundResource(R.color.gray);
            tvOrderDetailsTakeOrder.setEnabled(false);
            tvFollow.setVisibility(orderDetailsBean.getConcernFlag() == 3 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Menu choices 1 to 3 reuse the shareContent made before the menu opened; any other value is
     * ignored.
     */
    @Override
    public void OnShareTypeItemClickListener(int shareType) {
        switch (shareType) {
            case 1:
                this.shareType = 1;
                showShareDialog();
                break;
            case 2:
                this.shareType = 2;
                showShareDialog();
                break;
            case 3:
                this.shareType = 3;
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 发送更新用户信息事件
     */
    private void sendUpdataUserInfoEvent() {
        // Posts the user-info refresh event, which showTakeOrderData sends after a successful
        // take.
        MessageEvent messageEvent = new MessageEvent(CommonConstants.updataUserInfo);
        EventBus.getDefault().post(messageEvent);
    }

}
