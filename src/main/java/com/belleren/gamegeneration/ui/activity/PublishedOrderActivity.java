/*
 * Collects the fields of a game-boosting order, checks them and sends them to the presenter to
 * publish a new order or edit an existing one. initParams seeds the fixed order-type and channel
 * lists and reads the intent extras. initData asks for the game list, the default descriptions and
 * the follow list. showGameListData picks the game, system and district, then asks for game
 * details. showGameDetailsData fills the form once, from the passed-in order when editing. A
 * throttled confirm click runs checkInput, which copies the trimmed inputs into the str fields,
 * then asks for the pay password, and doPublishOrder turns those fields into the request map;
 * success callbacks post EventBus events and finish.
 */
package com.belleren.gamegeneration.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.utils.StringVerifyUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.FollowInfoBean;
import com.belleren.gamegeneration.bean.FollowListResultBean;
import com.belleren.gamegeneration.bean.GameAreaInfoBean;
import com.belleren.gamegeneration.bean.GameDetailsResultBean;
import com.belleren.gamegeneration.bean.GameInfoBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameOrderTypeDetailsBean;
import com.belleren.gamegeneration.bean.GameRankDetailsBean;
import com.belleren.gamegeneration.bean.GameRankStarInfoBean;
import com.belleren.gamegeneration.bean.GameSysInfoBean;
import com.belleren.gamegeneration.bean.GameTrainTypeDetailsBean;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.OrderDescriptionResultBean;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.PublishChannelInfoBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.PublishedOrderModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.PublishedOrderPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IPublishedOrderView;
import com.belleren.gamegeneration.utils.ImeUtils;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.TabTopView;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;
import com.belleren.gamegeneration.widget.xpop.CommonHintWindow;
import com.belleren.gamegeneration.widget.xpop.TakeOrderHintWindow;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：发布订单
 */
public class PublishedOrderActivity extends MyBaseActivity<PublishedOrderPresenterImpl, PublishedOrderModelImpl> implements IPublishedOrderView {
    //top
    private String strTitle = "发布订单";

    //二级页面类型
    private int publishType;
    /**
     * Order read from the "orderDetails" extra. When it is non-null, showGameListData and
     * showGameDetailsData copy its values into the form instead of defaults, and doPublishOrder
     * reads its order number when publishType is 1.
     */
    private OrderDetailsBean oldOrderDetails;
    /**
     * Set by the first showGameDetailsData call; every later call returns at once, so a details
     * response after a new game is picked does not refill the form.
     */
    private boolean gameDetailsLoaded;
    /**
     * User number from the "trageUserNo" extra; when publishType is 4, initData puts it into
     * takerNoList and assignList as the only designated taker.
     */
    private String trageUserNo;
    /**
     * Read only when publishType is 4, so it stays null for every other publish type.
     */
    private String trageUserNickName;
    /**
     * Filled by showOrderDescriptionDefaultData and written straight into the game explanation
     * field.
     */
    private String defaultGameExplanation;
    /**
     * Filled by showOrderDescriptionDefaultData and written straight into the training claim
     * field.
     */
    private String defaultTrainingClaim;

    //发单项数据
    private String wangzhe = "王者荣耀";
    private String peiwan = "陪练";
    /**
     * The str fields hold trimmed edit-text values copied in by checkInput, or by
     * showGameDetailsData when editing; doPublishOrder sends them as they are, without parsing
     * them into numbers.
     */
    private String strOrderTitle;
    private String strOrderPrice;
    private String strSecurityDeposit;
    private String strEfficiencyDeposit;
    private String strTimeLimit;
    /**
     * -1 means no target rank has been picked; set only by the target branch of
     * showGameRankStarPicker.
     */
    private int tragetDuanWeiId=-1;//目标段位id
    private int tragetStartId = -1;//目标段位星级id

    /**
     * Filled by the channel picker with the channel that was active before a new pick; initData
     * seeds it with the first entry of channelItems.
     */
    private int lastChannelId;//发单渠道
    private String lastChannelTitle;//发单渠道
    /**
     * Channel id sent as orderChannel; one of the ids in channelItems. When it is 3, the
     * designated-taker row is shown, checkInput requires at least one taker, and doPublishOrder
     * adds userNos.
     */
    private int channelId;
    /**
     * Followed users from showFollowListData; the designated-taker dialog lists them by index.
     */
    private List<FollowInfoBean> followList = new ArrayList<>();
    /**
     * Followers currently chosen as takers; the dialog pre-checks a follower when its nickname
     * equals one in this list.
     */
    private List<FollowInfoBean> assignList = new ArrayList<>();//需要勾选的
    /**
     * User numbers of the chosen takers, sent as userNos on the private channel; the channel
     * picker clears it on every pick.
     */
    private List<String> takerNoList = new ArrayList<>();//接单人id

    /**
     * Set from orderTypeItems. When the name equals the peiwan field, the account row is hidden
     * and checkInput blanks the account and password.
     */
    private int orderTypeId;
    private String orderTypeName;
    private int gameId;
    private String gameName;
    /**
     * Games from showGameListData; the game picker's first index points into this list.
     */
    private List<GameInfoBean> gameItems;
    /**
     * Game system id sent as gameSysId; the game picker resets it to 0 and then takes the first
     * system of the new game, if there is one.
     */
    private int sysId;
    /**
     * District id sent as gameDistrictId; it is 0 after a game change when the first system has no
     * districts.
     */
    private int areaId;
    /**
     * Systems of the current game; entry i lines up with entry i of gameAreaItems.
     */
    private List<GameSysInfoBean> gameSysItems;
    /**
     * District lists, one per system, in the same order as gameSysItems, so the area picker can
     * show them as two linked columns.
     */
    private List<List<GameAreaInfoBean>> gameAreaItems;
    private String strGameAccount;
    private String strGamePassword;
    private String strGameCharacterName;
    private String strTrainingClaim;
    private String strGameExplanation;
    private String strGameContactPhone;
    private String strGameContactQQ;
    private String strGameHostPhone;
    private String strHeroNum;
    private String strMingWenLevel;
    /**
     * Set by the training-type picker from the chosen entry of trainTypeItems.
     */
    private int tratinTypeId;//训练类型id
    /**
     * Current rank and star ids, -1 until picked; while they are -1, the target rank checks accept
     * any non-negative level id.
     */
    private int currentDuanWeiId=-1;
    private int currentStartId=-1;
    /**
     * Fixed order types built in initParams; the order-type picker indexes this list.
     */
    private List<GameOrderTypeDetailsBean> orderTypeItems;
    private List<GameTrainTypeDetailsBean> trainTypeItems;
    private List<PublishChannelInfoBean> channelItems;
    /**
     * Rank levels; entry i lines up with the star list at index i of gameRankStarItems, and both
     * feed the rank picker.
     */
    private List<GameRankDetailsBean> gameRankItems;
    private List<List<GameRankStarInfoBean>> gameRankStarItems;

