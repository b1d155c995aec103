/*
 * Shows one order the user has taken, in two tabs: "订单详情" (order details) and "上传截图" (upload
 * screenshot). initParams builds the tab list and two fragment instances in the same order.
 * initView wires those lists into a pager adapter and a MagicIndicator tab strip. initData passes
 * the order number to each fragment as an argument. The title bar and its popup menu read the
 * static MyTakeOrderDetailsFragment.orderDetailsBean to decide which menu items to show, whether
 * sharing is allowed, and what text to share. A share first fetches a MobLink id, then builds
 * shareContent, then offers a copy-and-open dialog.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

import com.briladex.vic.baselibrary.app.BroadcastManager;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.TabFragmentListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.TabListItemBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.ui.fragment.MyTakeOrderDetailsFragment;
import com.belleren.gamegeneration.ui.fragment.MyTakeOrderUploadFragment;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.ViewPagerSlide;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.ShareBottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我接的单-订单详情
 */
public class MyTakeOrderDetailsActivity extends MyBaseActivity {
    /**
     * Tab strip that ViewPagerHelper.bind keeps in step with the pager below.
     */
    private MagicIndicator magicIndicatorMyTakeOrder;
    private ViewPagerSlide vpMyTakeOrderContent;
    /**
     * Tab entries, index-aligned with fragments: entry i titles fragment i, so both lists must
     * gain or lose items together.
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentListAdapter adapter;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Static, so every instance shares one value and the most recent initParams call overwrites
     * it. It is also read when building the feedback text.
     */
    public static String orderNo;//订单号
    /**
     * Full share text, set in the MobLink callback of generatePassWord and later read by the copy
     * dialog and its clipboard call.
     */
    private String shareContent;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_take_order_details;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Null if the launching intent carried no "orderNo" extra; the value is passed on
        // unchanged to the fragments and the feedback text.
        orderNo = getIntent().getStringExtra("orderNo");
        // Both lists are cleared before filling, so a repeated call rebuilds the same two tabs
        // instead of appending duplicates.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "订单详情"));
        listTabs.add(new TabListItemBean("2", "上传截图"));

        fragments.clear();
        fragments.add(new MyTakeOrderDetailsFragment());
        fragments.add(new MyTakeOrderUploadFragment());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        magicIndicatorMyTakeOrder = findViewById(R.id.magic_indicator_my_take_order);
        vpMyTakeOrderContent = findViewById(R.id.vp_my_take_order_content);

        vpMyTakeOrderContent.setNoScroll(true);

