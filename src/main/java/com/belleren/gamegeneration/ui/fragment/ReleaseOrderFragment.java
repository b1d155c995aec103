/*
 * Runs the release-order tab: a title bar linking to the user's own published orders, a banner of
 * activity entries, an animated counter, a rotating line of tips and two publish buttons.
 * initParams builds the banner list and tip texts, initView binds the views and starts the counter
 * and tip rotation, initData asks the presenter for activity entries, and initEvent wires the
 * clicks. The presenter's answer arrives in showActivityListData or showActivityListDataError,
 * which show or hide the banner. Each publish path applies the same check: login first, then a
 * payment password, then the publish screen.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.briladex.vic.baselibrary.base.BaseFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.view.BannerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.ActivityInfoBean;
import com.belleren.gamegeneration.bean.ActivityListResultBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.ReleaseOrderModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.ReleaseOrderPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IReleaseOrderView;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishedOrderListActivity;
import com.belleren.gamegeneration.ui.activity.OthersOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.SetPaymentPasswordActivity;
import com.belleren.gamegeneration.widget.LooperTextView;
import com.belleren.gamegeneration.widget.MerchantWebView;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dancingnumber.DancingNumberView;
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
 * Acts as IReleaseOrderView for the presenter and as the click listener for the tip line; the
 * publish buttons get their own throttled RxView streams in initEvent.
 */