    private RefreshLayout refreshLayout;
    private LinearLayout llPublishGameName;
    private TextView tvPublishGameName;

    private LinearLayout llPublishOrderType;
    private TextView tvPublishOrderType;
    private LinearLayout llPublishOrderDesignatedTaker;
    private TextView tvPublishOrderDesignatedTaker;
    private LinearLayout llPublishOrderTitle;
    private EditText etPublishOrderTitle;
    private LinearLayout llPublishTrainingType;
    private TextView tvPublishTratiningType;
    private LinearLayout llPublishOrderChannel;
    private TextView tvPublishOrderChannel;

    private LinearLayout llPublishGameArea;
    private TextView tvPublishGameArea;
    private LinearLayout llPublishGameMingwenAndHero;
    private EditText etPublishGameMingwen;
    private EditText etPublishGameHero;
    private LinearLayout llPublishGameDuanweiAndStar;
    private LinearLayout llCurrentDuanWeiAndStar;
    private TextView tvPublishGameCurrentDuanwei;
    private LinearLayout llTragetDuanWeiAndStar;
    private TextView tvPublishGameTragetDuanwei;

    private EditText etPublishOrderPrice;

    private LinearLayout llPublishOrderDeposit;
    private EditText etPublishOrderSecurityDeposit;
    private EditText etPublishOrderEfficiencyDeposit;
    private EditText etPublishOrderTimeLimit;

    private LinearLayout llPublishGameAccountAndPassword;
    private EditText etPublishGameAccount;
    private EditText etPublishGamePassword;
    private EditText etPublishGameCharacterName;
    private EditText etPublishGameHostPhone;
    private EditText etPublishGameContactPhone;
    private EditText etPublishGameContactQq;
    private EditText etPublishGameExplanation;
    private EditText etPublishTrainingClaim;
    private TextView tvPublishComfirm;

