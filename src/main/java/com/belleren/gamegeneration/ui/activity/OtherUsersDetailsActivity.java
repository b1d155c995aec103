/*
 * Shows another user's profile and their order list, and lets the viewer follow or unfollow them,
 * publish an order to them, open one of their orders, or share a link to the profile. The user
 * number from the launching intent keys every request: initData asks the presenter for the
 * profile, and showUserDetailsData stores the returned user and orders and fills the views through
 * showData. Follow, unfollow and order lookups also go through the presenter and come back in the
 * matching show...Data or show...Error callbacks. userInfoBean stays null until the profile
 * arrives, and the share and publish actions do nothing until then.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.OtherUsersDetailsOrderListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OtherUserDetailsResultBean;
import com.belleren.gamegeneration.bean.UserInfoBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.OtherUsersDetailsModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.OtherUsersDetailsPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IOtherUsersDetailsView;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.utils.StringFormatUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.ShareBottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 其他用户详情页
 */
public class OtherUsersDetailsActivity extends MyBaseActivity<OtherUsersDetailsPresenterImpl, OtherUsersDetailsModelImpl> implements IOtherUsersDetailsView {

    private LinearLayout topViewLlBack, topViewLlAction;
    private TextView tvOrtherUserDetailsNikeName, tvOrtherUserDetailsLevel, tvOrtherUserDetailsTotal,
            tvOrtherUserDetailsQq, tvOrtherUserDetailsFollowCount, tvOrtherUserDetailsSignature;
    private ImageView ivOrtherUserDetailsHead;
    private Button btnFind, btnOrtherUserDetailsFlollow;
    private RecyclerView rvOrtherUserDetailsOrderList;
    /**
     * Created with an empty list in initView; showData later replaces its data with the fetched
     * orders or installs an empty view.
     */
    private OtherUsersDetailsOrderListAdapter mAdapter;

    /**
     * strLevel starts as the lowest tier label and is recomputed by showData from the user's
     * level; generatePassWord puts it into the share title.
     */
    private String userNo, strLevel = "初级代练";
    private UserInfoBean userInfoBean;
    private List<OrderDetailsBean> orderList;
    /**
     * Picks the request a tap on the follow button sends: true sends unfollow, false sends follow.
     * It starts true and changes only in showFollowData and showUnfollowData, so a failed request
     * leaves it as it was.
     */
    private boolean isFollow = true;
    /**
     * Built in generatePassWord once the share id arrives; showShareDialog displays it and copies
     * it to the clipboard.
     */
    private String shareContent;

