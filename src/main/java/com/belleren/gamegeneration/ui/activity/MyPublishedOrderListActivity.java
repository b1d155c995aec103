/*
 * Lists the orders the current user has published, page by page, and lets them filter, search,
 * take orders down or put them back up, and share them. Tab taps, the game dropdown, the filter
 * and search screens and EventBus messages all set the query fields orderStatus, gameId and
 * keyWords, then call getOrderListData(true), which asks the presenter for page one. The presenter
 * answers through the IMyOrderListView callbacks at the end. The shared fields refresh,
 * requestPage and previousPage tie each answer to the request that caused it, so a reply is read
 * either as a fresh first page or as an appended page. Sharing first fetches an id from ShareSDK,
 * builds a text token, then shows popups that copy it and open an installed app.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.briladex.vic.baselibrary.utils.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.MyPublishedOrderListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GameFilterMenuItemBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.MyOrderListModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.MyOrderListPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IMyOrderListView;
import com.belleren.gamegeneration.utils.ShareTextLinkUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.CustomPartShadowPopupView;
import com.belleren.gamegeneration.widget.xpop.ShareBottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作为发单人的 我发布的 订单页面 主要功能和接单人的接单列表是一样的
 */
public class MyPublishedOrderListActivity extends MyBaseActivity<MyOrderListPresenterImpl, MyOrderListModelImpl> implements CustomPartShadowPopupView.OnGameItemClickListener, IMyOrderListView {

    //请求的当前游戏下的分类--订单状态
    private int orderStatus;

    /**
     * Menu entries for the game dropdown. Index 0 is the all-games entry with id 0 added in
     * initParams, and showGameListData appends the fetched games after it.
     */
    private List<GameFilterMenuItemBean> gameLists;

    /**
     * Tab row: the game tab opens the dropdown, the next three each set a fixed orderStatus, and
     * the image opens the filter screen. changeTitleColor highlights one of them at a time.
     */
    private TextView tvMyPublishGame, tvMyPublishMiss, tvMyPublishTraining, tvMyPublishWaiting;
    /**
     * ivMyPublishGoTop is shown by the scroll listener once the first visible row is past index 3,
     * and hidden again by goTop or by scrolling back up.
     */
    private ImageView ivMyPublishOtherStatus, ivMyPublishGoTop;
    /**
     * Load more stays disabled until a first page comes back full. showMyOrderListData switches it
     * on or off after each reply.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built around datas. Later replies replace or extend its contents through
     * setNewData and addData.
     */
    private MyPublishedOrderListAdapter orderListAdapter;
    private List<OrderInfoBean> datas;
    private RecyclerView rvMyPublishList;
    private LinearLayoutManager manager;
    /**
     * Built on the first game-tab tap and then reused, so the same popup instance is shown every
     * time.
     */
    private CustomPartShadowPopupView popupView;
    /**
     * Set true and false by the popup's show and dismiss callbacks. While it is true, every tab
     * tap only dismisses the popup instead of changing the query.
     */
    private boolean isOpen = false;
    //当前选择的游戏的id
    private int gameId;
    //每页请求多少条数据
    private int requestPageSize = 10;
    //当前请求的页数
    private int requestPage = 1;
    /**
     * Page number held before a refresh resets requestPage to 1. showMyOrderListDataError restores
     * it so that a failed refresh leaves paging in step with the list still on screen. For
     * example, a failed refresh from page 3 goes back to 3, and the next load more asks for page
     * 4.
     */
    private int previousPage = 1; // 刷新前的页数
    //区分下拉刷新和上拉加载 true 为下拉刷新 false为上拉加载
    private boolean refresh = true;
    //是否是下拉刷新 刷新主要是看到加载动画的
    private boolean isDropDown = false;

    //0 未停单 仅用于记录 1 下架 2 上架
    private int t = 0;

    //搜索关键词
    private String keyWords = "";

    /**
     * Token text built in generatePassWord's async callback and read later by showShareDialog for
     * display and copying. It holds the value from the latest successful callback.
     */
    private String shareContent;