    /**
     * Each show method builds a new picker and stores it here, so these fields only hold the last
     * picker that was shown.
     */
    private OptionsPickerView orderTypePicker;//代练类型
    private OptionsPickerView channelPicker;//订单渠道
    private OptionsPickerView gamePicker;
    private OptionsPickerView trainTypePicker;
    private OptionsPickerView gameAreaPicker;
    private OptionsPickerView gameRankStarPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_published_order;
    }

    @Override
    public void initParams() {
        // Base setup runs first; then the option lists are created before any picker or callback
        // reads them.
        super.initParams();
        gameItems = new ArrayList<>();
        orderTypeItems = new ArrayList<>();
        // Fixed order types: id 1 is the first and default entry, and id 2 has the same name as
        // the peiwan field.
        orderTypeItems.add(new GameOrderTypeDetailsBean(1, "代练"));
        orderTypeItems.add(new GameOrderTypeDetailsBean(2, "陪练"));

        trainTypeItems = new ArrayList<>();

        channelItems = new ArrayList<>();
        // Fixed channels with ids 1 and 3; index 0 (id 1) is the default, and id 3 is the one that
        // needs designated takers.
        channelItems.add(new PublishChannelInfoBean(1, "标准"));
        channelItems.add(new PublishChannelInfoBean(3, "私有"));

        gameSysItems = new ArrayList<>();
        gameAreaItems = new ArrayList<>();

        gameRankItems = new ArrayList<>();
        gameRankStarItems = new ArrayList<>();


        // Each extra is read only when present. publishType keeps 0 when its extra is missing.
        if (getIntent() != null) {
            if (getIntent().hasExtra("orderDetails")) {
                oldOrderDetails = (OrderDetailsBean) getIntent().getSerializableExtra("orderDetails");
            }
            if (getIntent().hasExtra("publishType")) {
                publishType = getIntent().getIntExtra("publishType", 0);
            }
            if (getIntent().hasExtra("trageUserNo")) {
                trageUserNo = getIntent().getStringExtra("trageUserNo");
            }
            // This check uses publishType, so it depends on publishType having been read just
            // above.
            if (getIntent().hasExtra("trageUserNickName")&&publishType==4) {
                trageUserNickName = getIntent().getStringExtra("trageUserNickName");
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar is set up before the views are looked up; refreshLayout is kept only for
        // its over-scroll bounce and drag, with refresh and load-more turned off.
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);

        llPublishGameName = findViewById(R.id.ll_publish_game_name);
        tvPublishGameName = findViewById(R.id.tv_publish_game_name);

        llPublishOrderType = findViewById(R.id.ll_publish_order_type);
        tvPublishOrderType = findViewById(R.id.tv_publish_order_type);
        llPublishOrderTitle = findViewById(R.id.ll_publish_order_title);
        etPublishOrderTitle = findViewById(R.id.et_publish_order_title);
        llPublishTrainingType = findViewById(R.id.ll_publish_training_type);
        tvPublishTratiningType = findViewById(R.id.tv_publish_tratining_type);

        llPublishOrderChannel = findViewById(R.id.ll_publish_order_channel);
        tvPublishOrderChannel = findViewById(R.id.tv_publish_order_channel);

        llPublishOrderDesignatedTaker = findViewById(R.id.ll_publish_order_channel_designated_taker);
        tvPublishOrderDesignatedTaker = findViewById(R.id.tv_publish_order_channel_designated_taker);

        llPublishGameArea = findViewById(R.id.ll_publish_game_area);
        tvPublishGameArea = findViewById(R.id.tv_publish_game_area);
        llPublishGameMingwenAndHero = findViewById(R.id.ll_publish_game_mingwen_and_hero);
        etPublishGameMingwen = findViewById(R.id.et_publish_game_mingwen);
        etPublishGameHero = findViewById(R.id.et_publish_game_hero);
        llPublishGameDuanweiAndStar = findViewById(R.id.ll_publish_game_duanwei_and_star);
        llCurrentDuanWeiAndStar = findViewById(R.id.ll_publish_game_current_duanwei_and_star);
        tvPublishGameCurrentDuanwei = findViewById(R.id.tv_publish_game_current_duanwei);
        llTragetDuanWeiAndStar = findViewById(R.id.ll_publish_game_traget_duanwei_and_star);
        tvPublishGameTragetDuanwei = findViewById(R.id.et_publish_game_traget_duanwei);

        etPublishOrderPrice = findViewById(R.id.et_publish_order_price);
        llPublishOrderDeposit = findViewById(R.id.ll_publish_order_deposit);
        etPublishOrderSecurityDeposit = findViewById(R.id.et_publish_order_security_deposit);
        etPublishOrderEfficiencyDeposit = findViewById(R.id.et_publish_order_efficiency_deposit);
        etPublishOrderTimeLimit = findViewById(R.id.et_publish_order_time_limit);

        llPublishGameAccountAndPassword = findViewById(R.id.ll_publish_game_account_and_password);
        etPublishGameAccount = findViewById(R.id.et_publish_game_account);
        etPublishGamePassword = findViewById(R.id.et_publish_game_password);


        etPublishGameCharacterName = findViewById(R.id.et_publish_game_character_name);
        etPublishGameHostPhone = findViewById(R.id.et_publish_game_host_phone);
        etPublishGameContactPhone = findViewById(R.id.et_publish_game_contact_phone);
        etPublishGameContactQq = findViewById(R.id.et_publish_game_contact_qq);
        etPublishGameExplanation = findViewById(R.id.et_publish_game_explanation);
        etPublishTrainingClaim = findViewById(R.id.et_publish_training_claim);
        tvPublishComfirm = findViewById(R.id.tv_publish_comfirm);
    }

    @Override
    public void setStatusBar() {
        // Tints the status bar with the page background color at zero alpha.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    @Override
    public void initEvent() {

        // Every selector row shares the activity's onClick, which dispatches on the view id.
        llPublishOrderDesignatedTaker.setOnClickListener(this);

        llPublishGameName.setOnClickListener(this);
        llPublishOrderType.setOnClickListener(this);
        llPublishTrainingType.setOnClickListener(this);
        llPublishOrderChannel.setOnClickListener(this);
        llPublishGameArea.setOnClickListener(this);
        llCurrentDuanWeiAndStar.setOnClickListener(this);
        llTragetDuanWeiAndStar.setOnClickListener(this);

        // throttleFirst lets the first click through and drops the rest for three seconds. For
        // example, taps at 0 s, 1 s and 2.5 s open only one dialog, and a tap at 3.2 s passes
        // again, which keeps a double tap from starting two submissions.
        io.reactivex.rxjava3.core.Observable<Unit> comfirmObservable = RxView.clicks(tvPublishComfirm).throttleFirst(3, TimeUnit.SECONDS);
        comfirmObservable.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                // checkInput also stores strOrderPrice, which the hint text below puts into the
                // message about the frozen amount.
                if (checkInput())
                {
                    // A user with a stored pay password gets the password prompt; one without is
                    // sent to set a password first, and nothing is submitted.
                    if (!CommonUtil.isEmpty(UserUtil.getLocalUser().getPayPassword())) {
                        showPublishedOrderHintDialog("提示","接手订单后，您的账号将被冻结"+strOrderPrice+"元，请输入支付密码，确定发布");
                    } else {
                        showSetPaymentPasswordDialog();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The game-list request comes first; its callback triggers the details request that fills
        // the rest of the form.
        getGameData();
        // Clears both taker lists before seeding them, so only the intent target can be
        // preselected here.
        takerNoList.clear();
        assignList.clear();
        // publishType 4 starts on channel 3 with the intent's target user as the single taker, and
        // assignList holds a matching entry so the dialog shows that follower as checked.
        if (publishType == 4) {
            channelId = 3;
            takerNoList.add(trageUserNo);
            FollowInfoBean followInfoBean = new FollowInfoBean();
            followInfoBean.setUserNo(trageUserNo);
            followInfoBean.setNickName(trageUserNickName);
            assignList.add(followInfoBean);
        } else {
            // Any other publish type starts on the first channel (id 1).
            channelId = channelItems.get(0).getChannelId();
        }
        // The channel label always starts with the first channel's name; when channelId is 3,
        // showGameDetailsData later writes that channel's name instead.
        lastChannelId = channelItems.get(0).getChannelId();
        lastChannelTitle = channelItems.get(0).getChannelName();
        tvPublishOrderChannel.setText(channelItems.get(0).getChannelName());

        // These two requests are sent together, so their callbacks can arrive in either order.
        getDefaultDescription();
        getFollowListData();
    }

    private void initTitle() {
        new TabTopView(this).setTitle(strTitle, Float.parseFloat(getResources().getString(R.string.top_center_font)), getResources().getColor(R.color.common_top_view_title_text_color)).
                setBack();
    }

    @Override
    public void onClick(View v) {
        // Each case hides the soft keyboard first so the picker or dialog is not covered, then
        // opens the selector for that row.
        switch (v.getId()) {
            case R.id.ll_publish_order_channel_designated_taker://指定接单人
                ImeUtils.hideSoftKeyboard(v);
                showFollowListPicker();
                break;
            case R.id.ll_publish_game_name://游戏名称
                ImeUtils.hideSoftKeyboard(v);
                showGamePicker();
                break;
            case R.id.ll_publish_order_type://代练类型
                ImeUtils.hideSoftKeyboard(v);
                showOrderTypePicker();
                break;
            case R.id.ll_publish_training_type://训练类型
                ImeUtils.hideSoftKeyboard(v);
                showTrainTypePicker();
                break;
            case R.id.ll_publish_order_channel://订单渠道
                ImeUtils.hideSoftKeyboard(v);
                showChannelPicker();
                break;
            case R.id.ll_publish_game_area://游戏区服
                ImeUtils.hideSoftKeyboard(v);
                showAreaPicker();
                break;
            case R.id.ll_publish_game_current_duanwei_and_star://当前段位
                ImeUtils.hideSoftKeyboard(v);
                showGameRankStarPicker(true);
                break;
            case R.id.ll_publish_game_traget_duanwei_and_star://目标段位
                ImeUtils.hideSoftKeyboard(v);
                showGameRankStarPicker(false);
                break;
        }
    }

    /**
     * 获取发单默认信息
     */
    private void getDefaultDescription() {
        // With no presenter the request is skipped silently, and the default explanation and claim
        // stay empty.
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.getOrderDescriptionDefault(map);
        }
    }

    /**
     * 获取游戏数据
     */
    private void getGameData() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // The list request always carries type "2"; the response arrives in showGameListData
            // or showGameListDataError.
            map.put("type", "2");
            mPresenter.getGameList(map);
        }
    }

    /**
     * 获取游戏详情数据
     */
    private void getGameDetailsData() {
        if (mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // Requests details for the current gameId; the result goes to showGameDetailsData.
            map.put("gameId", String.valueOf(gameId));
            mPresenter.getGameDetails(map);
        }
    }

    /**
     * 获取关注列表
     */
    private void getFollowListData() {
        if (mPresenter != null) {
            HashMap<String, String> map = new HashMap<>();
            mPresenter.getFollowList(map);
        }
    }

    /**
     * 提交订单
     */
    private void doPublishOrder() {
        if (mPresenter != null) {
            // Values come from the fields that checkInput last filled, so this must only run after
            // checkInput returns true.
            Map<String, String> map = new HashMap<>();
            map.put("title", strOrderTitle);
            map.put("dlAmount", strOrderPrice);
            map.put("safeAssureAmount", strSecurityDeposit);
            map.put("efficiencyAssureAmount", strEfficiencyDeposit);
            map.put("timeLimit", strTimeLimit);
            map.put("orderChannel", String.valueOf(channelId));
            map.put("orderType", String.valueOf(orderTypeId));
            map.put("gameId", String.valueOf(gameId));
            map.put("gameSysId", String.valueOf(sysId));
            map.put("gameDistrictId", String.valueOf(areaId));
            map.put("gameAccount", strGameAccount);
            map.put("gamePassword", strGamePassword);
            map.put("gameRole", strGameCharacterName);
            map.put("requires", strTrainingClaim);
            map.put("gameNote", strGameExplanation);
            map.put("mobile", strGameContactPhone);
            map.put("qq", strGameContactQQ);
            map.put("contact", strGameHostPhone);

            // userNos is added only on channel 3 with at least one taker. List.toString gives
            // "[u1, u2]", and cutting the brackets sends "u1, u2", comma plus space.
            if (channelId == 3 && !CommonUtil.isEmpty(takerNoList)) {
                String strtaker = takerNoList.toString();
                if (strtaker.length() > 1) {
                    strtaker = strtaker.substring(1, strtaker.length() - 1);
                    map.put("userNos", strtaker);
                }
            }

            // publishType 1 edits the order passed in, which needs oldOrderDetails to be set;
            // results go to showEditOrderData. Every other type creates a new order, and its
            // result goes to showPublishedOrderData.
            if (publishType == 1) {
                map.put("orderNo", oldOrderDetails.getOrderNo());
                mPresenter.doEditOrder(map);
            } else {
                mPresenter.doPublishOrder(map);
            }
        }
    }

    //    ***********游戏操作*********************************************
    /**
     * 获取游戏数据成功
     */
    @Override
    public void showGameListData(GameListResultBean gameListResultBean) {
        // An empty or missing list leaves the form untouched and requests no game details.
        if (!CommonUtil.isEmpty(gameListResultBean.getList())) {
            gameItems = gameListResultBean.getList();

            // The system and district lists are always built from the first game, whether or not
            // an old order is present.
            gameSysItems = gameItems.get(0).getSysList();
            if (!CommonUtil.isEmpty(gameSysItems)) {
                sysId = gameSysItems.get(0).getGameSysId();
                // The list is cleared and rebuilt so that each index lines up with gameSysItems.
                gameAreaItems.clear();
                for (int i = 0; i < gameSysItems.size(); i++) {
                    gameAreaItems.add(gameSysItems.get(i).getDistrictList());
                }
            }

            // New order: default to the first game and to the first district of its first system.
            if (oldOrderDetails == null) {
                gameId = gameItems.get(0).getGameId();
                gameName = gameItems.get(0).getGameName();
                tvPublishGameName.setText(gameName);

                // Checks that the first system has at least one district before reading index 0.
                if (!gameAreaItems.isEmpty() && !CommonUtil.isEmpty(gameAreaItems.get(0))) {
                    areaId = gameAreaItems.get(0).get(0).getGameDistrictId();
                    tvPublishGameArea.setText(gameSysItems.get(0).getSysName() + "/" + gameAreaItems.get(0).get(0).getDistrictName());
                }
            } else {
                // Editing: game, system and district ids and labels come from the old order rather
                // than from the list defaults.
                gameId = oldOrderDetails.getGameId();
                gameName = oldOrderDetails.getGameName();
                tvPublishGameName.setText(gameName);
                sysId = oldOrderDetails.getGameSysId();
                areaId = oldOrderDetails.getGameDistrictId();
                tvPublishGameArea.setText(oldOrderDetails.getSysName() + "/" + oldOrderDetails.getDistrictName());
            }
            // Details are requested in both branches; that callback fills the rest of the form.
            getGameDetailsData();
        }
    }

    @Override
    public void showGameListDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }

    /**
     * 获取游戏详情信息
     */
    @Override
    public void showGameDetailsData(GameDetailsResultBean gameDetailsResultBean) {
        // Only the first details response fills the form.
        if (gameDetailsLoaded) {
            return;
        }
        gameDetailsLoaded = true;
//        刷新代练类型
        if (oldOrderDetails == null) {
            //代练类型
            orderTypeId = orderTypeItems.get(0).getGameOrderTypeId();
            orderTypeName = orderTypeItems.get(0).getTypeName();
            tvPublishOrderType.setText(orderTypeName);

            // The account and password row is hidden only when the type name equals the peiwan
            // field.
            if (orderTypeName.equals(peiwan)){
                llPublishGameAccountAndPassword.setVisibility(View.GONE);
            }else {
                llPublishGameAccountAndPassword.setVisibility(View.VISIBLE);
            }

        } else {
//            代练类型
            orderTypeId = oldOrderDetails.getOrderType();
            // Looks up the old order's type id; when several entries match, the last one wins.
            for (int i = 0; i < orderTypeItems.size(); i++) {
                if (orderTypeId == orderTypeItems.get(i).getGameOrderTypeId()) {
                    orderTypeName = orderTypeItems.get(i).getTypeName();
                }
            }
            tvPublishOrderType.setText(orderTypeName);

            if (orderTypeName.equals(peiwan)){
                llPublishGameAccountAndPassword.setVisibility(View.GONE);
            }else {
                llPublishGameAccountAndPassword.setVisibility(View.VISIBLE);
            }
        }

        if (oldOrderDetails != null) {
            strOrderTitle = oldOrderDetails.getTitle();
            etPublishOrderTitle.setText(strOrderTitle);

//        订单渠道
            channelId = oldOrderDetails.getOrderChannel();
            // The stored taker numbers are split on commas, so "u1,u2" becomes ["u1", "u2"] and
            // replaces takerNoList.
            String strTaker = oldOrderDetails.getUserNos();
            if (!CommonUtil.isEmpty(strTaker)) {
                String[] takerlList = strTaker.split(",");
                takerNoList.clear();
                takerNoList = new ArrayList<>(Arrays.asList(takerlList));
            }
            String channelName = "";
            // The channel name stays "" if no entry in channelItems has the old order's channel
            // id.
            for (int i = 0; i < channelItems.size(); i++) {
                if (channelId == channelItems.get(i).getChannelId()) {
                    channelName = channelItems.get(i).getChannelName();
                }
            }
            // Collects the nicknames of followers whose user number is in takerNoList. With
            // followers A(u1) and B(u2) and takers [u2], names becomes "B," and the last comma is
            // cut, giving "B". It only finds names if the follow list has already arrived.
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < followList.size(); i++) {
                for (int j = 0; j < takerNoList.size(); j++) {
                    if (followList.get(i).getUserNo().equals(takerNoList.get(j))) {
                        names.append(followList.get(i).getNickName()).append(",");
                    }
                }
            }
            if (names.toString().length() > 0) {
                String taker = names.toString().substring(0, names.toString().length() - 1);
                tvPublishOrderDesignatedTaker.setText(taker);
            }
            tvPublishOrderChannel.setText(channelName);


//        代练价格
            strOrderPrice = oldOrderDetails.getDlAmount() + "";
            etPublishOrderPrice.setText(strOrderPrice);
//            安全保证金
            strSecurityDeposit = oldOrderDetails.getSafeAssureAmount() + "";
            etPublishOrderSecurityDeposit.setText(strSecurityDeposit);
//            效率保证金
            strEfficiencyDeposit = oldOrderDetails.getEfficiencyAssureAmount() + "";
            etPublishOrderEfficiencyDeposit.setText(strEfficiencyDeposit);
//            代练时限
            strTimeLimit = oldOrderDetails.getTimeLimit() + "";
            etPublishOrderTimeLimit.setText(strTimeLimit);
//        游戏账号
            strGameAccount = oldOrderDetails.getGameAccount();
            etPublishGameAccount.setText(strGameAccount);
            strGamePassword = oldOrderDetails.getGamePassword();
            etPublishGamePassword.setText(strGamePassword);
//            角色名称
            strGameCharacterName = oldOrderDetails.getGameRole();
            etPublishGameCharacterName.setText(strGameCharacterName);
//            联系方式
            strGameHostPhone = oldOrderDetails.getContact();
            etPublishGameHostPhone.setText(strGameHostPhone);
            strGameContactPhone = oldOrderDetails.getMobile();
            etPublishGameContactPhone.setText(strGameContactPhone);
            strGameContactQQ = oldOrderDetails.getQq();
            etPublishGameContactQq.setText(strGameContactQQ);
//            游戏说明
            strGameExplanation=oldOrderDetails.getGameNote();
            etPublishGameExplanation.setText(strGameExplanation);
            strTrainingClaim=oldOrderDetails.getRequires();
            etPublishTrainingClaim.setText(strTrainingClaim);
        }

        // Private channel: the taker row is shown and its text becomes a count of the chosen
        // takers, replacing any names set above; for example, two takers show a count of 2.
        if (channelId == 3) {
            llPublishOrderDesignatedTaker.setVisibility(View.VISIBLE);
            String channelName = "";
            for (int i = 0; i < channelItems.size(); i++) {
                if (channelId == channelItems.get(i).getChannelId()) {
                    channelName = channelItems.get(i).getChannelName();
                }
            }
            tvPublishOrderChannel.setText(channelName);
            if (!CommonUtil.isEmpty(takerNoList)) {
                tvPublishOrderDesignatedTaker.setText("已选择" + takerNoList.size() + "位");
            } else {
                tvPublishOrderDesignatedTaker.setText("请选择接单人");
            }
        } else {
            // Any other channel hides the taker row, but takerNoList keeps whatever it holds.
            llPublishOrderDesignatedTaker.setVisibility(View.GONE);
        }


    }

    @Override
    public void showGameDetailsDataError(String errorMsg) {
        ToastUtils.TextToast(instences, errorMsg);
    }