        // The adapter receives the same list objects, so the fragment instances it pages are the
        // ones initData later gives arguments to.
        adapter = new TabFragmentListAdapter(getSupportFragmentManager(), fragments, listTabs);
        vpMyTakeOrderContent.setAdapter(adapter);
        // The limit equals the tab count (2), so both fragments stay alive when the user switches
        // tabs.
        vpMyTakeOrderContent.setOffscreenPageLimit(listTabs.size());
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        // In MagicIndicator's adjust mode the titles split the strip's width evenly instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting zero tabs.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setText(listTabs.get(index).getName());
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                // Tapping a title moves the pager to that tab's index; the index is final so the
                // listener captures the right value per title.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpMyTakeOrderContent.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is inset 80dp from each side of the selected title, which gives a
                // short line under wide, evenly split titles.
                indicator.setXOffset(UIUtil.dip2px(context,80));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));

                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicatorMyTakeOrder.setNavigator(commonNavigator);
        // Links pager scroll and selection events to the indicator, so the underline and title
        // colors follow page changes.
        ViewPagerHelper.bind(magicIndicatorMyTakeOrder, vpMyTakeOrderContent);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initData() {
        // Each fragment gets its own Bundle holding the order number; this must run before the
        // fragments read their arguments.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            fragment.setArguments(bundle);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    private void initTitle() {
        // Title text click and action icon click both lead to sharing: the title shares directly,
        // and the icon opens the menu, whose last item shares.
        TabTopView tabTopView = new TabTopView(this);
        tabTopView
                .setTitle("订单详情", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_dian)
                .setTitleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCanShare()){
                            generatePassWord();
                        }
                    }
                })
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenu(v);
                    }
                })

                .setBack();
    }
    //判断是否可以分享（渠道订单不能分享）
    private boolean isCanShare(){
        // A channel value of 3 blocks sharing and shows a toast; any other value, or a null bean,
        // allows it.
        if(MyTakeOrderDetailsFragment.orderDetailsBean != null
                && MyTakeOrderDetailsFragment.orderDetailsBean.getOrderChannel() == 3){
            //渠道订单不能分享
            ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
            return false;
        }
        return true;
    }

    /**
     * Builds one of two attach-list popups anchored to the tapped view. The item position maps to
     * an action, so the position of "分享订单" is 2 in the three-item list and 3 in the four-item
     * list. If the index mapping or the item arrays change, both must be edited together. With no
     * details bean yet, it shows only a toast.
     */
    private void showMenu(View view) {
        if(MyTakeOrderDetailsFragment.orderDetailsBean != null) {
            int orderStatus = MyTakeOrderDetailsFragment.orderDetailsBean.getOrderStatus();
            // 投诉反馈只在订单状态为 5、7、9、10、11 时显示
            if (orderStatus != 5
                    && orderStatus != 7
                    && orderStatus != 9
                    && orderStatus != 10
                    && orderStatus != 11) {
                new XPopup.Builder(instences)
                        .hasShadowBg(false)
                        .offsetX(15)//设置x偏移位置
                        .offsetY(15)
                        .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asAttachList(new String[]{"首页", "我的客服", "分享订单"},
                                new int[]{R.mipmap.icon_menu_1, R.mipmap.icon_menu_2, R.mipmap.icon_menu_4},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        switch (position) {
                                            case 0:
                                                goHomePage();
                                                break;
                                            case 1:
                                                goMyCustomerServicePage();
                                                break;
                                            case 2:
                                                if (isCanShare()){
                                                    generatePassWord();
                                                }
                                                break;
                                        }
                                    }
                                })
                        .show();
            } else {
                new XPopup.Builder(instences)
                        .hasShadowBg(false)
                        .offsetX(15)//设置x偏移位置
                        .offsetY(15)
                        .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asAttachList(new String[]{"首页", "我的客服", "投诉反馈", "分享订单"},
                                new int[]{R.mipmap.icon_menu_1, R.mipmap.icon_menu_2, R.mipmap.icon_menu_3, R.mipmap.icon_menu_4},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        switch (position) {
                                            case 0:
                                                goHomePage();
                                                break;
                                            case 1:
                                                goMyCustomerServicePage();
                                                break;
                                            case 2:
                                                goFeedBackPage();
                                                break;
                                            case 3:
                                                if (isCanShare()){
                                                    generatePassWord();
                                                }
                                                break;
                                        }
                                    }
                                })
                        .show();
            }
        }else{
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    //返回首页
    private void goHomePage() {
        // A broadcast goes out on the base library's common action with value 4 before opening
        // MainActivity; this activity then finishes so back does not return here.
        BroadcastManager.getInstance(getApplicationContext()).sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common", 4);
        startActivity(MainActivity.class);
        finish();
    }

    //跳转到投诉反馈
    private void goFeedBackPage() {
        if(MyTakeOrderDetailsFragment.orderDetailsBean != null) {
            // Prefills the feedback form, passed as the "input" extra, with two lines: the
            // order-number label plus orderNo, then the title label plus the bean's title.
            String content = getResources().getString(R.string.order_number) + orderNo + "\n"
                    + getResources().getString(R.string.order_title) + MyTakeOrderDetailsFragment.orderDetailsBean.getTitle();

            Intent intent = new Intent(instences, FeedBackActivity.class);
            intent.putExtra("input", content);
            startActivity(intent);
        }else{
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    //跳转到我的客服
    private void goMyCustomerServicePage() {
        startActivity(MyCustomerServiceActivity.class);
    }

    /**
     * 生成分享链接
     */
    private void generatePassWord() {
        // Needed because isCanShare lets a null bean through.
        if (MyTakeOrderDetailsFragment.orderDetailsBean == null) {
            ToastUtils.TextToast("订单数据异常！");
            return;
        }
        // Example: sysName "A", title "B", amount 10, order number "X" gives "【 A】【
        // B,价格：10元,单号：X】e游互动，等你接单！".
        final String shareTitle = "【 " + MyTakeOrderDetailsFragment.orderDetailsBean.getSysName() + "】" + "【 "
                + MyTakeOrderDetailsFragment.orderDetailsBean.getTitle() + ",价格：" + MyTakeOrderDetailsFragment.orderDetailsBean.getDlAmount() + "元,"
                + "单号：" + MyTakeOrderDetailsFragment.orderDetailsBean.getOrderNo() + "】" + "e游互动，等你接单！";
        final String shareEnd = getString(R.string.order_share_link_url, MyTakeOrderDetailsFragment.orderDetailsBean.getShareUrl());
        // These fields go into the MobLink request; the share type, the sharer's user number, the
        // publisher and taker numbers, and the order status travel with the link.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("title", shareTitle);
        params.put("end", shareEnd);
        params.put("infoId", MyTakeOrderDetailsFragment.orderDetailsBean.getOrderNo());  // 订单ID
        // Calls getUserNo directly on UserUtil.getLocalUser(), so a local user must exist when
        // sharing.
        params.put("shareNo", UserUtil.getLocalUser().getUserNo());  // 分享人id
        params.put("publishNo", MyTakeOrderDetailsFragment.orderDetailsBean.getIssueUserNo());  //发布人id
        params.put("takeNo", MyTakeOrderDetailsFragment.orderDetailsBean.getReceiveUserNo());  //接单人id
        params.put("orderStatus", MyTakeOrderDetailsFragment.orderDetailsBean.getOrderStatus());  //订单状态

        HashMap<String, Object> linkParams = new HashMap<>();
        // MobLink expects the custom fields nested under the "params" key of the outer map.
        linkParams.put("params", params);
        ShareSDK.mobLinkGetMobID(linkParams, new MoblinkActionListener() {
            @Override
            public void onError(Throwable throwable) {
                ToastUtils.TextToast("分享失败，请稍后重试");
            }

            @Override
            public void onResult(Object mobId) {

                // A null id ends the flow silently: no toast and no menu.
                if (mobId != null) {
                    String share_start = "复制本条消息";

                    // share_start is the non-empty literal, so the id is wrapped as
                    // "复制本条消息#<id>#". The final text is the title, then this token, then shareEnd,
                    // joined with no separators.
                    if (!TextUtils.isEmpty(share_start)) {
                        share_start = share_start + "#" + mobId + "#";
                    } else {
                        share_start = "#" + mobId + "#";
                    }

                    shareContent = shareTitle + share_start + shareEnd;
                    showShareMenu();
                }

            }
        });

    }

    /**
     * 显示分享菜单
     */
    private void showShareMenu() {
        // These are static XPopup settings, so the 300ms animation and the dark shadow also apply
        // to popups shown later elsewhere.
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));

        ShareBottomPopupView popupView = new ShareBottomPopupView(mContext);
        popupView.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int type) {
                // Share types 1–3 are passed through unchanged; any other value does nothing.
                switch (type) {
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
                .asCustom(popupView)
                .show();
    }

    /**
     * 显示分享提示窗口
     *
     * @param type 1打开QQ 2打开微信 3仅复制口令
     */
    private void showShareDialog(final int type) {
        // Confirming always copies shareContent to the clipboard first. Types 1 and 2 then launch
        // an app, and type 3 stops after the copy. Cancelling clears the clipboard and shows a
        // toast.
        new XPopup.Builder(mContext)
                .asCustom(new CommonHintWindow(mContext, "分享口令复制成功", shareContent, "取消", "去粘贴", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ShareTextLinkUtils.addSloganCode2Clipboard(instences, shareContent);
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
                        ShareTextLinkUtils.clearClipboard(instences);
                    }
                }))
                .show();
    }

    /**
     * 微信分享
     */
    private void doShareByWeiXin() {
        String packageName = "com.tencent.mm";
        // The app's launcher intent is started only if the package is installed; otherwise the
        // user gets an install hint.
        if (APPUtil.checkApkExist(instences, packageName)) {
            startActivity(instences.getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            ToastUtils.TextToast(instences, "请先安装微信应用");
        }
    }

    /**
     * QQ好友分享
     */
    private void doShareByQQ() {
        String packageName = "com.tencent.mobileqq";
        // Same check-then-launch pattern as doShareByWeiXin, with a different package and hint
        // text.
        if (APPUtil.checkApkExist(instences, packageName)) {
            startActivity(instences.getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            ToastUtils.TextToast(instences, "请先安装QQ应用");
        }
    }

}