    /**
     * Receives EventBus posts on the main thread while registered. Only the updataOrderList
     * message reloads page one; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataOrderList(MessageEvent event) {
        if (event.getMessage().equals(CommonConstants.updataOrderList)) {
            getOrderListData(true);
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // The adapter created in initView wraps this list.
        datas = new ArrayList<>();
        //游戏筛选菜单
        gameLists = new ArrayList<>();
        // Id 0 sends gameId 0 in the query, the same value the gameId field holds before any game
        // is picked.
        gameLists.add(new GameFilterMenuItemBean(0, "全部游戏", false));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here and released in onDestroy, so updataOrderList can only fire between
        // these two points.
        EventBus.getDefault().register(this);

        initTitle();

        tvMyPublishGame = findViewById(R.id.tv_my_publish_game);
        tvMyPublishMiss = findViewById(R.id.tv_my_publish_miss);
        tvMyPublishTraining = findViewById(R.id.tv_my_publish_training);
        tvMyPublishWaiting = findViewById(R.id.tv_my_publish_waiting);
        ivMyPublishOtherStatus = findViewById(R.id.iv_my_publish_other_status);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is on from the start. Load more stays off until a first page arrives
        // with a full requestPageSize rows.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        rvMyPublishList = findViewById(R.id.rv_my_publish_list);
        manager = new LinearLayoutManager(mContext);
        rvMyPublishList.setLayoutManager(manager);
        orderListAdapter = new MyPublishedOrderListAdapter(R.layout.item_my_publish_list, datas);
        rvMyPublishList.setAdapter(orderListAdapter);

        ivMyPublishGoTop = findViewById(R.id.iv_my_publish_go_top);

        // Starts with the game tab highlighted, matching the initial orderStatus of 0.
        changeTitleColor(0);

    }

    /**
     * Ends the EventBus subscription started in initView, so no further posts reach this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(MyPublishedOrderListActivity.this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {
        // Both gestures go through getOrderListData: load more asks for the next page. A pull sets
        // isDropDown first, so showLoading and closeLoading skip the blocking dialog while the
        // header animates.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isDropDown = true;
                getOrderListData(true);
            }
        });


        // This activity is the click listener for all six views. onClick below switches on the
        // view id.
        tvMyPublishGame.setOnClickListener(this);
        tvMyPublishMiss.setOnClickListener(this);
        tvMyPublishTraining.setOnClickListener(this);
        tvMyPublishWaiting.setOnClickListener(this);
        ivMyPublishOtherStatus.setOnClickListener(this);
        ivMyPublishGoTop.setOnClickListener(this);

        rvMyPublishList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置（滚动到顶部时是0）
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    linearLayoutManager.findLastVisibleItemPosition();
                    // Positions 0 to 3 keep the go-top button hidden, and from position 4 on it
                    // shows. For example, scrolling until row 5 is at the top makes it visible.
                    if (firstItemPosition > 3) {
                        ivMyPublishGoTop.setVisibility(View.VISIBLE);
                    } else {
                        ivMyPublishGoTop.setVisibility(View.GONE);
                    }

                }
            }
        });

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean bean = orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    // Publish-again opens the publish screen without passing anything from the
                    // tapped order.
                    case R.id.tv_my_publish_again:
                        startActivity(PublishedOrderActivity.class);
                        break;
                    // An order whose status is 2 is taken down (t = 1), and any other status is
                    // put back up (t = 2). t is kept in the field so that showOffShelfData can
                    // pick its toast when the reply arrives.
                    case R.id.tv_my_publish_shelf:
                        String orderNo = bean.getOrderNo();
                        if (bean.getOrderStatus() == 2) {
                            t = 1;
                        } else {
                            t = 2;
                        }
                        doOffShelf(orderNo, t);
                        break;
                    // Orders rejected by isCanShare get a toast there and go no further.
                    case R.id.tv_my_publish_share:
                        if (isCanShare(bean)) {
                            generatePassWord(bean);
                        }
                        break;

                }
            }
        });

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean bean = (OrderInfoBean) adapter.getData().get(position);
                // Only rows with item type 1 open the detail screen, which receives the order
                // number, its status and the whole bean as extras. Taps on other rows do nothing.
                if (bean.getItemType() == 1) {
                    Intent i = new Intent(instences, MyPublishOrderDetailsActivity.class);
                    i.putExtra("orderNo", bean.getOrderNo());
                    i.putExtra("orderStatus", bean.getOrderStatus());
                    i.putExtra("orderInfoBean", bean);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void initData() {

        // The game menu and the first order page are requested back to back. Their replies arrive
        // through separate callbacks, so one does not wait on the other.
        getGameData();

        //刷新之前先设置下data 或者 刷新成功后 再做判断处理
        getOrderListData(true);
    }

    /**
     * 标题
     */
    private void initTitle() {
        // The search icon opens the search screen with pageType 1 under request code 10001, and
        // onActivityResult reads the keywords it returns.
        new TabTopView(this)
                .setTitle("我发布的", Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_search)
                .setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(instences, MyOrderListSearchActivity.class);
                        i.putExtra("pageType", 1);
                        startActivityForResult(i, 10001);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Each tab first checks isOpen: while the game dropdown is showing, a tap anywhere in the
        // tab row just closes it.
        switch (v.getId()) {
            case R.id.tv_my_publish_game:
                if (!isOpen) {
                    showPartShadow(v);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.tv_my_publish_miss:
                if (!isOpen) {
                    changeTitleColor(1);
                    // This tab queries orderStatus 2 and the next two use 3 and 4. Every change
                    // reloads from page one and keeps the current gameId and keyWords.
                    orderStatus = 2;
                    getOrderListData(true);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.tv_my_publish_training:
                if (!isOpen) {
                    changeTitleColor(2);
                    orderStatus = 3;
                    getOrderListData(true);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.tv_my_publish_waiting:
                if (!isOpen) {
                    changeTitleColor(3);
                    orderStatus = 4;
                    //刷新之前先设置下data 或者 刷新成功后 再做判断处理
                    getOrderListData(true);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.iv_my_publish_other_status:
                if (!isOpen) {
                    // Opens the filter screen with type 1 under request code 1001. The chosen
                    // status comes back in onActivityResult.
                    Intent i = new Intent(MyPublishedOrderListActivity.this, MyOrderFilterMenuActivity.class);
                    i.putExtra("type", 1);
                    startActivityForResult(i, 1001);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }

                break;
            case R.id.iv_my_publish_go_top:

                goTop();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filter result: highlight the filter icon (index 4) and take orderStatus straight from
        // the returned extra, defaulting to 0.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                //筛选出来 直接赋值
                changeTitleColor(4);
                orderStatus = data.getIntExtra("orderStatus", 0);
                getOrderListData(true);
            }
        } else if (requestCode == 10001) {
            // A search result is used only when the keyWords extra is present. The keyword then
            // stays in every later request, including tab and game changes, until another search
            // replaces it.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("keyWords")) {
                keyWords = data.getStringExtra("keyWords");
                getOrderListData(true);
            }
        }
    }

    /**
     * 获取游戏菜单
     */
    private void getGameData() {
        // Sends an empty parameter map. The reply lands in showGameListData or
        // showGameListDataError, and nothing is requested when mPresenter is null.
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.getGameList(map);
        }
    }

    /**
     * Stores the mode in the refresh field so that the async reply is read correctly. A refresh
     * saves the current page in previousPage and restarts at 1, while a load more advances one
     * page, so page 2 becomes 3.
     */
    private void getOrderListData(boolean refresh) {
        this.refresh = refresh;
        if (refresh) {
            previousPage = requestPage;
            requestPage = 1;
        } else {
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The query carries all six keys every time, with type fixed at 1. gameId 0 and an
            // empty keyWords are sent as they are when no game or keyword has been chosen.
            map.put("orderStatus", String.valueOf(orderStatus));
            map.put("type", String.valueOf(1));
            map.put("gameId", String.valueOf(gameId));
            map.put("keyWords", keyWords);
            map.put("pageNo", String.valueOf(requestPage));
            map.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getMyOrderList(map);
        }
    }

    /**
     * 上下架
     *
     * @param orderNo 订单号
     * @param t       1:表示下架订单  2:表示上架订单
     */
    private void doOffShelf(String orderNo, int t) {
        // Sends orderNo with t under the key type. Success comes back to showOffShelfData and
        // failure to showOffShelfDataError.
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("type", String.valueOf(t));
            mPresenter.doOffShelf(map);
        }
    }