//    *******************************游戏操作************************************************

    private void showGamePicker() {
        gamePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes gameItems. The system, district and area label are reset before
                // the new game's first system and district are chosen, so an old district never
                // stays with a new game.
                gameId = gameItems.get(options1).getGameId();
                gameName = gameItems.get(options1).getGameName();
                tvPublishGameName.setText(gameName);
                gameSysItems = gameItems.get(options1).getSysList();
                sysId = 0;
                areaId = 0;
                gameAreaItems.clear();
                tvPublishGameArea.setText("");
                if (!CommonUtil.isEmpty(gameSysItems)) {
                    sysId = gameSysItems.get(0).getGameSysId();
                    for (int i = 0; i < gameSysItems.size(); i++) {
                        gameAreaItems.add(gameSysItems.get(i).getDistrictList());
                    }
                    // Index 0 exists here because gameSysItems is not empty and one district list
                    // was added per system.
                    if (!CommonUtil.isEmpty(gameAreaItems.get(0))) {
                        areaId = gameAreaItems.get(0).get(0).getGameDistrictId();
                        tvPublishGameArea.setText(gameSysItems.get(0).getSysName() + "/" + gameAreaItems.get(0).get(0).getDistrictName());
                    }
                }

                //刷新游戏类型信息
                getGameDetailsData();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .build();
        // 设置传入的数据
        gamePicker.setPicker(gameItems);
        // setPicker above passes only the game list, so this picker shows a single column of
        // games.
        gamePicker.show();
    }

    /**
     * true edits the current rank and false edits the target rank; the flag also picks the dialog
     * title.
     */
    private void showGameRankStarPicker(boolean leftOrRight) {
        gameRankStarPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores picks outside the rank or star lists.
                if (gameRankItems.size() <= options1 || gameRankStarItems.size() <= options1 || gameRankStarItems.get(options1).size() <= option2) {
                    return;
                }
                if (leftOrRight) {
                    currentDuanWeiId = gameRankItems.get(options1).getGameLevelId();
                    currentStartId = gameRankStarItems.get(options1).get(option2).getGameLevelStarId();
                    tvPublishGameCurrentDuanwei.setText(gameRankItems.get(options1).getLevelName() + "/" + gameRankStarItems.get(options1).get(option2).getStarName());
                } else {
                    // The target must be above the current rank: a lower level is rejected, and on
                    // the same level the star id must be higher. With current level 3 and star 2,
                    // a target of level 3 star 2 or any level-2 star is rejected, while level 3
                    // star 3 and level 4 star 1 are accepted. Changing the current rank later does
                    // not recheck a target that is already set.
                    if (gameRankItems.get(options1).getGameLevelId()<currentDuanWeiId){
                        ToastUtils.TextToast("目标段位必须高于当前段位");
                        return;
                    }
                    if (gameRankItems.get(options1).getGameLevelId()==currentDuanWeiId&&gameRankStarItems.get(options1).get(option2).getGameLevelStarId()<=currentStartId){
                        ToastUtils.TextToast("目标段位必须高于当前段位");
                        return;
                    }

                    tragetDuanWeiId = gameRankItems.get(options1).getGameLevelId();
                    tragetStartId = gameRankStarItems.get(options1).get(option2).getGameLevelStarId();
                    tvPublishGameTragetDuanwei.setText(gameRankItems.get(options1).getLevelName() + "/" + gameRankStarItems.get(options1).get(option2).getStarName());
                }

            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .setTitleText(leftOrRight ? "当前段位" : "目标段位")
                .build();
        // 设置传入的数据
        if (gameRankItems.size() > 0 && gameRankStarItems.size() > 0) {
            // Data is passed only when both lists have entries; otherwise the picker opens empty.
            gameRankStarPicker.setPicker(gameRankItems, gameRankStarItems);
        }
        gameRankStarPicker.show();
    }

    private void showOrderTypePicker() {
        orderTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes orderTypeItems, and the account and password row is shown or
                // hidden to match the chosen type.
                orderTypeId = orderTypeItems.get(options1).getGameOrderTypeId();
                orderTypeName = orderTypeItems.get(options1).getTypeName();
                tvPublishOrderType.setText(orderTypeName);

                if (orderTypeName.equals(peiwan)){
                    llPublishGameAccountAndPassword.setVisibility(View.GONE);
                }else {
                    llPublishGameAccountAndPassword.setVisibility(View.VISIBLE);
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .build();
        // 设置传入的数据
        orderTypePicker.setPicker(orderTypeItems);
        orderTypePicker.show();
    }

    private void showTrainTypePicker() {
        trainTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores picks when the training-type list is empty or the index is out of range.
                if (trainTypeItems.size() > 0 && trainTypeItems.size() > options1) {
                    tratinTypeId = trainTypeItems.get(options1).getGameTrainTypeId();
                    tvPublishTratiningType.setText(trainTypeItems.get(options1).getTypeName());
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .build();
        // 设置传入的数据
        if (trainTypeItems.size() > 0) {
            trainTypePicker.setPicker(trainTypeItems);
        }

        trainTypePicker.show();
    }

    private void showChannelPicker() {
        channelPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The previous id and label are saved before they are replaced.
                lastChannelId = channelId;
                lastChannelTitle = tvPublishOrderChannel.getText().toString();
                channelId = channelItems.get(options1).getChannelId();
                tvPublishOrderChannel.setText(channelItems.get(options1).getChannelName());
                // Taker numbers are dropped on every channel pick, even when the private channel
                // is picked again, so takers must be chosen again; assignList is kept, so the
                // dialog still pre-checks earlier picks.
                takerNoList.clear();
                // The taker row's visibility follows the channel name, not its id.
                if ("私有".equals(channelItems.get(options1).getChannelName())) {
                    llPublishOrderDesignatedTaker.setVisibility(View.VISIBLE);
                } else {
                    llPublishOrderDesignatedTaker.setVisibility(View.GONE);
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .build();
        // 设置传入的数据
        if (channelItems.size() > 0) {
            channelPicker.setPicker(channelItems);
        }
        channelPicker.show();
    }

    private void showFollowListPicker() {
        // Builds a multi-choice dialog whose items and check flags line up with followList by
        // index.
        AlertDialog.Builder builder = new AlertDialog.Builder(instences);
        builder.setTitle("请选择指定接单人");
        final String[] items = new String[followList.size()];

        //加载items的值，动态。
        final boolean[] bCheck = new boolean[followList.size()];
        for (int i = 0; i < followList.size(); i++) {
            items[i] = followList.get(i).getNickName();
            bCheck[i] = false;

            // A follower is pre-checked when its nickname matches any entry of assignList.
            if (!assignList.isEmpty()) {
                for (int j = 0; j < assignList.size(); j++) {
                    if (followList.get(i).getNickName().equals(assignList.get(j).getNickName())) {
                        bCheck[i] = true;
                    }
                }
            }

        }
        builder.setMultiChoiceItems(items, bCheck, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Check flags live only in this dialog's array until the confirm button copies
                // them out.
                bCheck[which] = isChecked;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both lists are rebuilt from the checked flags in followList order, so they
                // always hold the same users.
                assignList.clear();
                takerNoList.clear();
                for (int j = 0; j < followList.size(); j++) {
                    if (bCheck[j]) {
                        assignList.add(followList.get(j));
                        takerNoList.add(followList.get(j).getUserNo());
                    }
                }
                if (!CommonUtil.isEmpty(takerNoList)) {
                    tvPublishOrderDesignatedTaker.setText("已选择" + takerNoList.size() + "位");
                } else {
                    tvPublishOrderDesignatedTaker.setText("请选择接单人");
                }
            }
        });
        // Cancel closes the dialog without touching assignList or takerNoList.
        builder.setNegativeButton("取消", null);
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
    }

    private void showAreaPicker() {
        gameAreaPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The system index must be inside both lists and the district index inside that
                // system's list; otherwise the pick is ignored.
                if (gameSysItems.size() > 0 && gameSysItems.size() > options1 && gameAreaItems.size() > 0 && gameAreaItems.get(options1).size() > 0 && gameAreaItems.get(options1).size() > option2) {
                    sysId = gameSysItems.get(options1).getGameSysId();
                    areaId = gameAreaItems.get(options1).get(option2).getGameDistrictId();
                    tvPublishGameArea.setText(gameSysItems.get(options1).getSysName() + "/" + gameAreaItems.get(options1).get(option2).getDistrictName());
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.eyou_commonColor_text_blue))
                .setCancelColor(getResources().getColor(R.color.gray_8f))
                .build();
        // 设置传入的数据
        if (gameSysItems.size() > 0 && gameAreaItems.size() > 0) {
            // The two linked lists are passed only when both are non-empty.
            gameAreaPicker.setPicker(gameSysItems, gameAreaItems);
        }
        gameAreaPicker.show();
    }

    /**
     * 验证输入
     */
    private boolean checkInput() {
        // Checks run in form order; the first failure shows a toast and returns false, while the
        // fields read before it keep their new values.
        strOrderTitle = etPublishOrderTitle.getText().toString().trim();
        if (CommonUtil.isEmpty(strOrderTitle)) {
            ToastUtils.TextToast(instences, "请输入订单标题");
            return false;
        }

        // The private channel cannot be submitted without at least one designated taker.
        if (channelId == 3 && CommonUtil.isEmpty(takerNoList)) {
            ToastUtils.TextToast(instences, "请选择指定接单人");
            return false;
        }
        strOrderPrice = etPublishOrderPrice.getText().toString().trim();
        if (CommonUtil.isEmpty(strOrderPrice)) {
            ToastUtils.TextToast(instences, "请输入订单金额");
            return false;
        } else {
            try {
                // The text is parsed as a float: "0.5" fails the minimum of 1, "abc" throws and
                // shows the invalid-amount toast, and "1" passes. Both deposits below use the same
                // minimum.
                float fOrderPrice = Float.parseFloat(strOrderPrice);
                if (fOrderPrice < 1){
                    ToastUtils.TextToast(instences,"订单金额最低1元");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.TextToast(instences,"订单金额有误！");
                return false;
            }
        }

        strSecurityDeposit = etPublishOrderSecurityDeposit.getText().toString().trim();
        if (CommonUtil.isEmpty(strSecurityDeposit)) {
            ToastUtils.TextToast(instences, "请输入安全保证金金额");
            return false;
        } else {
            try {
                float fOrderPrice = Float.parseFloat(strSecurityDeposit);
                if (fOrderPrice < 1){
                    ToastUtils.TextToast(instences,"安全保证金金额最低1元");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.TextToast(instences,"安全保证金金额有误！");
                return false;
            }
        }

        strEfficiencyDeposit = etPublishOrderEfficiencyDeposit.getText().toString().trim();
        if (CommonUtil.isEmpty(strEfficiencyDeposit)) {
            ToastUtils.TextToast(instences, "请输入效率保证金金额");
            return false;
        } else {
            try {
                float fOrderPrice = Float.parseFloat(strEfficiencyDeposit);
                if (fOrderPrice < 1){
                    ToastUtils.TextToast(instences,"效率保证金金额最低1元");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.TextToast(instences,"效率保证金金额有误！");
                return false;
            }
        }

        strTimeLimit = etPublishOrderTimeLimit.getText().toString().trim();
        if (CommonUtil.isEmpty(strTimeLimit)) {
            ToastUtils.TextToast(instences, "请输入订单时限");
            return false;
        } else {
            try {
                float fOrderPrice = Float.parseFloat(strTimeLimit);
                // The time limit only has to be above zero, so "0.5" passes while "0" and "-1"
                // fail.
                if (fOrderPrice <= 0){
                    ToastUtils.TextToast(instences,"订单时限错误！");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.TextToast(instences,"订单时限有误！");
                return false;
            }
        }

        // Order type must have been set by the details callback or the picker.
        if (CommonUtil.isEmpty(orderTypeName)) {
            ToastUtils.TextToast(instences, "请请选择代练类型");
            return false;
        }

        // For the type that equals the peiwan field, account and password are sent as empty
        // strings whatever the hidden fields hold.
        if (orderTypeName.equals(peiwan)){
            strGameAccount = "";
            strGamePassword = "";
        }else {
            strGameAccount = etPublishGameAccount.getText().toString().trim();
            strGamePassword = etPublishGamePassword.getText().toString().trim();
            if (strGameAccount.isEmpty()) {
                ToastUtils.TextToast(instences, "请输入游戏账号");
                return false;
            }

            if (strGamePassword.isEmpty()) {
                ToastUtils.TextToast(instences, "请输入游戏密码");
                return false;
            }
        }

        strGameCharacterName = etPublishGameCharacterName.getText().toString().trim();
        if (CommonUtil.isEmpty(strGameCharacterName)) {
            ToastUtils.TextToast(instences, "请输入游戏角色名");
            return false;
        }

        strGameHostPhone = etPublishGameHostPhone.getText().toString().trim();
        // The host phone is optional and is checked only when it is not empty; the contact phone
        // below works the same way.
        if (!CommonUtil.isEmpty(strGameHostPhone)) {
            if (!StringVerifyUtil.isValidMobileNumber(strGameHostPhone)) {
                ToastUtils.TextToast(instences, "号主手机号码无效！");
                return false;
            }
        }

        strGameContactPhone = etPublishGameContactPhone.getText().toString().trim();
        if (!CommonUtil.isEmpty(strGameContactPhone)) {
            if (!StringVerifyUtil.isValidMobileNumber(strGameContactPhone)) {
                ToastUtils.TextToast(instences, "联系手机号码无效！");
                return false;
            }
        }


        // QQ, game explanation and training claim are taken as entered, with no checks.
        strGameContactQQ = etPublishGameContactQq.getText().toString().trim();

        strGameExplanation = etPublishGameExplanation.getText().toString().trim();
        strTrainingClaim = etPublishTrainingClaim.getText().toString().trim();
        return true;
    }

    //        显示发布订单提示弹出框
    private void showPublishedOrderHintDialog(String strTitle, String strHint) {
        // Builds the confirm popup with the caller's title and hint and a label for the publisher
        // agreement.
        TakeOrderHintWindow window = new TakeOrderHintWindow(instences, strTitle, strHint, "同意发单者协议");
        window.setListener(new TakeOrderHintWindow.TakeOrderHintDialogClick() {
            @Override
            public void onConfirm(String strPassword) {
                // The entered password is compared with the pay password stored on the local user;
                // only a match submits, and a wrong one shows a toast and leaves the popup result
                // unused.
                if (strPassword.equals(UserUtil.getLocalUser().getPayPassword())) {
                    doPublishOrder();
                } else {
                    ToastUtils.TextToast("支付密码错误");
                }
            }

            @Override
            public void onProtocol() {
                // Opens the agreement page with type 4.
                startActivity(new Intent(instences, ProtocolActivity.class).putExtra("type", 4));
            }
        });
        new XPopup.Builder(instences).asCustom(window).show();
    }

    //显示设置支付密码弹框
    private void showSetPaymentPasswordDialog() {
        // Offers to go to SetPaymentPasswordActivity; choosing cancel does nothing, and the order
        // is not submitted either way.
        new XPopup.Builder(mContext).asCustom(new CommonHintWindow(mContext, "提示", "您还没有设置支付密码，请先设置支付密码后在进行操作。", "取消", "去设置", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(SetPaymentPasswordActivity.class);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        })).show();
    }

    @Override
    public void showFollowListData(FollowListResultBean followListResultBean) {
        // The follow list is replaced only when the response holds at least one user; an empty
        // list keeps the previous entries.
        if (followListResultBean != null) {
            if (!followListResultBean.getList().isEmpty()) {
                followList.clear();
                followList.addAll(followListResultBean.getList());
            }
        }
    }

    @Override
    public void showFollowListDataError(String errorMsg) {

    }

    @Override
    public void showPublishedOrderData(BaseBean baseBean) {
        // Publish success posts only the user-info refresh event before the page closes.
        ToastUtils.TextToast("发布成功");
        updataUserInfo();
        finish();
    }

    @Override
    public void showPublishedOrderDataError(String errorMsg) {
        ToastUtils.TextToast(errorMsg);
    }

    @Override
    public void showEditOrderData(BaseBean baseBean) {
        // The edit callback serves the edit request; with publishType 1 it also asks order lists
        // and order details to refresh.
        if (publishType == 1) {
            ToastUtils.TextToast("编辑成功");
            sendUpdataOrderListEvent();
            sendUpdataOrderInfoEvent();
        } else {
            ToastUtils.TextToast("发布成功");
        }
        // Both branches refresh the user info and close the page.
        updataUserInfo();
        finish();
    }

    @Override
    public void showEditOrderDataError(String errorMsg) {
        ToastUtils.TextToast(errorMsg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void closeLoading(String title) {

    }

    @Override
    public void showError(String errorMsg, String requestCode) {
        ToastUtils.TextToast(errorMsg);
    }

    //    获取发布订单默认游戏描述
    @Override
    public void showOrderDescriptionDefaultData(OrderDescriptionResultBean orderDescriptionResultBean) {
        // Writes the defaults into the two text fields. If this arrives after showGameDetailsData
        // filled them from an old order, the defaults replace those values, since whichever
        // callback runs last wins.
        if (orderDescriptionResultBean != null) {
            defaultGameExplanation = orderDescriptionResultBean.getDefaultRequire().getDefaultGameDescription();
            defaultTrainingClaim = orderDescriptionResultBean.getDefaultRequire().getDefaultOrderRequire();

            if (etPublishGameExplanation != null) {
                etPublishGameExplanation.setText(defaultGameExplanation);
            }

            if (etPublishTrainingClaim != null) {
                etPublishTrainingClaim.setText(defaultTrainingClaim);
            }
        }
    }

    @Override
    public void showOrderDescriptionDefaultDataError(String errorMsg) {
        // A failed default-description request is only logged; the fields stay as they are.
        Log.e("vic", "获取发单默认信息失败");
    }

    private void sendUpdataOrderListEvent() {
        // Posts an event carrying the order-list constant so order lists can reload after an edit.
        MessageEvent baseMessageEvent = new MessageEvent(CommonConstants.updataOrderList);
        EventBus.getDefault().post(baseMessageEvent);
    }

    private void sendUpdataOrderInfoEvent() {
        // Posts an event carrying the order-details constant so the order's details page can
        // reload.
        MessageEvent baseMessageEvent = new MessageEvent(CommonConstants.updataOrderDetails);
        EventBus.getDefault().post(baseMessageEvent);
    }

    private void updataUserInfo() {
        // Posts an event carrying the user-info constant, sent after every successful publish or
        // edit.
        MessageEvent messageUserInfoEvent = new MessageEvent(CommonConstants.updataUserInfo);
        EventBus.getDefault().post(messageUserInfoEvent);
    }
}