public class ReleaseOrderFragment extends BaseFragment<ReleaseOrderPresenterImpl, ReleaseOrderModelImpl> implements IReleaseOrderView,View.OnClickListener{
    private RefreshLayout refreshLayout;
    private BannerView bannerView;
    /**
     * Starts empty and is replaced wholesale by each non-empty activity list from the presenter.
     */
    private List<ActivityInfoBean> bannerBeans;
    private Button btnPublishNow;
    private Button btnBottomPublishNow;
    private DancingNumberView dnv;
    private MerchantWebView webView;
    private LooperTextView mLooperTextView;
    /**
     * The same list is handed to mLooperTextView and read back in onClick with the looper's
     * current index, so both always see the same entries.
     */
    private List<String> generateTips;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_order;
    }

    @Override
    public void initParams() {
        super.initParams();
        bannerBeans = new ArrayList<>();

        // initView passes this list to the looper view, so it has to be filled before initView
        // runs.
        generateTips = new ArrayList<>();
        generateTips.add("恭喜188******24用户赚取代练费：12元");
        generateTips.add("恭喜148******86用户赚取代练费：22元");
        generateTips.add("恭喜152******45用户赚取代练费：32元");

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitle(view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Refresh and load-more are off, so the layout only supplies elastic overscroll.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        bannerView = view.findViewById(R.id.vp_view_pager);
        dnv = view.findViewById(R.id.dnv);
        // The target value is set as text, and the duration is set before dance starts the
        // animation, so the count runs up to it over 5000 ms.
        dnv.setText("64768");
        dnv.setDuration(5000);
        dnv.dance();
        mLooperTextView = view.findViewById(R.id.tv_looper);
        mLooperTextView.setTipList(generateTips);
        webView = view.findViewById(R.id.webview_release_guide);
        btnPublishNow = view.findViewById(R.id.btn_release_publish_now);
        btnBottomPublishNow = view.findViewById(R.id.btn_release_bottom_publish_now);
    }

    @Override
    public void initData() {
        super.initData();
        getMsgListData();
    }

    @Override
    public void initEvent() {
        // Resolves the entry from the banner's own list at the clicked position; the cast holds
        // because only ActivityInfoBean lists reach setEntries.
        bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry bannerEntry, int position) {
                ActivityInfoBean bannerBean = (ActivityInfoBean) bannerView.getEntries().get(position);
                Intent intent = new Intent(mActivity, AdvertisementInfoActivity.class);
                int type = bannerBean.getActivityType();
                // Type 2 sends its activity content under the url key; other types send the
                // activity URL, and both pass the type along.
                if (type == 2){
                    intent.putExtra("type",type);
                    intent.putExtra("url",bannerBean.getActivityContent());
                }else{
                    intent.putExtra("type",type);
                    intent.putExtra("url",bannerBean.getActivityUrl());
                }
                startActivity(intent);
            }
        });
        // Only the tip line is routed to onClick here; both publish buttons are handled by the
        // streams below.
        mLooperTextView.setOnClickListener(this);
        RxView.clicks(btnPublishNow)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // throttleFirst passes one click per 3 seconds; a signed-out user goes to
                        // login, a user with an empty pay password gets the set-password dialog,
                        // and everyone else reaches PublishedOrderActivity.
                        if (UserUtil.isLogin()) {
                            // getLocalUser is dereferenced directly, so it must return a user
                            // whenever isLogin is true.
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
        RxView.clicks(btnBottomPublishNow)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        // Same check and destinations as the top button, so both buttons behave
                        // the same.
                        if (UserUtil.isLogin()) {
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
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs each show or hide of this fragment, which is useful when it sits among tabs that
        // are shown and hidden.
        Log.e("vic","==ReleaseOrderFragment==hidden:"+hidden);
    }

    /**
     * TabTopView is built over the fragment's root view. Font sizes come from string resources
     * parsed with Float.parseFloat, so those resources must hold numeric text or a
     * NumberFormatException is thrown. The action item opens the user's published-order list, or
     * the login screen when signed out.
     */
    private void initTitle(View v) {
        TabTopView tabTopView = new TabTopView(mActivity, v);
        tabTopView.setTitle("发单", Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_releaseorder)
                .setActionText(R.string.my_release_order, Float.parseFloat(getResources().getString(R.string.top_center_font1)),
                        getResources().getColor(R.color.gray_8f))
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserUtil.isLogin()) {
                            startActivity(MyPublishedOrderListActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The tip line opens the order-details screen; the publish ids repeat the login and
        // pay-password check used by the RxView streams.
        switch (v.getId()) {
            case R.id.tv_looper:
                // The current tip index must stay within generateTips' three entries, or get
                // throws IndexOutOfBoundsException.
                String currentIndexTips = generateTips.get(mLooperTextView.getCurTipIndex());
                startActivity(OthersOrderDetailsActivity.class);
                break;
            case R.id.btn_release_publish_now:
            case R.id.btn_release_bottom_publish_now:
                if (UserUtil.isLogin()) {
                    if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getPayPassword())) {
                        startActivity(PublishedOrderActivity.class);
                    } else {
                        showSetPaymentPasswordDialog();
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void getMsgListData() {
        // With no presenter the request is skipped and the banner keeps its layout state.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The presenter takes a string map, so the position number is sent as its string form.
            map.put("position", String.valueOf(1));
            mPresenter.getActivityList(map);
        }
    }

    /**
     * Reached only for a signed-in user without a pay password; confirm goes on to
     * SetPaymentPasswordActivity, and cancel runs an empty listener.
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
        // A non-empty list replaces bannerBeans and shows the banner; an empty one hides it, so no
        // stale or blank banner stays on screen.
        if (!CommonUtil.isEmpty(resultBean.getList())){
            bannerBeans = resultBean.getList();
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setEntries(bannerBeans);
        }else {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActivityListDataError(String msg) {
        // A failed request hides the banner, the same as an empty result.
        bannerView.setVisibility(View.GONE);
    }

    /**
     * Builds a single-chat text message through JMessageClient and registers the completion
     * callback before sendMessage, so the result of the send is always delivered to it.
     */
    private void testIM(){
        //极光
        Message message = JMessageClient.createSingleTextMessage("sample_user", "", "呵呵呵");
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Under BasicCallback, response code 0 means the send succeeded; any other code is
                // reported as a failure, and both outcomes are logged and shown as a toast.
                if (responseCode == 0) {
                    Log.e("vic9999", "消息发送成功");
                    Toast.makeText(mActivity, "消息发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("vic9999", "消息发送失败");
                    Toast.makeText(mActivity, "消息发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    private void initWebView(){
    }
}