    /**
     * 判断是否可以分享
     */
    private boolean isCanShare(OrderInfoBean bean) {
        // A null bean passes this check. Only orderChannel 3 blocks sharing, and it shows a toast.
        if (bean != null) {
            if (bean.getOrderChannel() == 3) {//表示官单
                //官单
                ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
                return false;
            }
        }
        return true;
    }

    /**
     * 目前是 生成订单口令进行分享
     */
    private void generatePassWord(OrderInfoBean bean) {
        String end;
        String title;
        HashMap<String, Object> parm = new HashMap<>();
        HashMap<String, Object> par = new HashMap<>();
        // The title joins the system name, order title, amount and order number. end is the
        // share-link string resource formatted with the order's share URL.
        title = "【 " + bean.getSysName() + "】【 " + bean.getTitle() + ",价格：" + bean.getDlAmount() + "元,单号：" + bean.getOrderNo() + "】e游互动，等你接单！";
        end = getString(R.string.order_share_link_url, bean.getShareUrl());
        parm.put("type", 1);
        parm.put("title", title);
        parm.put("end", end);
        // Order number, sharer, publisher, taker and status go into the params. The sharer is the
        // locally stored user's number.
        parm.put("infoId", bean.getOrderNo());
        parm.put("shareNo", UserUtil.getLocalUser().getUserNo());
        parm.put("publishNo", bean.getIssueUserNo());
        parm.put("takeNo", bean.getReceiveUserNo());
        parm.put("orderStatus", bean.getOrderStatus());
        par.put("params", parm);
        // The order fields are wrapped under the "params" key for ShareSDK.mobLinkGetMobID. A null
        // mobId is dropped silently and an error shows a toast; in both cases no share menu appears.
        ShareSDK.mobLinkGetMobID(par, new MoblinkActionListener() {
            @Override
            public void onResult(Object mobId) {
                // The token text is built as title, then the fixed copy prompt with the mob id
                // wrapped in # signs, then end. For example, id abc gives title + prompt + #abc# +
                // end.
                if (mobId != null) {
                    String d = "复制本条消息";
                    if (!TextUtils.isEmpty(d)) {
                        d = d + "#" + mobId + "#";
                    } else {
                        d = "#" + mobId + "#";
                    }
                    shareContent = title + d + end;
                    // The share menu opens only after an id arrives, because shareContent is unset
                    // until this callback fills it.
                    showShareMenu();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // An error shows a toast and leaves shareContent as it was.
                ToastUtils.TextToast(instences, "分享失败，请稍后重试");
            }
        });
    }

    /**
     * 显示分享弹框
     */
    private void showShareMenu() {
        // These are global XPopup settings. showPartShadow sets its own 200 ms duration when it
        // first builds the dropdown, so whichever runs last decides the duration.
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));
        ShareBottomPopupView shareBottomPopupView = new ShareBottomPopupView(mContext);
        shareBottomPopupView.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int type) {
                // Types 1 to 3 all open the same copy dialog with the type passed on, and any
                // other value does nothing.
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
                    default:
                }
            }
        });
        new XPopup.Builder(mContext).asCustom(shareBottomPopupView).show();
    }

    private void showShareDialog(int type) {
        // Confirm copies shareContent to the clipboard before anything else. Type 1 and type 2
        // then launch the matching installed app, and type 3 only copies. Cancel shows a toast and
        // clears the clipboard.
        new XPopup.Builder(mContext).asCustom(
                new CommonHintWindow(mContext,
                        "分享口令复制成功",
                        shareContent,
                        "取消",
                        "去粘贴",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ShareTextLinkUtils.addSloganCode2Clipboard(instences, shareContent);
                                switch (type) {
                                    case 1:
                                        doShareByQQ();
                                        break;
                                    case 2:
                                        doShareByWeiXin();
                                        break;
                                    case 3:
                                        break;
                                    default:
                                }
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtils.TextToast("取消");
                                ShareTextLinkUtils.clearClipboard(instences);
                            }
                        })).show();
    }

    /**
     * 微信
     */
    private void doShareByWeiXin() {
        // Launches the app by package name only when it is installed. Nothing is passed in the
        // intent, so the user pastes the copied token by hand.
        if (APPUtil.checkApkExist(instences, "com.tencent.mm")) {
            Intent intent3 = instences.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent3);
        } else {
            ToastUtils.TextToast(instences, "请先安装微信应用");
        }
    }

    /**
     * QQ
     */
    private void doShareByQQ() {
        // Same flow as doShareByWeiXin, for a different package name.
        if (APPUtil.checkApkExist(instences, "com.tencent.mobileqq")) {
            Intent intent3 = instences.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent3);
        } else {
            ToastUtils.TextToast(instences, "请先安装QQ应用");
        }
    }


    /**
     * 显示对应的游戏的所有选项
     */
    private void showPartShadow(View v) {
        // Built once and cached in popupView, so later taps reuse it along with the settings and
        // menu list given at first use.
        if (popupView == null) {
            XPopup.setAnimationDuration(200);
            CustomPartShadowPopupView customPopup = new CustomPartShadowPopupView(mContext, gameLists);
            customPopup.setListener(MyPublishedOrderListActivity.this);
            // maxHeight caps the dropdown at half the screen height, for example 960 px on a
            // screen 1920 px tall. The show and dismiss callbacks keep isOpen in step with what is
            // on screen, which onClick relies on.
            popupView = (CustomPartShadowPopupView) new XPopup.Builder(mContext)
                    .atView(v)
                    .autoOpenSoftInput(true)
                    .popupAnimation(null)
                    .maxHeight(ScreenUtil.getScreenHeight(mContext) / 2)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            isOpen = true;
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            isOpen = false;
                        }
                    })
                    .asCustom(customPopup);
        }
        popupView.show();
    }

    /**
     * 返回顶部
     */
    private void goTop() {
        if (rvMyPublishList != null) {
            // Jumps without animation and hides the button at once, without waiting for the scroll
            // listener.
            rvMyPublishList.scrollToPosition(0);
            ivMyPublishGoTop.setVisibility(View.GONE);
        }
    }


    @Override
    public void OnGameItemClickListener(int position, GameFilterMenuItemBean bean) {
        // Choosing a game resets orderStatus to 0 and highlights the game tab, as on first load.
        // keyWords is kept.
        tvMyPublishGame.setText(bean.getGameName());
        gameId = bean.getId();
        changeTitleColor(0);
        orderStatus = 0;
        //刷新之前先设置下data 或者 刷新成功后 再做判断处理
        getOrderListData(true);
    }

    /**
     * 改变标题的颜色
     */
    private void changeTitleColor(int tabIndex) {
        //tabIndex 0 游戏 1未派单 2待陪练 3待付款 4其他
        //根据tabIndex 来设置tab的颜色
        if (tabIndex == 0) {
            // Each branch sets all four text colours and the icon, so no earlier highlight
            // survives. Index 4, from the filter result, falls to the last branch, the only one
            // that shows the selected filter icon.
            tvMyPublishGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            tvMyPublishMiss.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyPublishOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else if (tabIndex == 1) {
            tvMyPublishGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishMiss.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            tvMyPublishTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyPublishOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else if (tabIndex == 2) {
            tvMyPublishGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishMiss.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            tvMyPublishWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyPublishOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else if (tabIndex == 3) {
            tvMyPublishGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishMiss.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            ivMyPublishOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else {
            tvMyPublishGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishMiss.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyPublishWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyPublishOtherStatus.setImageResource(R.mipmap.icon_screen_add_select);
        }
    }

    @Override
    public void showGameListData(GameListResultBean bean) {
        // Appends each returned game after the all-games entry, and an empty list leaves only that
        // entry. The menu is requested only once, from initData.
        if (!CommonUtil.isEmpty(bean.getList())) {
            for (int i = 0; i < bean.getList().size(); i++) {
                gameLists.add(new GameFilterMenuItemBean(
                        bean.getList().get(i).getGameId(),
                        bean.getList().get(i).getGameName(),
                        false));
            }
        }
    }

    @Override
    public void showGameListDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showMyOrderListData(OrderListResultBean bean) {
        // Both finish calls run on every reply, whichever gesture started it. The numbers are
        // delays in milliseconds before the header or footer closes.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if (refresh) {
            if (!CommonUtil.isEmpty(bean.getList())) {
                // A full page means more rows may follow: exactly 10 rows enables load more, while
                // 7 rows shows the no-more footer and disables it. A total of exactly 10 orders
                // therefore takes one extra load, which comes back empty.
                if (bean.getList().size() == requestPageSize) {
                    //条数达到了所要求的 可以开启上拉加载
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);
                    orderListAdapter.removeAllFooterView();
                    orderListAdapter.setNewData(bean.getList());
                } else {
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    orderListAdapter.setNewData(bean.getList());
                    orderListAdapter.removeAllFooterView();
                    View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    orderListAdapter.addFooterView(footerView, 0);
                }
            } else {
                //直接显示暂无数据
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                // Null data clears the list so that the empty view shows. Its button opens the
                // publish screen.
                orderListAdapter.setNewData(null);
                orderListAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "您还没有发布订单哦", "立即发布", Gravity.CENTER, 0, PixelConversionUtil.dip2px(mContext, -130), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                    @Override
                    public void onClickContent() {

                    }

                    @Override
                    public void onClickBtn() {
                        startActivity(PublishedOrderActivity.class);
                    }
                }));
            }
            // Clearing isDropDown here lets later requests that are not pulls show the loading
            // dialog again.
            if (isDropDown) {
                //停止刷新
                isDropDown = false;
            }
        } else {
            //是加载
            if (!CommonUtil.isEmpty(bean.getList())) {
                // On load more, rows are appended. A short or empty page ends paging with the
                // footer and turns load more off until a refresh brings back a full page.
                if (bean.getList().size() == requestPageSize) {
                    orderListAdapter.addData(bean.getList());
                } else {
                    //没有更多数据了
                    orderListAdapter.addData(bean.getList());
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);
                    orderListAdapter.removeAllFooterView();
                    View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    orderListAdapter.addFooterView(footerView, 0);
                }
            } else {
                //没有更多数据了
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);
                orderListAdapter.removeAllFooterView();
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                orderListAdapter.addFooterView(footerView, 0);
            }

        }
    }

    @Override
    public void showMyOrderListDataError(String msg) {
        // Undoes the page step of the failed request. A failed load more steps back one, so a
        // failed page 4 returns to 3, while a failed refresh restores previousPage.
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
            if (isDropDown) {
                //停止刷新
                isDropDown = false;
            }
        }
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showOffShelfData(BaseBean bean) {
        // t still holds the value set by the last shelf tap, so the toast matches that request.
        // The list then reloads from page one to show the new state.
        if (t == 1) {
            ToastUtils.TextToast(instences, "下架成功！");
        } else {
            ToastUtils.TextToast(instences, "上架成功！");
        }
        getOrderListData(true);
    }

    @Override
    public void showOffShelfDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showLoading(String msg) {
        // Pull-to-refresh already shows the header animation, so the blocking dialog is used only
        // for other requests.
        if (!isDropDown) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String msg) {
        // Mirrors showLoading with the same isDropDown test.
        if (!isDropDown) {
            dismisDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_published_order_list;
    }
}
