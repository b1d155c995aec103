/*
 * Shows the orders the current user has taken as a paged list, filtered by game, by a status tab,
 * by a status picked on a separate filter screen, or by a search keyword. Every filter change
 * stores its value in a field and calls getOrderListData(true), which resets paging and sends all
 * filters to the presenter. The presenter answers through showMyOrderListData or
 * showMyOrderListDataError, and both read the shared refresh flag to decide between replacing and
 * appending and to roll back the page counter. The share button runs isCanShare, then
 * generatePassWord, showShareMenu and showShareDialog, which copies the text to the clipboard and
 * opens a chat app.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.MoblinkActionListener;

import com.bumptech.glide.Glide;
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
import com.belleren.gamegeneration.adapter.MyTakeOrderListAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GameFilterMenuItemBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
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

/**
 * Acts as the IMyOrderListView callback target for the presenter, and also as the listener for
 * game picks in the drop-down popup.
 */
public class MyTakeOrderListActivity extends MyBaseActivity<MyOrderListPresenterImpl, MyOrderListModelImpl> implements CustomPartShadowPopupView.OnGameItemClickListener, IMyOrderListView {
    private TextView tvMyTakeGame;
    private TextView tvMyTakeTraining;
    private TextView tvMyTakeWaiting;
    private TextView tvMyTakeAbnormal;
    private ImageView ivMyTakeOtherStatus;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvMyTakeList;
    private ImageView ivGifTakeErcode;
    private ImageView ivMyTakeGoTop;

    private LinearLayoutManager manager;
    private MyTakeOrderListAdapter orderListAdapter;
    /**
     * Given to the adapter when it is built. Later loads replace or extend the adapter's data
     * through setNewData and addData.
     */
    private List<OrderInfoBean> datas;
    /**
     * The drop-down's game choices. The first entry is always the id 0 "all games" item from
     * initParams, and the games from the server are appended after it.
     */
    private List<GameFilterMenuItemBean> gameLists;
    private CustomPartShadowPopupView popupView;
    /**
     * Tracks whether the game drop-down is showing. It is set and cleared only by the popup's
     * onShow and onDismiss callbacks.
     */
    private boolean isOpen = false;
    /**
     * A response holding exactly this many rows, 10, is taken to mean more pages may follow.
     */
    private int requestPageSize = 10;
    /**
     * The page sent with the most recent request. Load-more increments it and refresh resets it to
     * 1.
     */
    private int requestPage = 1;
    private int previousPage = 1; // 刷新前的页数
    /**
     * Records whether the last request was a refresh or a load-more, so the response and error
     * handlers know whether to replace or append and how to undo the page change.
     */
    private boolean refresh = true;
    /**
     * True only between a pull-to-refresh gesture and its response or error. While it is set,
     * showLoading and closeLoading skip the blocking dialog.
     */
    private boolean isDropDown = false;

    /**
     * Filled in by generatePassWord once MobLink returns an id. showShareDialog reads it both for
     * display and for the clipboard.
     */
    private String shareContent;

