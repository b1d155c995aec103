/*
 * Runs the order-publishing tab: a banner of activity entries, a publish button and two
 * customer-service buttons. initParams creates the empty banner list. initView binds the views and
 * keeps the refresh layout for overscroll only. initData asks the presenter for activity entries,
 * and the answer comes back through showActivityListData, which fills the banner. The publish
 * button sends the user to the login screen, to a set-password dialog, or to the publish screen,
 * depending on login and payment-password state.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.ActivityInfoBean;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.ReleaseOrderModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ReleaseOrderPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IReleaseOrderView;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.SetPaymentPasswordActivity;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Serves as the IReleaseOrderView that the presenter reports activity-list results to; clicks are
 * wired in initEvent through listeners and throttled RxView streams.
 */
public class PublishOrderFragment extends BaseFragment<ReleaseOrderPresenterImpl, ReleaseOrderModelImpl>
        implements IReleaseOrderView, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private BannerView bannerView;
    /**
     * Starts empty from initParams and is replaced, not appended to, each time a non-empty
     * activity list arrives.
     */
    private List<ActivityInfoBean> bannerBeans;
    private PointIndicatorView bivIndicator;
    private Button btnPublishOrderNow;
    private Button btnPublishCustomerServicePhone;
    private Button btnPublishCustomerServiceOnline;
    private ImageView ivPublishPage1;
    private ImageView ivPublishPage2;
    private ImageView ivPublishPage3;
    private ImageView ivPublishPage4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_order;
    }

    @Override
    public void initParams() {
        super.initParams();
        bannerBeans = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Refresh and load-more are both off, so the layout only gives elastic bounce and drag
        // past the content edges.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        bannerView = view.findViewById(R.id.vp_view_pager);
        bivIndicator = view.findViewById(R.id.biv_indicator);
        btnPublishOrderNow = view.findViewById(R.id.btn_publish_order_now);
        btnPublishCustomerServicePhone = view.findViewById(R.id.btn_publish_customer_service_phone);
        btnPublishCustomerServiceOnline = view.findViewById(R.id.btn_publish_customer_service_online);
        ivPublishPage1 = view.findViewById(R.id.iv_publish_page_1);
        ivPublishPage2 = view.findViewById(R.id.iv_publish_page_2);
        ivPublishPage3 = view.findViewById(R.id.iv_publish_page_3);
        ivPublishPage4 = view.findViewById(R.id.iv_publish_page_4);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the banner entries once; nothing else in this class sends the request again.
        getMsgListData();
    }

    @Override
    public void initEvent() {
        //轮播点击事件
        bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry bannerEntry, int position) {
                // Reads the entry back from the banner's own list at the clicked position, so it
                // matches the page on screen; the cast holds because showActivityListData only
                // passes ActivityInfoBean lists to setEntries.
                ActivityInfoBean bannerBean = (ActivityInfoBean) bannerView.getEntries().get(position);
                Intent intent = new Intent(mActivity, AdvertisementInfoActivity.class);
                int type = bannerBean.getActivityType();
                // For type 2 the activity content, not a link, is sent under the url key; every
                // other type sends getActivityUrl, and both branches pass the type so the detail
                // screen can tell them apart.
                if (type == 2) {
                    intent.putExtra("type", type);
                    intent.putExtra("url", bannerBean.getActivityContent());
                } else {
                    intent.putExtra("type", type);
                    intent.putExtra("url", bannerBean.getActivityUrl());
                }
                startActivity(intent);
            }
        });

        //立即发单
        RxView.clicks(btnPublishOrderNow)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // throttleFirst lets one click through per 3 seconds, so rapid taps open
                        // at most one screen; signed-out users go to login, signed-in users with
                        // an empty pay password get the set-password dialog, and the rest reach
                        // PublishedOrderActivity.
                        if (UserUtil.isLogin()) {
                            // getLocalUser is dereferenced directly, so this branch depends on it
                            // returning a user whenever isLogin is true.
                            if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getPayPassword())) {
                                startActivity(PublishedOrderActivity.class);
                            } else {
                                showSetPaymentPasswordDialog();
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });

        //拨打客服电话
        RxView.clicks(btnPublishCustomerServicePhone)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // Only shows a confirmation dialog; the dialer opens from callPhone after
                        // the user confirms.
                        showPhoneHintDialog();
                    }
                });

        RxView.clicks(btnPublishCustomerServiceOnline)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // The chat deep link is fired only when that app's package is installed,
                        // since no activity would handle the mqqwpa scheme otherwise; the toast
                        // asks the user to install the app instead.
                        if (APPUtil.checkApkExist(mActivity, "com.tencent.mobileqq")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000000" + "&version=1"));
                            startActivity(intent);
                        } else {
                            ToastUtils.TextToast(mActivity, "请先安装QQ应用");
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    private void getMsgListData() {
        // With no presenter the request is skipped silently and the banner keeps its layout state.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The presenter takes a string map, so the numeric position is converted with
            // String.valueOf before it is sent.
            map.put("position", String.valueOf(1));
            mPresenter.getActivityList(map);
        }
    }

    /**
     * Confirm passes the same number shown in the message to callPhone; cancel runs an empty
     * listener.
     */
    private void showPhoneHintDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "是否呼叫客服电话：  0000-00000000 （工作时间：9：00-24：00）", "取消", "呼叫", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        callPhone("0000-00000000");
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still places the call.
     */
    public void callPhone(String str) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + str));
        startActivity(intent);
    }

    /**
     * Reached only for a signed-in user without a pay password; confirm moves on to
     * SetPaymentPasswordActivity.
     */
    private void showSetPaymentPasswordDialog() {
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "提示", "您还没有设置支付密码，请先设置支付密码后在进行操作。", "取消", "去设置", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        goSetPaymentPasswordPage();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    private void goSetPaymentPasswordPage() {
        startActivity(SetPaymentPasswordActivity.class);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void closeLoading(String msg) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showActivityListData(ActivityListResultBean resultBean) {
        // An empty list leaves the banner untouched; a non-empty list replaces bannerBeans, and
        // the banner is made visible before its entries are set.
        if (!CommonUtil.isEmpty(resultBean.getList())) {
            bannerBeans = resultBean.getList();
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setEntries(bannerBeans);
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void showActivityListDataError(String msg) {
    }
}