    @Override
    public void initParams() {
        super.initParams();
        // If the extra is absent userNo is null, and getUserDetails then shows an error toast
        // instead of sending a request.
        userNo = getIntent().getStringExtra("userNo");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topViewLlBack = findViewById(R.id.top_view_ll_back);
        topViewLlAction = findViewById(R.id.top_view_ll_action);
        tvOrtherUserDetailsNikeName = findViewById(R.id.tv_orther_user_details_nike_name);
        tvOrtherUserDetailsLevel = findViewById(R.id.tv_orther_user_details_level);
        tvOrtherUserDetailsTotal = findViewById(R.id.tv_orther_user_details_total);
        tvOrtherUserDetailsQq = findViewById(R.id.tv_orther_user_details_qq);
        ivOrtherUserDetailsHead = findViewById(R.id.iv_orther_user_details_head);
        btnOrtherUserDetailsFlollow = findViewById(R.id.btn_orther_user_details_flollow);
        tvOrtherUserDetailsFollowCount = findViewById(R.id.tv_orther_user_details_follow_count);
        tvOrtherUserDetailsSignature = findViewById(R.id.tv_orther_user_details_signature);
        btnFind = findViewById(R.id.brn_orther_user_details_find);
        rvOrtherUserDetailsOrderList = findViewById(R.id.rv_orther_user_details_order_list);

        // Separator lines half a dip thick, converted to pixels for the current screen density.
        rvOrtherUserDetailsOrderList.addItemDecoration(new DividerItemDecoration(mContext, 1, PixelConversionUtil.dip2px(mContext, 0.5f), R.color.gray_8f));
        rvOrtherUserDetailsOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OtherUsersDetailsOrderListAdapter(R.layout.item_other_details_order_list, new ArrayList<>());
        rvOrtherUserDetailsOrderList.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_users_details;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 90);
    }

    @Override
    public void initEvent() {
        // These lines dereference the views and adapter assigned in initView, so initView has to
        // run first or they throw NullPointerException.
        topViewLlBack.setOnClickListener(this);
        topViewLlAction.setOnClickListener(this);
        btnFind.setOnClickListener(this);
        btnOrtherUserDetailsFlollow.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row only supplies its order number; the full order is fetched again
                // and routed in showGetOrderDetailsData.
                OrderDetailsBean orderBean = (OrderDetailsBean) adapter.getData().get(position);

                getOrderDetails(orderBean.getOrderNo());
            }
        });
    }

    @Override
    public void initData() {
        getUserDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_ll_back:
                finish();
                break;
            case R.id.top_view_ll_action:
                generatePassWord();
                break;
            case R.id.brn_orther_user_details_find:
                goPublishedOrderPage(userNo);
                break;
            case R.id.btn_orther_user_details_flollow:
                // Each tap sends one request, and the label and flag change only when the success
                // callback runs, so a second tap before it returns repeats the same request.
                if (isFollow) {
                    doUnfollow();
                } else {
                    doFollow();
                }
                break;
        }
    }

    private void getOrderDetails(String orderNo) {
        // With no presenter the lookup is skipped and nothing is shown.
        if (null != mPresenter) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            mPresenter.getOrderDetails(map);
        }
    }

    private void generatePassWord() {
        // Needs userInfoBean, which is set only by showUserDetailsData; before that the tap does nothing.
        if (null == userInfoBean) {
            return;
        }
        // Built from profile fields plus the tier label set in showData, joined with no
        // separators: prefix, game name, tier, nickname.
        String title = "我是e游互动 " + userInfoBean.getPlayGameName() + strLevel + userInfoBean.getNickName();
        Map<String, Object> pInfo = new HashMap();
        pInfo.put("type", 2);
        pInfo.put("title", title);
        pInfo.put("end", "打开e游互动APP即可查看");
        pInfo.put("infoId", userInfoBean.getUserNo());
        // shareNo reads the local user's number, so a local user must be present or this line
        // throws.
        pInfo.put("shareNo", UserUtil.getLocalUser().getUserNo());
        pInfo.put("userHead", userInfoBean.getHeadImage());
        pInfo.put("total", userInfoBean.getNumber());
        HashMap<String, Object> params = new HashMap<>();
        // The whole info map travels to the MobLink call nested under the single key params.
        params.put("params", pInfo);

        // The id arrives asynchronously. The share menu opens only for a non-null id, and an error
        // shows a toast.
        ShareSDK.mobLinkGetMobID(params, new MoblinkActionListener() {
            @Override
            public void onResult(Object mobId) {
                // A null id ends the tap silently, with no menu and no toast.
                if (mobId != null) {
                    String desc = "点击链接或复制这条信息";
                    if (!TextUtils.isEmpty(desc)) {
                        desc = desc + "#" + mobId + "#";
                    } else {
                        desc = "#" + mobId + "#";
                    }
                    // For an id X the result is the title, the fixed prompt, #X#, then the closing
                    // line.
                    shareContent = title + desc + "打开e游互动APP即可查看";

                    showShareMenu();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.TextToast("分享失败，请稍后重试");
            }
        });
    }

    private void showShareMenu() {
        // These are static XPopup setters, so they change the defaults for popups shown afterwards
        // anywhere in the app.
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));
        ShareBottomPopupView mPopupView = new ShareBottomPopupView(mContext);
        mPopupView.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int position) {
                // Positions 1 and 2 open the dialog with a follow-up app launch, 3 opens it with
                // copy only, and any other position does nothing.
                switch (position) {
                    case 1:
                        showShareDialog(1);
                        break;
                    case 2:
                        showShareDialog(2);
                        break;
                    case 3:
                        showShareDialog(3);
                        break;
                }
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(mPopupView)
                .show();
    }

    private void showShareDialog(int type) {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "分享口令复制成功",
                        shareContent, "取消", "去粘贴", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The text goes onto the clipboard before the other app is launched, so it
                        // is ready to paste when that app opens.
                        ShareTextLinkUtils.addSloganCode2Clipboard(instences, shareContent);

                        // Type 1 goes to doShareByQQ and type 2 to doShareByWeiXin; type 3 matches
                        // neither branch and stops after the copy.
                        if (type == 1) {
                            doShareByQQ();
                        } else if (type == 2) {
                            doShareByWeiXin();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.TextToast("取消");
                        // Cancelling toasts and empties the clipboard.
                        ShareTextLinkUtils.clearClipboard(instences);
                    }
                }))
                .show();
    }

    private void doShareByWeiXin() {
        // This only opens the app's launch screen; the user pastes the share text from the
        // clipboard themselves.
        if (APPUtil.checkApkExist(instences, "com.tencent.mm")) {
            Intent intent = instences.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(instences, "请先安装微信应用");
        }
    }

    private void doShareByQQ() {
        if (APPUtil.checkApkExist(instences, "com.tencent.mobileqq")) {
            Intent intent = instences.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(instences, "请先安装QQ应用");
        }
    }

    /**
     * 跳转到订单发布页面
     *
     * @param orderPublishedUserNo 目标用户编号
     */
    private void goPublishedOrderPage(String orderPublishedUserNo) {
        // The nickname extra comes from the loaded profile, so taps before the profile arrives are
        // ignored.
        if (null == userInfoBean) {
            return;
        }
        Intent intent = new Intent(instences, PublishedOrderActivity.class);
        intent.putExtra("trageUserNo", orderPublishedUserNo);
        intent.putExtra("trageUserNickName", userInfoBean.getNickName());
        intent.putExtra("publishType", 4);
        startActivity(intent);
    }

    private void getUserDetails() {
        // 获取用户信息
        if (CommonUtil.isEmpty(userNo)) {
            // Returns without a request, so the page keeps its empty views.
            ToastUtils.TextToast("用户数据错误！");
            return;
        }
        if (null != mPresenter) {
            Map<String, String> map = new HashMap<>();
            map.put("userNo", userNo);
            mPresenter.getOtherUserDetails(map);
        }
    }

    private void doFollow() {
        // 关注
        if (null != mPresenter) {
            Map<String, String> map = new HashMap<>();
            // Follow and unfollow send the viewed user's number under the same key; only the
            // presenter method differs.
            map.put("concernUserNo", userNo);
            mPresenter.doFollow(map);
        }
    }

    private void doUnfollow() {
        // 取消关注
        if (null != mPresenter) {
            Map<String, String> map = new HashMap<>();
            map.put("concernUserNo", userNo);
            mPresenter.doUnfollow(map);
        }
    }

    private void showData() {
        if (null != userInfoBean) {
            tvOrtherUserDetailsNikeName.setText(userInfoBean.getNickName());
            // Level to tier label: 3 or less gives the first label, above 3 and below 9 the
            // second, 9 and up the third. For example, level 5 fails 5 <= 3, passes 5 > 3 and 5 <
            // 9, and gets the middle label.
            if (userInfoBean.getDlLevel() <= 3) {
                strLevel = "初级代练";
            } else if (userInfoBean.getDlLevel() > 3 && userInfoBean.getDlLevel() < 9) {
                strLevel = "中级代练";
            } else {
                strLevel = "高级代练";
            }
            tvOrtherUserDetailsLevel.setText(userInfoBean.getPlayGameName() + "  " + strLevel);
            // Example: 12 orders and 30 days joined show as the order label with 12, a bar, then
            // the joined label with 30 days.
            tvOrtherUserDetailsTotal.setText("订单数:" + userInfoBean.getNumber() + " | 已加入" + userInfoBean.getJoinDays() + "天");
            tvOrtherUserDetailsQq.setText("联系QQ:" + StringFormatUtils.getFormatQQNumber(userInfoBean.getQq()));
            // Glide loads the head image asynchronously and crops it to a circle before placing it
            // in the view.
            Glide.with(this).load(userInfoBean.getHeadImage()).transform(new CircleCrop()).into(ivOrtherUserDetailsHead);
            tvOrtherUserDetailsFollowCount.setText("被关注:" + userInfoBean.getConcernNumber());
            tvOrtherUserDetailsSignature.setText(userInfoBean.getPersonalSign());
        }

        // A null or empty list clears the adapter and installs the empty view; the -130 dip value
        // is converted to pixels before it is passed.
        if (!CommonUtil.isEmpty(orderList)) {
            mAdapter.setNewData(orderList);
        } else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "没有王者得订单了",
                    "", Gravity.CENTER, 0,
                    PixelConversionUtil.dip2px(mContext, -130.0f),
                    0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                        @Override
                        public void onClickBtn() {

                        }

                        @Override
                        public void onClickContent() {

                        }
                    }));
        }
    }

    @Override
    public void showUserDetailsData(OtherUserDetailsResultBean result) {
        // A null result is ignored, leaving earlier data and userInfoBean unchanged.
        if (null != result) {
            userInfoBean = result.getUser();
            orderList = result.getOrderList();

            showData();
        }
    }

    @Override
    public void showUserDetailsDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showFollowData(BaseBean baseBean) {
        ToastUtils.TextToast(instences, "关注成功");
        // The label switches to the unfollow text and the flag flips, so the next tap unfollows.
        btnOrtherUserDetailsFlollow.setText("取消关注");
        isFollow = true;
    }

    @Override
    public void showFollowDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showUnfollowData(BaseBean baseBean) {
        btnOrtherUserDetailsFlollow.setText("关注");
        isFollow = false;
        ToastUtils.TextToast(instences, "取消关注成功");
    }

    @Override
    public void showUnfollowDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean result) {
        // Routes by the local user's role in the order: orders they published or accepted open
        // their own detail pages, and anyone else's order opens only while its status is 2 or
        // below.
        if (null != result.getOrder()) {
            OrderDetailsBean od = result.getOrder();
            if (null != od) {
                // The local user's number is the receiver of equals, so a null issuer or receiver
                // number just fails to match.
                if (UserUtil.getLocalUser().getUserNo().equals(od.getIssueUserNo())) {
                    // 是我得，我发布得订单，直接进入我得发布订单详情页面
                    Intent intent = new Intent(instences, MyPublishOrderDetailsActivity.class);
                    intent.putExtra("orderNo", od.getOrderNo());
                    startActivity(intent);
                } else if (UserUtil.getLocalUser().getUserNo().equals(od.getReceiveUserNo())) {
                    // 是我得，我接受得订单，直接进入我得接取订单详情页面
                    Intent intent = new Intent(mContext, MyTakeOrderDetailsActivity.class);
                    intent.putExtra("orderNo", od.getOrderNo());
                    startActivity(intent);
                } else {
                    if (od.getOrderStatus() > 2) {
                        // 不在此范围就是已经接单得订单了，不提供操作
                        ToastUtils.TextToast(instences, "订单已被接取！");
                    } else {
                        // 其他人发包的单子
                        Intent intent = new Intent(instences, OthersOrderDetailsActivity.class);
                        // The bean object itself is passed, which putExtra accepts only for a
                        // Serializable or Parcelable type.
                        intent.putExtra("orderDetailsBean", od);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void showGetOrderDetailsDataError(String msg) {
        // The server message is dropped and a fixed failure text is shown instead.
        ToastUtils.TextToast(instences, "获取订单信息失败");
    }

    @Override
    public void showError(String msg, String flag) {
        ToastUtils.TextToast(instences, msg);
    }

    /**
     * Requests on this page show no loading indicator.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String msg) {

    }
}