    //筛选结果
    private int orderStatus;
    /**
     * 0 matches the all-games entry, so picking that entry sends "0" again.
     */
    private int gameId;
    /**
     * Starts empty and is sent as-is. A search result replaces it, and it then stays in effect for
     * every later filter change.
     */
    private String keyWords = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_take_order_list;
    }

    /**
     * Creates datas before initView hands it to the adapter, and seeds gameLists with the
     * all-games entry that has id 0.
     */
    @Override
    public void initParams() {
        super.initParams();
        datas = new ArrayList<>();
        gameLists = new ArrayList<>();
        gameLists.add(new GameFilterMenuItemBean(0, "全部游戏", false));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();

        tvMyTakeGame = findViewById(R.id.tv_my_take_game);
        tvMyTakeTraining = findViewById(R.id.tv_my_take_training);
        tvMyTakeWaiting = findViewById(R.id.tv_my_take_waiting);
        tvMyTakeAbnormal = findViewById(R.id.tv_my_take_abnormal);
        ivMyTakeOtherStatus = findViewById(R.id.iv_my_take_other_status);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a refresh returns a full page, so a short first list cannot
        // trigger a page 2 request.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        rvMyTakeList = findViewById(R.id.rv_my_take_list);
        manager = new LinearLayoutManager(mContext);
        rvMyTakeList.setLayoutManager(manager);
        orderListAdapter = new MyTakeOrderListAdapter(R.layout.item_my_take_list, datas);
        rvMyTakeList.setAdapter(orderListAdapter);

        ivGifTakeErcode = findViewById(R.id.iv_gif_take_ercode);
        // Glide plays the raw animated resource inside the scan-to-take button.
        Glide.with(this).load(R.raw.accept).into(ivGifTakeErcode);

        ivMyTakeGoTop = findViewById(R.id.iv_my_take_go_top);

        // Starts with the game tab highlighted, which matches the initial orderStatus of 0.
        changeTitleColor(0);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    /**
     * Wires the pull-to-refresh and load-more callbacks, the filter tab taps, the go-top
     * visibility and the row actions to the paging and share methods below.
     */
    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set before the request so that showLoading, triggered by the presenter, skips
                // the dialog.
                isDropDown = true;
                getOrderListData(true);
            }
        });

        tvMyTakeGame.setOnClickListener(this);
        tvMyTakeTraining.setOnClickListener(this);
        tvMyTakeWaiting.setOnClickListener(this);
        tvMyTakeAbnormal.setOnClickListener(this);
        ivMyTakeOtherStatus.setOnClickListener(this);
        ivGifTakeErcode.setOnClickListener(this);
        ivMyTakeGoTop.setOnClickListener(this);

        rvMyTakeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // The button appears once the first visible row index is above 3. For example,
                    // index 4 shows it and index 3 hides it again.
                    if (firstItemPosition > 3) {
                        ivMyTakeGoTop.setVisibility(View.VISIBLE);
                    } else {
                        ivMyTakeGoTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current list, so the position always refers to
                // what is on screen now.
                OrderInfoBean orderInfoBean = orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_my_take_order_find_similar:
                        // Opens the search screen for similar orders in the same game, marked with
                        // the findSimilar flag.
                        Intent intent = new Intent(MyTakeOrderListActivity.this, TakeOrderSearchActivity.class);
                        intent.putExtra("gameId", orderInfoBean.getGameId());
                        intent.putExtra("findSimilar", true);
                        startActivity(intent);
                        break;
                    case R.id.tv_my_take_order_share:
                        // Orders whose channel is blocked show a toast inside isCanShare, and no
                        // share id is requested for them.
                        if (isCanShare(orderInfoBean)) {
                            //可以分享
                            generatePassWord(orderInfoBean);
                        }

                        break;
                }
            }
        });

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getData().get(position);
                // Only items of type 1 open the detail screen. Taps on other item types are
                // ignored.
                if (orderInfoBean.getItemType() == 1) {
                    //订单
                    Intent intent = new Intent(instences, MyTakeOrderDetailsActivity.class);
                    intent.putExtra("orderNo", orderInfoBean.getOrderNo());
                    intent.putExtra("orderStatus", orderInfoBean.getOrderStatus());
                    // Passes the whole bean alongside its order number and status, so the detail
                    // screen receives the row as it was listed.
                    intent.putExtra("orderDetailsBean", orderInfoBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the game list for the drop-down, then the first page. With requestPage still 1,
     * previousPage also becomes 1.
     */
    @Override
    public void initData() {
        getGameData();
        getOrderListData(true);
    }

    /**
     * Part of the view interface. This screen takes no action on either the result or the error.
     */
    @Override
    public void showOffShelfData(BaseBean result) {

    }

    @Override
    public void showOffShelfDataError(String errorMessage) {

    }

    /**
     * Builds the top bar. Its search icon opens the search screen with pageType 2 under request
     * code 10002, and onActivityResult stores the returned keyword.
     */
    private void initTitle() {
        final TabTopView tabTopView = new TabTopView(this);

        tabTopView.setTitle(
                        "我接手的",
                        Float.parseFloat(getResources().getString(R.string.top_center_font)),
                        getResources().getColor(R.color.common_top_view_title_text_color))
                .setActionImg(R.mipmap.icon_search)
                .setBack()
                .setActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(instences, MyOrderListSearchActivity.class);
                        intent.putExtra("pageType", 2);
                        startActivityForResult(intent, 10002);
                    }
                });
    }

    /**
     * While the game drop-down is open, a tap on any filter control only closes it, and no new
     * request is sent. The scan button and the go-top button act either way.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The game tab toggles the drop-down. A game pick arrives through
            // OnGameItemClickListener.
            case R.id.tv_my_take_game:
                if (!isOpen) {
                    showPartShadow(view);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.tv_my_take_training:
                if (!isOpen) {
                    // Each status tab highlights itself, sets orderStatus to its own fixed code
                    // and reloads from page 1. gameId and keyWords are kept.
                    changeTitleColor(1);
                    orderStatus = 3;
                    getOrderListData(true);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.tv_my_take_waiting:
                if (!isOpen) {
                    changeTitleColor(2);
                    orderStatus = 4;
                    getOrderListData(true);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.tv_my_take_abnormal:
                if (!isOpen) {
                    changeTitleColor(3);
                    orderStatus = 10;
                    getOrderListData(true);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            // Opens the full status filter with type 2 under request code 1001. The chosen status
            // comes back through onActivityResult.
            case R.id.iv_my_take_other_status:
                if (!isOpen) {
                    Intent intent = new Intent(this, MyOrderFilterMenuActivity.class);
                    intent.putExtra("type", 2);//2：我接手的
                    startActivityForResult(intent, 1001);
                } else {
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                }
                break;
            case R.id.iv_gif_take_ercode:
                //扫码接单
                startActivity(OrderCodeDetailsActivity.class);
                break;
            case R.id.iv_my_take_go_top:
                //去顶部
                goTop();
                break;
        }
    }

    /**
     * Only RESULT_OK answers carrying the expected extra change anything, so backing out of either
     * screen leaves the current filters and list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.hasExtra("orderStatus")) {
                    // Status 4 clears every tab highlight and marks the filter icon instead,
                    // because this status does not belong to any tab. The game and keyword filters
                    // are kept.
                    changeTitleColor(4);
                    orderStatus = data.getIntExtra("orderStatus", 0);
                    getOrderListData(true);
                }
            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.hasExtra("keyWords")) {
                    // The keyword replaces the previous one, while the current status and game
                    // stay in force for the reload.
                    keyWords = data.getStringExtra("keyWords");
                    getOrderListData(true);
                }
            }
        }
    }

    /**
     * Returns false only for a non-null order whose channel is 3, after showing a toast. A null
     * order passes.
     */
    private boolean isCanShare(OrderInfoBean orderInfoBean) {
        if (orderInfoBean != null) {
            if (orderInfoBean.getOrderChannel() == 3) {
                ToastUtils.TextToast(getResources().getString(R.string.order_can_not_share));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the share text and asks MobLink for an id. The menu only opens if the id comes back
     * non-null, and errors show a toast. The result is stored in shareContent because the
     * dialogs read it later.
     */
    private void generatePassWord(OrderInfoBean orderInfoBean) {
        // The share title is made from the order's system name, title, amount and order number.
        String photoTip = "【 " + orderInfoBean.getSysName() + "】"
                + "【 " + orderInfoBean.getTitle() + ",价格：" + orderInfoBean.getDlAmount() + "元,单号：" + orderInfoBean.getOrderNo() + "】e游互动，等你接单！";
        final String photoTipOut = photoTip;

        // The link line comes from a string resource that has the order's share URL filled in.
        String tip = getString(R.string.order_share_link_url, orderInfoBean.getShareUrl());
        final String tipOut = tip;

        // The share details are nested under the "params" key of the outer map that is handed to
        // MobLink. The variables photoTipOut and tipOut carry the title and link into the
        // callback.
        HashMap<String, Object> pars = new HashMap<String, Object>();
        pars.put("type", 1);
        pars.put("title", photoTip);
        pars.put("end", tip);
        pars.put("infoId", orderInfoBean.getOrderNo());
        pars.put("shareNo", UserUtil.getLocalUser().getUserNo());
        pars.put("publishNo", orderInfoBean.getIssueUserNo());
        pars.put("takeNo", orderInfoBean.getReceiveUserNo());
        pars.put("orderStatus", orderInfoBean.getOrderStatus());
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", pars);
        ShareSDK.mobLinkGetMobID(params, new MoblinkActionListener() {
            @Override
            public void onResult(Object moblinkID) {
                if (moblinkID != null) {
                    String moblink = null;
                    // The prefix is a non-empty literal, so moblink becomes the prefix followed by
                    // the id wrapped in # marks. For example, an id abc gives prefix#abc#.
                    String shareText = "复制本条消息";//复制本条消息
                    if (!TextUtils.isEmpty(shareText)) {
                        moblink = shareText + "#" + moblinkID + "#";
                    } else {
                        moblink = "#" + moblinkID + "#";
                    }
                    // The final text is the title, then the marked id, then the link line. It is
                    // kept in the field because the dialog callbacks read it later.
                    shareContent = photoTipOut + moblink + tipOut;
                    showShareMenu();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.TextToast(instences, "分享失败，请稍后重试");
            }
        });
    }

    /**
     * The animation duration and shadow colour are static XPopup settings, so they also apply to
     * popups shown after this call.
     */
    private void showShareMenu() {
        XPopup.setAnimationDuration(300);
        XPopup.setShadowBgColor(Color.parseColor("#90000000"));
        ShareBottomPopupView popupView = new ShareBottomPopupView(mContext);
        popupView.setListener(new ShareBottomPopupView.OnShareTypeClickListener() {
            @Override
            public void OnShareTypeItemClickListener(int type) {
                // Choices 1 to 3 each open the copy dialog with that type. Any other value does
                // nothing.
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
     * Confirm copies shareContent to the clipboard and then launches the matching app: type 1
     * opens com.tencent.mobileqq, type 2 opens com.tencent.mm, and type 3 only copies. Cancel
     * shows a toast and clears the clipboard.
     */
    private void showShareDialog(int type) {
        XPopup.Builder builder = new XPopup.Builder(mContext);

        CommonHintWindow commonHintWindow = new CommonHintWindow(mContext, "分享口令复制成功", shareContent, "取消", "去粘贴", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                //放到粘贴板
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
                //清空粘贴板
                ShareTextLinkUtils.clearClipboard(instences);
            }
        });
        builder.asCustom(commonHintWindow).show();
    }

    private void doShareByWeiXin() {
        // Checks that the package is installed before asking PackageManager for its launch intent.
        // Otherwise it shows a toast asking the user to install the app.
        if (APPUtil.checkApkExist(instences, "com.tencent.mm")) {
            PackageManager packageManager = instences.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(instences, "请先安装微信应用");
        }
    }

    private void doShareByQQ() {
        // Same flow as doShareByWeiXin, but for the com.tencent.mobileqq package.
        if (APPUtil.checkApkExist(instences, "com.tencent.mobileqq")) {
            PackageManager packageManager = instences.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } else {
            ToastUtils.TextToast(instences, "请先安装QQ应用");
        }
    }

    /**
     * Sends an empty parameter map. The games come back through showGameListData.
     */
    private void getGameData() {
        if (mPresenter != null) {
            HashMap<String, String> params = new HashMap<>();
            mPresenter.getGameList(params);
        }
    }

    /**
     * Adjusts the page before building the request. For example, a refresh while on page 3 stores
     * previousPage 3 and requests page 1, and a load-more from page 1 requests page 2. Every
     * filter is sent as a string, so unset numbers go out as "0".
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
            Map<String, String> params = new HashMap<>();
            params.put("orderStatus", String.valueOf(orderStatus));
            params.put("type", String.valueOf(2));//2：我接手的
            params.put("gameId", String.valueOf(gameId));
            params.put("keyWords", keyWords);
            params.put("pageNo", String.valueOf(requestPage));
            params.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getMyOrderList(params);
        }
    }

    /**
     * The popup is built on the first tap and reused afterwards, so later taps only show it again.
     * Its height is capped at half the screen, and its show and dismiss callbacks keep isOpen in
     * step.
     */
    private void showPartShadow(View v) {
        if (popupView == null) {
            XPopup.setAnimationDuration(200);
            CustomPartShadowPopupView customPartShadowPopupView = new CustomPartShadowPopupView(mContext, gameLists);
            customPartShadowPopupView.setListener(this);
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
                    .asCustom(customPartShadowPopupView);
        }
        popupView.show();
    }

    /**
     * Jumps straight to the first row and hides the button. The scroll listener shows the button
     * again once the list moves past row 3.
     */
    private void goTop() {
        if (rvMyTakeList != null) {
            rvMyTakeList.scrollToPosition(0);
            ivMyTakeGoTop.setVisibility(View.GONE);
        }
    }

    /**
     * Picking a game updates the tab label and gameId, resets orderStatus to 0 with the game tab
     * highlighted, and reloads from page 1. keyWords is kept.
     */
    @Override
    public void OnGameItemClickListener(int position, GameFilterMenuItemBean item) {
        tvMyTakeGame.setText(item.getGameName());
        gameId = item.getId();
        changeTitleColor(0);
        orderStatus = 0;
        getOrderListData(true);
    }

    /**
     * Values 0 to 3 make the matching tab blue and all the other tabs white. Any other value, such
     * as the 4 used after the filter screen, makes all tabs white and shows the selected filter
     * icon.
     */
    private void changeTitleColor(int status) {
        if (status == 0) {
            tvMyTakeGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            tvMyTakeTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeAbnormal.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyTakeOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else if (status == 1) {
            tvMyTakeGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            tvMyTakeWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeAbnormal.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyTakeOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else if (status == 2) {
            tvMyTakeGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            tvMyTakeAbnormal.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyTakeOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else if (status == 3) {
            tvMyTakeGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeAbnormal.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_blue));
            ivMyTakeOtherStatus.setImageResource(R.mipmap.icon_screen_add_unselect);
        } else {
            tvMyTakeGame.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeTraining.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeWaiting.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            tvMyTakeAbnormal.setTextColor(getResources().getColor(R.color.eyou_commonColor_text_white));
            ivMyTakeOtherStatus.setImageResource(R.mipmap.icon_screen_add_select);
        }
    }

    /**
     * Appends the server's games after the all-games entry, in the same list the drop-down was or
     * will be built from. An empty list leaves only the all-games entry.
     */
    @Override
    public void showGameListData(GameListResultBean result) {
        //游戏类型数据
        if (!CommonUtil.isEmpty(result.getList())) {
            for (int i = 0; i < result.getList().size(); i++) {
                gameLists.add(new GameFilterMenuItemBean(result.getList().get(i).getGameId(), result.getList().get(i).getGameName(), false));
            }
        }
    }

    @Override
    public void showGameListDataError(String errorMessage) {
        ToastUtils.TextToast(instences, errorMessage);
    }

    /**
     * The finishRefresh and finishLoadMore arguments are delays in milliseconds. On a refresh, a
     * full page of 10 replaces the list and enables load-more. A shorter page, for example 7 rows,
     * replaces the list, disables load-more and adds the no-more footer. An empty page clears the
     * list and shows the empty view.
     */
    @Override
    public void showMyOrderListData(OrderListResultBean result) {
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);

        if (refresh) {
            if (!CommonUtil.isEmpty(result.getList())) {
                //可能还有数据
                if (result.getList().size() == requestPageSize) {
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setEnableLoadMore(true);

                    orderListAdapter.setNewData(result.getList());
                    orderListAdapter.removeAllFooterView();
                } else {
                    //无更多数据
                    refreshLayout.setEnableAutoLoadMore(false);
                    refreshLayout.setEnableLoadMore(false);

                    orderListAdapter.setNewData(result.getList());

                    orderListAdapter.removeAllFooterView();
                    View footView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    orderListAdapter.addFooterView(footView, 0);
                }
            } else {
                //无数据
                refreshLayout.setEnableAutoLoadMore(false);
                refreshLayout.setEnableLoadMore(false);

                orderListAdapter.setNewData(null);
                orderListAdapter.removeAllFooterView();
                orderListAdapter.setEmptyView(
                        EmptryViewUtil.getEmptryView(instences,
                                -1,
                                "您还没有接手订单哦",
                                "立即接手",
                                Gravity.CENTER,
                                0,
                                PixelConversionUtil.dip2px(mContext, -130),
                                0,
                                0,
                                new EmptryViewUtil.OnEmptryClickListener() {
                                    @Override
                                    public void onClickBtn() {
                                        // The empty view's button returns RESULT_OK to the caller
                                        // and closes this screen.
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onClickContent() {

                                    }
                                }));
            }

            // Cleared here so that later requests show the loading dialog again.
            if (isDropDown) {
                isDropDown = false;
            }
        } else {
            // A load-more appends its rows. A full page leaves load-more on, so the next swipe
            // asks for the following page. A short or empty page ends loading with no more data
            // and adds the footer once, after removing any old one.
            if (!CommonUtil.isEmpty(result.getList())) {
                //可能还有数据
                if (result.getList().size() == requestPageSize) {
                    orderListAdapter.addData(result.getList());
                } else {
                    //无更多数据
                    orderListAdapter.addData(result.getList());

                    refreshLayout.finishLoadMoreWithNoMoreData();

                    orderListAdapter.removeAllFooterView();
                    View footView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                    orderListAdapter.addFooterView(footView, 0);
                }
            } else {
                //无数据
                refreshLayout.finishLoadMoreWithNoMoreData();

                orderListAdapter.removeAllFooterView();
                View footView = LayoutInflater.from(mContext).inflate(R.layout.view_list_no_more_data_hint, null);
                orderListAdapter.addFooterView(footView, 0);
            }
        }
    }

    /**
     * Undoes the page change made by getOrderListData. A failed load-more of page 3 steps back to
     * 2. A failed refresh started from page 4 restores 4, so the next load-more asks for page 5,
     * consistent with the rows still shown.
     */
    @Override
    public void showMyOrderListDataError(String errorMessage) {
        if (!refresh) {
            requestPage--;
            refreshLayout.finishLoadMore(200);
        } else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
            if (isDropDown) {
                isDropDown = false;
            }
        }
        ToastUtils.TextToast(instences, errorMessage);
    }

    @Override
    public void showError(String msg, String code) {
        ToastUtils.TextToast(instences, msg);
    }

    /**
     * The blocking dialog is shown only when the request did not start from a pull-to-refresh
     * gesture, because then the refresh header already shows the progress.
     */
    @Override
    public void showLoading(String hint) {
        if (!isDropDown) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String hint) {
        if (!isDropDown) {
            dismisDialog();
        }
    }
}
