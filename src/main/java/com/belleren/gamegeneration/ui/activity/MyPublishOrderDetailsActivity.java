/*
 * Shows one published order as two pages, order details and screenshot upload, under a tab
 * indicator, and adds menu and share actions to the title bar. initParams stores the intent's
 * orderNo in a static field and fills matching tab and fragment lists, initView ties the pager and
 * indicator to those lists, and initData hands orderNo to each fragment. The menu, feedback and
 * share actions read the static orderDetailsBean of MyPublishOrderDetailsFragment. Sharing fetches
 * a MobLink id from ShareSDK, lets the user pick a target, then confirms and copies the text.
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
import com.belleren.gamegeneration.ui.fragment.MyPublishOrderDetailsFragment;
import com.belleren.gamegeneration.ui.fragment.MyPublishOrderUploadFragment;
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

public class MyPublishOrderDetailsActivity extends MyBaseActivity {

    /**
     * Because the field is static, other classes can read it without a reference to the activity.
     * Each time initParams runs it is overwritten, so when two instances exist the value from the
     * later one wins.
     */
    public static String orderNo;
    /**
     * 指示器
     */
    private MagicIndicator magicIndicatorMyOrder;
    /**
     * 内容布局容器
     */
    private ViewPagerSlide vpMyOrderContent;
    /**
     * 我的订单标题列表
     */
    private List<TabListItemBean> listTabs = new ArrayList<>();
    /**
     * 布局适配器
     */
    private TabFragmentListAdapter adapter;
    /**
     * 订单Fragment列表
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 指示器适配器
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private String shareContent;

    @Override
    public void initParams() {
        super.initParams();
        // This is null when the intent carries no "orderNo" extra, and the null is passed on to
        // the fragments unchanged.
        orderNo = getIntent().getStringExtra("orderNo");

        // Both lists are cleared before they are filled, so running initParams again does not add
        // duplicate tabs. The title at index i labels the fragment at index i, so the two lists
        // must be kept in the same order.
        listTabs.clear();
        listTabs.add(new TabListItemBean("1", "订单详情"));
        listTabs.add(new TabListItemBean("2", "上传截图"));

        fragments.clear();
        fragments.add(new MyPublishOrderDetailsFragment());
        fragments.add(new MyPublishOrderUploadFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        magicIndicatorMyOrder = findViewById(R.id.magic_indicator_my_publish_order);
        vpMyOrderContent = findViewById(R.id.vp_my_publish_order_content);

        vpMyOrderContent.setNoScroll(true);
        adapter = new TabFragmentListAdapter(getSupportFragmentManager(), fragments, listTabs);
        vpMyOrderContent.setAdapter(adapter);
        // The limit equals the tab count, which is 2 here, so both fragments stay in memory and
        // neither is rebuilt when the user switches pages.
        vpMyOrderContent.setOffscreenPageLimit(listTabs.size());
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check returns zero titles rather than throwing if the list is missing.
                return listTabs == null ? 0 : listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each title reads the name at its own index in listTabs, which is also the pager
                // position it selects.
                simplePagerTitleView.setText(listTabs.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.eyou_commonColor_text_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured as final, so each title's click moves the pager to
                        // its own page.
                        vpMyOrderContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sets an 80dp horizontal offset on the underline; dip2px converts that value and
                // the 2dp line height to pixels for the current screen density.
                indicator.setXOffset(UIUtil.dip2px(context, 80));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.eyou_commonColor_text_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicatorMyOrder.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected title and underline in step with the pager as it
        // scrolls or changes page.
        ViewPagerHelper.bind(magicIndicatorMyOrder, vpMyOrderContent);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initData() {
        //给每一个fragment传参
        for (int i = 0; i < fragments.size(); i++) {
            Fragment mFragment = (Fragment) fragments.get(i);
            // Each fragment gets its own new Bundle, with the order number stored under the key
            // "orderNo".
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);//把值放到bundle里面去
            mFragment.setArguments(bundle);

        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        TabTopView tabTopView = new TabTopView(this);
        tabTopView.setTitle(
                "订单详情",
                Float.parseFloat(getResources().getString(R.string.top_center_font)),
                getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_dian)
                .setTitleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title runs the same share path as the menu's share item,
                        // including the channel check in isCanShare.
                        if (isCanShare()) {
                            //生成分享口令
                            generatePassWord();
                        }

                    }
                })
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup menu is anchored to the tapped action view.
                        showMenu(v);
                    }
                })
                .setBack();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 判断订单是否可以分享
     *
     * @return
     */
    private boolean isCanShare() {
        // The default is true, so sharing is allowed while no order is loaded yet;
        // generatePassWord then shows the order-data error toast instead of sharing.
        boolean isCanCopy = true;
        if (MyPublishOrderDetailsFragment.orderDetailsBean != null) {
            // Orders from channel 3 are blocked from sharing; the user sees a toast and the method
            // returns false.
            if (MyPublishOrderDetailsFragment.orderDetailsBean.getOrderChannel() == 3) {
                //渠道3 不分享
                ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
                isCanCopy = false;
            }
        }
        return isCanCopy;
    }

    /**
     * 显示菜单
     */
    private void showMenu(View v) {
        if (MyPublishOrderDetailsFragment.orderDetailsBean != null) {
            int orderStatus = MyPublishOrderDetailsFragment.orderDetailsBean.getOrderStatus();
            // Orders in statuses 5, 7, 9, 10 or 11 get a four-item menu that includes complaint
            // feedback, and all other statuses get three items without it. Because of this, the
            // share item is at position 3 in the first list but at position 2 in the second. The
            // onSelect positions must match the order of each array.
            if (orderStatus == 5 ||
                    orderStatus == 7 ||
                    orderStatus == 9 ||
                    orderStatus == 10 ||
                    orderStatus == 11) {
                // The menu opens without a shadow behind it, offset 15 on both axes from the
                // anchor view.
                new XPopup.Builder(instences)
                        .hasShadowBg(false)
                        .offsetX(15)
                        .offsetY(15)
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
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
                                                if (isCanShare()) {
                                                    //生成分享口令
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
                        .offsetX(15)
                        .offsetY(15)
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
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
                                                if (isCanShare()) {
                                                    //生成分享口令
                                                    generatePassWord();
                                                }
                                                break;
                                        }
                                    }
                                })
                        .show();
            }
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * 跳到首页
     */
    private void goHomePage() {
        // A broadcast with the value 3 is sent before MainActivity starts. Calling finish removes
        // this screen, so pressing back from the home page does not return to it.
        BroadcastManager.getInstance(getApplicationContext()).sendBroadcastAddBase("com.briladex.vic.baselibrary.app.common", 3);
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * 跳转到投诉反馈页面
     */
    private void goFeedBackPage() {
        if (MyPublishOrderDetailsFragment.orderDetailsBean != null) {
            StringBuilder inputContent = new StringBuilder();
            // Builds the feedback text as the order-number label plus orderNo, then a newline,
            // then the order-title label plus the title. FeedBackActivity receives this text in
            // the "input" extra.
            inputContent.append(getResources().getString(R.string.order_number)).append(orderNo).append("\n");
            inputContent.append(getResources().getString(R.string.order_title)).append(MyPublishOrderDetailsFragment.orderDetailsBean.getTitle());
            Intent mIntent = new Intent(instences, FeedBackActivity.class);
            mIntent.putExtra("input", inputContent.toString());
            startActivity(mIntent);
        } else {
            ToastUtils.TextToast("订单数据异常！");
        }
    }

    /**
     * 跳到我的客服
     */
    private void goMyCustomerServicePage() {
        startActivity(MyCustomerServiceActivity.class);
    }

    /**
     * 生成分享口令
     */
    private void generatePassWord() {
        // Without a loaded order there is nothing to share, so the method stops after the error
        // toast.
        if (MyPublishOrderDetailsFragment.orderDetailsBean == null) {
            ToastUtils.TextToast("订单数据异常！");
            return;
        }
        StringBuilder headerBuilder = new StringBuilder();
        // For a system name S, title T, amount 10 and order number N1, the header reads "【 S】【
        // T,价格：10元,单号：N1】" followed by a fixed closing slogan.
        headerBuilder.append("【 ").append(MyPublishOrderDetailsFragment.orderDetailsBean.getSysName()).append("】【 ");
        headerBuilder.append(MyPublishOrderDetailsFragment.orderDetailsBean.getTitle()).append(",价格：");
        headerBuilder.append(MyPublishOrderDetailsFragment.orderDetailsBean.getDlAmount()).append("元,单号：");
        headerBuilder.append(MyPublishOrderDetailsFragment.orderDetailsBean.getOrderNo()).append("】e游互动，等你接单！");
        // The order's share URL is substituted into the format string resource
        // order_share_link_url.
        String endStr = getString(R.string.order_share_link_url, MyPublishOrderDetailsFragment.orderDetailsBean.getShareUrl());
        //通过HashMap设置自定义参数
        HashMap<String, Object> customParams = new HashMap<String, Object>();
        // Type 1 marks the payload as an order share. The order and user numbers plus the status
        // are stored alongside it, and the whole map is nested under the "params" key before it is
        // passed to mobLinkGetMobID.
        customParams.put("type", 1);//分享订单
        customParams.put("title", headerBuilder.toString());
        customParams.put("end", endStr);
        customParams.put("infoId", MyPublishOrderDetailsFragment.orderDetailsBean.getOrderNo());
        customParams.put("shareNo", UserUtil.getLocalUser().getUserNo());
        customParams.put("publishNo", MyPublishOrderDetailsFragment.orderDetailsBean.getIssueUserNo());
        customParams.put("takeNo", MyPublishOrderDetailsFragment.orderDetailsBean.getReceiveUserNo());
        customParams.put("orderStatus", MyPublishOrderDetailsFragment.orderDetailsBean.getOrderStatus());
        //把自定义参数放到"params"下
        HashMap<String, Object> customParamMap = new HashMap<String, Object>();
        customParamMap.put("params", customParams);
        //获取MobID后拼接分享口令
        ShareSDK.mobLinkGetMobID(customParamMap, new MoblinkActionListener() {
            @Override
            public void onResult(Object o) {
                // A null result stops here with no toast and no share dialog.
                if (o != null) {
                    StringBuilder sb = new StringBuilder();
                    String iconContent = "复制本条消息";
                    if (!TextUtils.isEmpty(iconContent)) {
                        // For a returned id "abc", this appends the prefix followed by "#abc#".
                        // The final text is then header + prefix#abc# + the link text built from
                        // the share URL.
                        sb.append(iconContent).append("#").append(o).append("#");
                    } else {
                        sb.append("#").append(o).append("#");
                    }
                    // The text is stored in a field because showShareDialog and its confirm and
                    // cancel callbacks read it later.
                    shareContent = headerBuilder.toString() + sb.toString() + endStr;
                    //弹出分享对话框
                    showShareMenu();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.TextToast("分享失败，请稍后重试");
            }
        });
    }

    /**
     * 展示分享菜单
     */
    private void showShareMenu() {
        // These are static XPopup settings, so the 300 ms animation time and the shadow color also
        // apply to popups shown after this one.
        XPopup.setAnimationDuration(300);//设置动画时间
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));//设置阴影颜色
        ShareBottomPopupView shareTypePopupView = new ShareBottomPopupView(mContext);
        shareTypePopupView.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int type) {
                // Types 1 to 3 each open the confirm dialog with their own type; any other value
                // is ignored.
                switch (type) {
                    case 1://QQ
                        showShareDialog(1);
                        break;
                    case 2://分享到微信
                        showShareDialog(2);
                        break;
                    case 3://分享到朋友圈
                        showShareDialog(3);
                        break;
                }
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(shareTypePopupView)
                .show();
    }

    /**
     * 显示分享提示框
     *
     * @param type
     */
    private void showShareDialog(final int type) {
        // The dialog displays the share text. Confirming copies it to the clipboard and then
        // launches the app for type 1 or type 2; type 3 only copies the text. Cancelling shows a
        // toast and clears the clipboard.
        CommonHintWindow commonHintWindow = new CommonHintWindow(mContext, "分享口令复制成功", shareContent, "取消", "去粘贴", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                ShareTextLinkUtils.addSloganCode2Clipboard(instences, shareContent);
                if (type == 1) {
                    //去用qq分享
                    doShareByQQ();
                } else if (type == 2) {
                    //去用微信分享
                    doShareByWeiXin();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.TextToast("取消");
                ShareTextLinkUtils.clearClipboard(instences);
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(commonHintWindow)
                .show();
    }

    /**
     * QQ分享
     */
    private void doShareByQQ() {
        // The app is launched only if its package is installed; otherwise a toast asks the user to
        // install it.
        String packageName = "com.tencent.mobileqq";
        if (APPUtil.checkApkExist(instences, packageName)) {
            // This opens the app's launch screen without passing any text, so the user pastes the
            // share text copied to the clipboard in showShareDialog.
            Intent sendIntent1 = instences.getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(sendIntent1);
        } else {
            ToastUtils.TextToast(instences, "请先安装QQ应用");
        }
    }

    /**
     * 微信分享
     */
    private void doShareByWeiXin() {
        // Follows the same check-then-launch steps as doShareByQQ, using the second package name
        // and its own install prompt.
        String packageName = "com.tencent.mm";
        if (APPUtil.checkApkExist(instences, packageName)) {
            Intent sendIntent1 = instences.getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(sendIntent1);
        } else {
            ToastUtils.TextToast(instences, "请先安装微信应用");
        }
    }

}
