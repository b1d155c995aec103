/*
 * Shows a paged, filterable list of orders that can be taken, and opens search, browsing history,
 * activity and order-detail screens from it. Filter state is kept in fields: the channel radio
 * buttons, a four-tab drop-down menu (game, system and district lists, train type, sort order, and
 * an advanced price and level grid) and an EventBus message. Each change stores its value and
 * calls getOrderListData(true), which builds one parameter map from all stored fields and passes
 * it to the presenter. Results come back through the ITakeOrderView callbacks, which read the
 * shared paging fields (requestPage, previousPage, refresh) to replace or append data and to undo
 * the page counter on failure. Startup is chained: initData fetches the game list, the first
 * game-list response picks the first game and starts the first order load, and each rank response
 * rebuilds and resets the advanced grid.
 */
package com.belleren.gamegeneration.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.base.BaseFragment;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.ListDropDownAdapter;
import com.belleren.gamegeneration.adapter.TakeOrderListAdapter;
import com.belleren.gamegeneration.adapter.TrainTypeListDropDownAdapter;
import com.belleren.gamegeneration.bean.ActivityInfoBean;
import com.belleren.gamegeneration.bean.GameAreaInfoBean;
import com.belleren.gamegeneration.bean.GameInfoBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.GameSysInfoBean;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.OrderByInfoBean;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.bean.StickyActivityInfoResultBean;
import com.belleren.gamegeneration.bean.TrainTypeInfoBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.mvp.impl.model.TakeOrderModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.TakeOrderPresenterImpl;
import com.belleren.gamegeneration.mvp.view.ITakeOrderView;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.BrowsingHistoryActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.OthersOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.TakeOrderSearchActivity;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.DropDownMenu;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.dropdown.game.FilterCheckedTextView;
import com.belleren.gamegeneration.widget.dropdown.game.SimpleTextAdapter;
import com.belleren.gamegeneration.widget.dropdown.game.ThreeListView;
import com.belleren.gamegeneration.widget.dropdown.game.utils.FilterUtils;
import com.belleren.gamegeneration.widget.lablefilter.FilterBean;
import com.belleren.gamegeneration.widget.lablefilter.TypeLabelGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of the MVP pair: requests go out through mPresenter and every response
 * arrives in one of the show* callbacks below, which run the UI updates.
 */
public class TakeOrderFragment extends BaseFragment<TakeOrderPresenterImpl, TakeOrderModelImpl> implements ITakeOrderView, View.OnClickListener {

    /**
     * Runs on the main thread for every posted MessageEvent. Only the updataOrderList message
     * acts, reloading page 1 with whatever filters are currently stored. Registration happens in
     * initView and removal in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataOrderList(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(CommonConstants.updataOrderList)) {
            getOrderListData(true);
        }
    }

    /**
     * Order matches the popup views added in initDropDownMenuView. Entries 0 to 2 also serve as
     * fallback tab text when a selected option has an empty name.
     */
    private String[] headers = {"游戏名称", "订单类型", "综合排序", "高级筛选"};
    /**
     * No code in this class assigns it, so every order request sends its default of 0.
     */
    private int orderStatus;//订单状态（0-全部,1-交易成功,2-接单中）
    /**
     * The default of 1 matches the standard channel button; the three radio listeners set 2, 1 and
     * 3.
     */
    private int orderChannel = 1;//平台独接单1 / 平台悬赏单2 / 平台速接单3
    private int trainTypeId;//供求类型id （0-全部，1-代练，2-陪练）
    /**
     * Seeded from the first game when the game list first arrives, then set by the first column of
     * the three-level list.
     */
    private int gameId;//游戏id
    /**
     * Reset to 0 whenever a new game is picked, so the request covers the whole game until a
     * system is chosen.
     */
    private int sysId;//游戏大区id
    /**
     * Reset to 0 whenever a game or system is picked, and set only by the third column.
     */
    private int areaId;//游戏小区id
    /**
     * Written by the advanced-filter confirm button and reset to 0 by every rank response.
     */
    private int priceType;//代练价格  （1-1~20元, 2-21~50元, 3-51~100元, 4-101~300元, 5-300元以上）
    /**
     * The order request sends the level names, not the ids; the ids below are only logged.
     */
    private String currentLevelName = "不限";//初始段位名称
    private String targetLevelName = "不限";//目标段位名称
    private int currentLevelId;//初始段位id
    private int targetLevelId;//目标段位id
    private String orderBy = "lowestPrice";//排序（lowestPrice-价格最低 ,highestPrice-价格最高 ,longestTime-时限最长 ,shortestTime-时限最短）
    /**
     * Page size sent with every order request, and the threshold for deciding that no more pages
     * exist.
     */
    private int requestPageSize = 10;
    /**
     * Page number of the most recent order request. Load-more increments it and refresh sets it to
     * 1.
     */
    private int requestPage = 1;
    /**
     * Saved just before a refresh resets the page to 1, so a failed refresh can restore it.
     * Example: after pages 1 to 3 are loaded, refresh stores 3 here; if it fails, requestPage
     * returns to 3 and the next load-more asks for page 4.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Position of the last game picked in the first column, so the second and third column
     * handlers can read that game's name for the tab text.
     */
    private int gameIndex = 0;
    /**
     * True until the first game-list response arrives. Only that response seeds the three-level
     * list and starts the first order load; later responses, triggered from onHiddenChanged, just
     * replace games.
     */
    private boolean isFristCreate = true;
    /**
     * Mode of the last order request, read by showOrderListData and showOrderListDataError to
     * choose between replacing and appending, and between restoring the page and decrementing it.
     */
    private boolean refresh = true;

    private ImageView ivSearch;
    private RadioButton rbTakeOrderYouzhi, rbTakeOrderBiaozhun, rbTakeOrderSiyou;
    private DropDownMenu mDropDownMenu;

    private ImageView ivFootMark, ivGoTop;

    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    private LinearLayout llHotActive;
    private TextView tvHotTitle;
    private ImageView ivHotClose;
    private RefreshLayout refreshLayout;

    /**
     * Game, system and district picker used as the first drop-down panel; built in
     * createThreeListView and filled in showGameListData.
     */
    private ThreeListView<GameInfoBean, GameSysInfoBean, GameAreaInfoBean> mThreeListView;
    private TrainTypeListDropDownAdapter trainTypeAdapter;
    private ListDropDownAdapter sortAdapter;
    private TypeLabelGridLayout lglLabel;
    private TextView tvReset, tvConfirm;

    /**
     * Created over datas, then fed through setNewData and addData from the order-list callbacks.
     */
    private TakeOrderListAdapter orderListAdapter;

    /**
     * Replaced by each game-list response; the first-column click handler indexes it by the
     * clicked position.
     */
    private List<GameInfoBean> games;
    private List<TrainTypeInfoBean> trainTypes;
    private List<OrderByInfoBean> sortsList;
    private ActivityInfoBean hotBean;
    private List<OrderInfoBean> datas;
    /**
     * Always three groups in this order when filled: price, start level, target level. The confirm
     * handler indexes groups 0 and 1 by position, so the order matters.
     */
    private List<FilterBean> typeLabelLists;
    /**
     * Price options whose ids 0 to 5 are the priceType codes sent to the server. The same list is
     * reused by every rebuild of the grid.
     */
    private List<FilterBean.TableMode> list1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_take_order;
    }

    @Override
    public void initParams() {
        super.initParams();
        initFilterData();
        games = new ArrayList<>();
        trainTypes = new ArrayList<>();
        sortsList = new ArrayList<>();
        datas = new ArrayList<>();
        // Ids 0, 1 and 2 become the orderType parameter when picked; position 0 means all types.
        trainTypes.add(new TrainTypeInfoBean(0, "全部"));
        trainTypes.add(new TrainTypeInfoBean(1, "代练"));
        trainTypes.add(new TrainTypeInfoBean(2, "陪练"));
        // Flags become the orderBy parameter. Entry 0 carries the same flag as orderBy's default,
        // lowestPrice.
        sortsList.add(new OrderByInfoBean(0, "lowestPrice", "价格最低"));
        sortsList.add(new OrderByInfoBean(1, "highestPrice", "价格最高"));
        sortsList.add(new OrderByInfoBean(2, "lowestAssureAmount", "保证金最少"));
        sortsList.add(new OrderByInfoBean(3, "longestTime", "时限最长"));
        sortsList.add(new OrderByInfoBean(4, "shortestTime", "时限最短"));
    }

    //初始化代练价格筛选数据
    private void initFilterData() {
        // Price options are fixed, so they are built once here. The two level groups depend on the
        // chosen game and are built in showGameRankListData.
        typeLabelLists = new ArrayList<>();
        list1 = new ArrayList<>();
        list1.add(new FilterBean.TableMode(0, "不限"));
        list1.add(new FilterBean.TableMode(1, "1~20元"));
        list1.add(new FilterBean.TableMode(2, "21~50元"));
        list1.add(new FilterBean.TableMode(3, "51~100元"));
        list1.add(new FilterBean.TableMode(4, "101~300元"));
        list1.add(new FilterBean.TableMode(5, "300元以上"));
    }

    @Override
    public void initView(View rootView, @Nullable Bundle savedInstanceState) {
        // Registered here and removed in onDestroy, so order-list update events are received for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);//订阅者
        rbTakeOrderYouzhi = rootView.findViewById(R.id.rb_take_order_youzhi);
        rbTakeOrderBiaozhun = rootView.findViewById(R.id.rb_take_order_biaozhun);
        rbTakeOrderSiyou = rootView.findViewById(R.id.rb_take_order_siyou);
        ivSearch = rootView.findViewById(R.id.iv_take_order_search);
        mDropDownMenu = rootView.findViewById(R.id.dropDownMenu);
        ivFootMark = rootView.findViewById(R.id.iv_foot_mark);
        ivGoTop = rootView.findViewById(R.id.iv_go_top);
        // The drop-down menu creates the content view holding refreshLayout, recyclerView and the
        // activity banner, so those fields exist only after this call and initEvent relies on
        // them.
        initDropDownMenuView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the four popup panels in the same order as headers, wires their selection handlers,
     * then builds the content view and hands all of them to mDropDownMenu.
     */
    private void initDropDownMenuView() {
        LogUtil.e("vic", "---------initDropDownMenuView--------");

        //游戏/大区/小区菜单
        final View threeListView = createThreeListView();

        //订单类型菜单
        final ListView typeView = new ListView(mContext);
        typeView.setDividerHeight(0);
        trainTypeAdapter = new TrainTypeListDropDownAdapter(mContext, trainTypes);
        typeView.setAdapter(trainTypeAdapter);

        // 排序菜单
        final ListView pxView = new ListView(mContext);
        pxView.setDividerHeight(0);
        sortAdapter = new ListDropDownAdapter(mContext, sortsList);
        pxView.setAdapter(sortAdapter);

        // 高级筛选标签
        final View gxsxView = getLayoutInflater().inflate(R.layout.layout_release_filter_content, null);
        lglLabel =  gxsxView.findViewById(R.id.lgl_label);
        // Each group allows one choice, the first option ("不限") starts selected, and options are
        // laid out three per row.
        lglLabel.setMulEnable(false); //设置点击不能同时多个生效
        lglLabel.setDefaultFirst(true);
        lglLabel.setColumnCount(3);
        tvReset = gxsxView.findViewById(R.id.tv_reset);
        tvConfirm = gxsxView.findViewById(R.id.tv_confirm);

        // 高级筛选重置数据设置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the grid's selection. The stored price and level fields keep their
                // values until confirm is pressed.
                lglLabel.resetData();
            }
        });
        // 高级筛选确定数据设置
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab shows a fixed label instead of the chosen values, because three groups
                // cannot fit one tab.
                mDropDownMenu.setTabText("已选择");
                mDropDownMenu.closeMenu();
                LogUtil.e("lglLabel.getLabelData():" + lglLabel.getLabelData());
                // Returns one string per group. The code takes the piece after the first hyphen as
                // the option name; for an entry of the form prefix-21~50元, index 1 of the split is
                // 21~50元.
                List<String> filterTypeList = lglLabel.getLabelData();
                // Fields are only updated when all three groups report a value. Otherwise the
                // stored filters stay as they were and the list still reloads below.
                if (filterTypeList.size() == 3) {
                    String dljg = filterTypeList.get(0).split("-")[1];
                    String csdw = filterTypeList.get(1).split("-")[1];
                    String mbdw = filterTypeList.get(2).split("-")[1];
                    LogUtil.e("dljg:" + dljg);
                    LogUtil.e("csdw:" + csdw);
                    LogUtil.e("mbdw:" + mbdw);
                    //代练价格实际id
                    for (int i = 0; i < typeLabelLists.get(0).getTabs().size(); i++) {
                        if (dljg.equals(typeLabelLists.get(0).getTabs().get(i).getName())) {
                            priceType = typeLabelLists.get(0).getTabs().get(i).getTableId();
                        }
                    }
                    //初始化段位实际名称和id
                    for (int i = 0; i < typeLabelLists.get(1).getTabs().size(); i++) {
                        if (csdw.equals(typeLabelLists.get(1).getTabs().get(i).getName())) {
                            currentLevelId = typeLabelLists.get(1).getTabs().get(i).getTableId();
                            currentLevelName = typeLabelLists.get(1).getTabs().get(i).getName();
                        }
                        if (mbdw.equals(typeLabelLists.get(1).getTabs().get(i).getName())) {
                            targetLevelId = typeLabelLists.get(1).getTabs().get(i).getTableId();
                            targetLevelName = typeLabelLists.get(1).getTabs().get(i).getName();
                        }
                    }
                }
                LogUtil.e("初始段位id:" + currentLevelId);
                LogUtil.e("目标段位id:" + targetLevelId);
                // Reloads from page 1 even when fewer than three groups were reported.
                getOrderListData(true);
            }
        });

        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                trainTypeAdapter.setCheckItem(position);
                // An option with an empty name leaves the tab showing its header instead of a
                // blank label.
                mDropDownMenu.setTabText(trainTypes.get(position).getTypeName().isEmpty() ? headers[1] : trainTypes.get(position).getTypeName());
                mDropDownMenu.closeMenu();
                // The id, not the position, is sent as orderType; for the three built-in options
                // the two are equal.
                trainTypeId = trainTypes.get(position).getGameTrainTypeId();
                getOrderListData(true);
            }
        });

        pxView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                sortAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(sortsList.get(position).getName().isEmpty() ? headers[2] : sortsList.get(position).getName());
                mDropDownMenu.closeMenu();
                // The flag string is sent as-is in the orderBy parameter of the next request.
                orderBy = sortsList.get(position).getFlag();
                getOrderListData(true);
            }
        });

        //init popupViews
        List<View> popupViews = new ArrayList<>();
        popupViews.add(threeListView);
        popupViews.add(typeView);
        popupViews.add(pxView);
        popupViews.add(gxsxView);

        //init context view

        final View contentView = View.inflate(mContext, R.layout.fragment_take_order_content_view, null);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh calls getOrderListData(true) and pull-up calls getOrderListData(false);
        // both listeners are set in initEvent.
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);//完全加载完毕后跟随内容偏移
        llHotActive = contentView.findViewById(R.id.ll_hot_active);
        tvHotTitle = contentView.findViewById(R.id.tv_hot_active_title);
        ivHotClose = contentView.findViewById(R.id.iv_hot_active_close);
        recyclerView = contentView.findViewById(R.id.rv_take_list);//订单列表
        //设置RecycleView管理器
        manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with the empty datas list. Later results replace or extend the
        // adapter's own data and never touch this field.
        orderListAdapter = new TakeOrderListAdapter(mContext, datas);
        recyclerView.setAdapter(orderListAdapter);
        // After this call the menu owns both the tabs and the content, so the list and refresh
        // layout live inside mDropDownMenu.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**三级筛选*/
    private ThreeListView<GameInfoBean, GameSysInfoBean, GameAreaInfoBean> createThreeListView() {
        // Each column's adapter supplies the display text for its bean type. Each click handler
        // narrows the stored ids and returns the next column's items. A click whose next level is
        // empty finishes the selection: it records the names in the FilterUtils singleton, sets
        // the tab text, closes the menu and reloads page 1.
        mThreeListView = new ThreeListView<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>(mContext);
        // Starts with no data; setFirstList in showGameListData provides the games.
        mThreeListView.firstAdapter(new SimpleTextAdapter<GameInfoBean>(null, mContext) {
            @Override
            public String provideText(GameInfoBean gameInfoBean) {
                return gameInfoBean.getGameName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView v) {
                // Applies 10 dp of padding on all four sides, converted to pixels for the current
                // screen density.
                v.setPadding(PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10));
            }
        }).secondAdapter(new SimpleTextAdapter<GameSysInfoBean>(null, mContext) {
            @Override
            public String provideText(GameSysInfoBean gameSysInfoBean) {
                return gameSysInfoBean.getSysName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView v) {
                v.setPadding(PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10));
                v.setBackgroundResource(R.color.eyou_common_item_background);
            }
        }).thirdAdapter(new SimpleTextAdapter<GameAreaInfoBean>(null, mContext) {
            @Override
            public String provideText(GameAreaInfoBean gameAreaInfoBean) {
                return gameAreaInfoBean.getDistrictName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView v) {
                v.setPadding(PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10), PixelConversionUtil.dip2px(mContext, 10));
                v.setBackgroundResource(R.color.eyou_common_item_background);
            }
        }).onFirstListItemClickListener(new ThreeListView.OnFirstListItemClickListener<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>() {
            @Override
            public List<GameSysInfoBean> onFistListItemClick(GameInfoBean gameInfoBean, int position) {
                List<GameSysInfoBean> list = gameInfoBean.getSysList();
                // Stored so the second and third column handlers can look the game up again for
                // the tab text.
                gameIndex = position;
                gameId = games.get(position).getGameId();
                sysId = 0;
                areaId = 0;
                // Picking a game reloads its ranks, and the rank response rebuilds and resets the
                // advanced-filter grid and the stored price and level fields.
                getGameRankData(gameId);
                // The third column stays hidden until a system is picked, because it would
                // otherwise still show districts from the previous game.
                mThreeListView.getThirdListView().setVisibility(View.INVISIBLE);
                mThreeListView.getSecondListView().setVisibility(View.VISIBLE);
                if (CommonUtil.isEmpty(list)) {
                    FilterUtils.instance().ThreeListfirst = gameInfoBean.getGameName();
                    FilterUtils.instance().position = 0;
                    FilterUtils.instance().positionTitle = gameInfoBean.getGameName();
                    // Falls back to the header only for the first game with an empty name; any
                    // other game shows its own name, even an empty one.
                    mDropDownMenu.setTabText(position == 0 && games.get(position).getGameName().isEmpty() ? headers[0] : games.get(position).getGameName());
                    mDropDownMenu.closeMenu();
                    getOrderListData(true);
                }
                return list;
            }
        }).onSecondListItemClickListener(new ThreeListView.OnSecondListItemClickListener<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>() {
            @Override
            public List<GameAreaInfoBean> onSecondListItemClick(GameInfoBean gameInfoBean, GameSysInfoBean locationBean, int position) {
                List<GameAreaInfoBean> list = locationBean.getDistrictList();
                mThreeListView.getThirdListView().setVisibility(View.VISIBLE);
                sysId = locationBean.getGameSysId();
                areaId = 0;
                if (CommonUtil.isEmpty(list)) {
                    FilterUtils.instance().ThreeListfirst = gameInfoBean.getGameName();
                    FilterUtils.instance().ThreeListsecond = locationBean.getSysName();
                    FilterUtils.instance().position = 0;
                    FilterUtils.instance().positionTitle = locationBean.getSysName();
                    // Uses the game stored by the first column, because this handler receives the
                    // system's position, not the game's.
                    mDropDownMenu.setTabText(games.get(gameIndex).getGameName().isEmpty() ? headers[0] : games.get(gameIndex).getGameName());
                    mDropDownMenu.closeMenu();
                    getOrderListData(true);
                }
                return list;
            }
        }).onThirdListItemClickListener(new ThreeListView.OnThirdListItemClickListener<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>() {
            @Override
            public void onThreelistItemClick(GameInfoBean gameInfoBean, GameSysInfoBean locationBean, GameAreaInfoBean cityBean) {
                areaId = cityBean.getGameDistrictId();
                // The branches differ only in positionTitle. A district id of 0 takes the title
                // from the system name, and any other id takes it from the district name.
                if (cityBean.getGameDistrictId() == 0) {
                    FilterUtils.instance().ThreeListfirst = gameInfoBean.getGameName();
                    FilterUtils.instance().ThreeListsecond = locationBean.getSysName();
                    FilterUtils.instance().ThreeListThrid = cityBean.getDistrictName();
                    FilterUtils.instance().position = 0;
                    FilterUtils.instance().positionTitle = locationBean.getSysName();
                } else {
                    FilterUtils.instance().ThreeListfirst = gameInfoBean.getGameName();
                    FilterUtils.instance().ThreeListsecond = locationBean.getSysName();
                    FilterUtils.instance().ThreeListThrid = cityBean.getDistrictName();
                    FilterUtils.instance().position = 0;
                    FilterUtils.instance().positionTitle = cityBean.getDistrictName();
                }
                mDropDownMenu.setTabText(games.get(gameIndex).getGameName().isEmpty() ? headers[0] : games.get(gameIndex).getGameName());
                mDropDownMenu.closeMenu();
                getOrderListData(true);
            }
        });

        // Gives all three columns the same background as the item views styled in the adapters
        // above.
        mThreeListView.getFirstListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.eyou_common_item_background));
        mThreeListView.getSecondListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.eyou_common_item_background));
        mThreeListView.getThirdListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.eyou_common_item_background));

        return mThreeListView;
    }

    @Override
    public void initData() {
        super.initData();
        getGameData();
        getActivityTopList();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
                // Requests the next page and appends it on success.
                getOrderListData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                getOrderListData(true);
            }
        });
        llHotActive.setOnClickListener(this);//热门活动公告
        ivHotClose.setOnClickListener(this);//热门活动公告关闭按钮
        //接单通道切换
        rbTakeOrderYouzhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking one button unchecks the previous one, which also fires with false.
                // Ignoring false keeps it to one request per switch.
                if (b) {
                    if (mDropDownMenu.isShowing()) {
                        mDropDownMenu.closeMenu();
                    }
                    // This button selects channel 2, the standard button 1 and the third button 3.
                    orderChannel = 2;
                    getOrderListData(true);
                }
            }
        });
        //标准接单，接单通道切换
        rbTakeOrderBiaozhun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mDropDownMenu.isShowing()) {
                        mDropDownMenu.closeMenu();
                    }
                    orderChannel = 1;
                    getOrderListData(true);
                }
            }
        });
        //速接接单，接单通道切换
        rbTakeOrderSiyou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mDropDownMenu.isShowing()) {
                        mDropDownMenu.closeMenu();
                    }
                    orderChannel = 3;
                    getOrderListData(true);
                }
            }
        });
        ivSearch.setOnClickListener(this);//搜索订单按钮
        ivFootMark.setOnClickListener(this);//个人足迹
        ivGoTop.setOnClickListener(this);//返回顶部按钮
        //列表滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //获取目标recycleView 布局管理器
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //判断是当前layoutManager是否为LinearLayoutManager
                // 只有LinearLayoutManager才有查找第一个和最后一个可视view位置的方法
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    // Visible from the fifth item on. Example: first visible index 4 shows the
                    // button, and index 3 or less hides it.
                    if (firstItemPosition > 3){
                        ivGoTop.setVisibility(View.VISIBLE);
                    }else{
                        ivGoTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Only items of type 1 open details; other item types do nothing. The size check skips
        // clicks whose position is past the adapter's current data.
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//订单点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own list is read here because setNewData and addData update it,
                // not the datas field.
                List<OrderInfoBean> infoBeans = adapter.getData();
                if (infoBeans.size() > position) {
                    OrderInfoBean orderInfoBean = infoBeans.get(position);
                    if (orderInfoBean.getItemType() == 1){
                        getOrderDetails(orderInfoBean.getOrderNo());
                    }
                }
            }
        });
        // Each recommendation button maps to a fixed index of that order's level list, from 0 for
        // the first button to 5 for the last. The chosen level name becomes the search key, so
        // goSearchPage opens the search in find-similar mode.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//推荐段位按钮
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String levelName = "";
                switch (view.getId()) {
                    case R.id.tv_order_list_item_recommend_wangzhe:
                        levelName = orderListAdapter.getData().get(position)
                                .getLevelList().get(0).getLevelName();
                        goSearchPage(levelName);
                        break;
                    case R.id.tv_order_list_item_recommend_xingyao:
                        levelName = orderListAdapter.getData().get(position)
                                .getLevelList().get(1).getLevelName();
                        goSearchPage(levelName);
                        break;
                    case R.id.tv_order_list_item_recommend_zuanshi:
                        levelName = orderListAdapter.getData().get(position)
                                .getLevelList().get(2).getLevelName();
                        goSearchPage(levelName);
                        break;
                    case R.id.tv_order_list_item_recommend_bojin:
                        levelName = orderListAdapter.getData().get(position)
                                .getLevelList().get(3).getLevelName();
                        goSearchPage(levelName);
                        break;
                    case R.id.tv_order_list_item_recommend_huangjin:
                        levelName = orderListAdapter.getData().get(position)
                                .getLevelList().get(4).getLevelName();
                        goSearchPage(levelName);
                        break;
                    case R.id.tv_order_list_item_recommend_baiyin:
                        levelName = orderListAdapter.getData().get(position)
                                .getLevelList().get(5).getLevelName();
                        goSearchPage(levelName);
                        break;
                }
            }
        });

    }

    /**
     * 获取游戏数据
     */
    private void getGameData() {
        // Does nothing when there is no presenter. The result arrives in showGameListData or
        // showGameListDataError.
        if (mPresenter != null) {
            Map<String, String> params = new HashMap();
            params.put("type","1");//状态（1-在用的,2-弃用的,3-在用的和被弃用的）
            mPresenter.getGameList(params);
        }
    }

    /**
     * 获取游戏段位
     */
    private void getGameRankData(int gameId) {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap();
            // The integer id is concatenated into a string because every parameter map carries
            // strings. The result arrives in showGameRankListData.
            params.put("gameId", gameId+"");//游戏id
            mPresenter.getGameRankList(params);
        }
    }

    /**
     * 获取热门活动信息
     */
    private void getActivityTopList() {
        if (mPresenter != null) {
            // Sent with an empty map. The result arrives in showStickyActivityData or its error
            // callback.
            Map<String, String> params = new HashMap();
            mPresenter.getActivityTopList(params);
        }
    }

    /**
     * 获取订单列表
     */
    private void getOrderListData(boolean refresh) {
        // Records the mode for the callbacks. A refresh saves the current page and restarts at 1,
        // and load-more moves one page on. Example: with requestPage 2, load-more sends page 3; on
        // failure the error callback sets it back to 2.
        this.refresh = refresh;
        if (refresh){
            previousPage = requestPage;
            requestPage = 1;
        }else {
            requestPage++;
        }
        if (mPresenter != null) {
            Map<String, String> params = new HashMap();
            // Every stored filter is sent on every request, so a filter set earlier still applies
            // after another tab changes.
            params.put("orderStatus", String.valueOf(orderStatus));//订单状态（0-全部,1-交易成功,2-接单中）
            params.put("orderChannel", String.valueOf(orderChannel));//平台独接单1 / 平台悬赏单2 / 平台速接单3
            params.put("orderType", String.valueOf(trainTypeId));//供求类型id （0-全部，1-代练，2-陪练）
            params.put("gameId", String.valueOf(gameId));//游戏id
            params.put("gameSysId", String.valueOf(sysId));//游戏大区id
            params.put("gameDistrictId",  String.valueOf(areaId));//游戏小区id
            params.put("priceType",  String.valueOf(priceType));//代练价格  （1-1~20元, 2-21~50元, 3-51~100元, 4-101~300元, 5-300元以上）
            params.put("currentLevelName", currentLevelName);//初始段位名称
            params.put("targetLevelName", targetLevelName);//目标段位名称
            // Always empty here; this list has no keyword input.
            params.put("keyWords", "");//关键字查询
            params.put("orderBy", orderBy);//排序（lowestPrice-价格最低 ,highestPrice-价格最高 ,longestTime-时限最长 ,shortestTime-时限最短）
            params.put("pageNo", String.valueOf(requestPage));
            params.put("pageSize", String.valueOf(requestPageSize));
            mPresenter.getOrderList(params);
        }
    }

    /**
     * 获取订单详细数据
     */
    private void getOrderDetails(String orderNo) {
        if (mPresenter != null) {
            Map<String, String> params = new HashMap();
            params.put("orderNo", orderNo);//订单id
            // The result arrives in showGetOrderDetailsData, which opens the detail screen or
            // reports that the order is already taken.
            mPresenter.getOrderDetails(params);
        }
    }
    // 跟fragment的生命周期有关
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the game list and activity banner are fetched again.
        // By then isFristCreate is false, so the game response replaces games without reseeding
        // the picker or reloading orders.
        if (!hidden){
            getGameData();//获取游戏数据
            getActivityTopList();//获取热门活动信息
        }
        Log.e("vic","==TakeOrderFragment==hidden:"+hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View view) {
        // Handles the five views registered in initEvent, dispatching by view id.
        switch (view.getId()){
            case R.id.iv_take_order_search://点击搜索
                goSearchPage("");
                break;
            case R.id.iv_foot_mark://进入个人足迹
                // Browsing history needs a logged-in user; anyone else is sent to the login
                // screen.
                if (UserUtil.isLogin()){
                    startActivity(BrowsingHistoryActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_go_top://返回顶部
                goTop();
                break;
            case R.id.ll_hot_active://进入热门活动公告
                goHotActiveDetailsPage();
                break;
            case R.id.iv_hot_active_close://关闭热门活动公告
                closeHotNotice();
                break;
        }
    }

    /*
     * 搜索订单
     *搜索类型 1.按钮搜索（同款搜索）2.手输入搜索
     */
    private void goSearchPage(String searchKey) {
        // A non-empty key means a recommendation button sent it, so findSimilar is true. The
        // search button passes an empty key and gets false. The current channel and game id are
        // passed along so the search starts from the same scope.
        Intent intent = new Intent(getActivity(), TakeOrderSearchActivity.class);
        if (!CommonUtil.isEmpty(searchKey)) {
            intent.putExtra("findSimilar", true);
        } else {
            intent.putExtra("findSimilar", false);
        }
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("orderChannel", orderChannel);
        intent.putExtra("gameId", gameId);
        startActivity(intent);
    }
    /**
     * 返回顶部
     */
    private void goTop() {
        // Jumps straight to the first item and hides the button at once. The scroll listener shows
        // it again once the first visible index passes 3.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            ivGoTop.setVisibility(View.GONE);
        }
    }
    /**
     * 关闭公告
     */
    private void closeHotNotice() {
        // Hides the banner only for this view's lifetime; the next activity response can show it
        // again.
        if (llHotActive != null && llHotActive.getVisibility() == View.VISIBLE) {
            llHotActive.setVisibility(View.GONE);
        }
    }

    /* 进入热门活动详情/公告
     *
     */
    private void goHotActiveDetailsPage() {
        // hotBean is set only by a response that carries an activity. Type 2 is a notice whose
        // content goes in the url extra; any other type sends the activity's link instead.
        if (hotBean != null) {
            Intent intent = new Intent(mActivity, AdvertisementInfoActivity.class);
            int type = hotBean.getActivityType();
            if (type == 2) {//公告
                intent.putExtra("type", type);
                intent.putExtra("url", hotBean.getActivityContent());
            } else {//活动
                intent.putExtra("type", type);
                intent.putExtra("url", hotBean.getActivityUrl());
            }
            startActivity(intent);
        } else {
            ToastUtils.TextToast(mActivity, "未获取到活动信息！");
        }
    }
    /**
     * 提供给activity调用  mDropDownMenu 是否展开
     */
    public boolean isCanBack() {
        // Returning false tells the caller the back press was used to close the menu. True means
        // the caller may handle back itself.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showError(String msg, String tag) {
        // Every failing request shows its message, whatever its tag.
        ToastUtils.TextToast(mActivity, msg);
    }

    @Override
    public void showLoading(String tag) {
        // The blocking dialog is shown only for requests tagged order/get; all other requests load
        // without it.
        if (tag.equals("order/get")) {
            showDialog();
        }
    }

    @Override
    public void closeLoading(String tag) {
        // Uses the same tag test as showLoading, so only the dialog opened there is dismissed.
        if (tag.equals("order/get")) {
            dismisDialog();
        }
    }


    /**
     * 获取游戏列表数据
     * @param resultBean
     */
    @Override
    public void showGameListData(GameListResultBean resultBean) {
        // A null result only shows a toast. Otherwise games is replaced, and only on the first
        // response the first game, its first system and that system's first district are selected
        // at index 0, with their ids stored before the ranks and orders are requested.
        if (resultBean != null){
            games = resultBean.getList();
            if (isFristCreate){
                if (!CommonUtil.isEmpty(games)){
                    mThreeListView.setFirstList(games, 0);
                    gameId = games.get(0).getGameId();
                    getGameRankData(gameId);//获取游戏段位数据
                    if (!CommonUtil.isEmpty(games.get(0).getSysList())){
                        mThreeListView.setSecondList(games.get(0).getSysList(), 0);
                        sysId = games.get(0).getSysList().get(0).getGameSysId();
                        if (!CommonUtil.isEmpty(games.get(0).getSysList().get(0).getDistrictList())){
                            mThreeListView.setThirdList(games.get(0).getSysList().get(0).getDistrictList(), 0);
                            areaId = games.get(0).getSysList().get(0).getDistrictList().get(0).getGameDistrictId();
                        }
                    }
                }
                // Runs even when the list is empty, so the first order load still happens, with
                // gameId, sysId and areaId at 0.
                getOrderListData(true);
                isFristCreate = false;
            }
        }else {
            ToastUtils.TextToast(mActivity, "暂无游戏数据!");
        }
    }

    /**
     * 游戏列表数据获取失败
     * @param errorMsg
     */
    @Override
    public void showGameListDataError(String errorMsg) {
        ToastUtils.TextToast(mActivity, errorMsg);
    }

    /**
     * 获取游戏段位数据成功
     * @param resultBean
     */
    @Override
    public void showGameRankListData(GameRankListResultBean resultBean) {
        // Clears the price and level filters before rebuilding, so values chosen for the previous
        // game are never sent with the new one.
        priceType = 0;
        currentLevelId = 0;
        targetLevelId = 0;
        currentLevelName = "不限";
        targetLevelName = "不限";
        if (resultBean.getList() != null){
            // Each level group starts with an id-0 "不限" option, followed by the game's ranks in
            // response order, with gameLevelId as each option's id.
            List<FilterBean.TableMode> list2 = new ArrayList<>();
            list2.add(new FilterBean.TableMode(0, "不限"));
            List<FilterBean.TableMode> list3 = new ArrayList<>();
            list3.add(new FilterBean.TableMode(0, "不限"));
            for (int i = 0; i < resultBean.getList().size(); i++) {
                list2.add(new FilterBean.TableMode(resultBean.getList().get(i).getGameLevelId(), resultBean.getList().get(i).getLevelName()));
                list3.add(new FilterBean.TableMode(resultBean.getList().get(i).getGameLevelId(), resultBean.getList().get(i).getLevelName()));
            }
            typeLabelLists.clear();
            // The second argument of each group carries id 0, 1 or 2, matching the group's
            // position in typeLabelLists.
            typeLabelLists.add(new FilterBean("代练价格", new FilterBean.TableMode(0, "不限"), list1));
            typeLabelLists.add(new FilterBean("初始段位", new FilterBean.TableMode(1, "不限"), list2));
            typeLabelLists.add(new FilterBean("目标段位", new FilterBean.TableMode(2, "不限"), list3));
            // lglLabel is created in initDropDownMenuView. If it does not exist yet, the grid is
            // not updated, but typeLabelLists still holds the data the confirm handler reads.
            if (lglLabel != null){
                lglLabel.setGridData(typeLabelLists);
                lglLabel.resetData();
            }
        }else {
            // Without a rank list, both level groups offer only "不限", so the confirm handler can
            // only select the id-0 option there.
            List<FilterBean.TableMode> list2 = new ArrayList<>();
            list2.add(new FilterBean.TableMode(0, "不限"));
            List<FilterBean.TableMode> list3 = new ArrayList<>();
            list3.add(new FilterBean.TableMode(0, "不限"));
            typeLabelLists.clear();
            typeLabelLists.add(new FilterBean("代练价格", new FilterBean.TableMode(0, "不限"), list1));
            typeLabelLists.add(new FilterBean("初始段位", new FilterBean.TableMode(1, "不限"), list2));
            typeLabelLists.add(new FilterBean("目标段位", new FilterBean.TableMode(2, "不限"), list3));
            if (lglLabel != null){
                lglLabel.setGridData(typeLabelLists);
                lglLabel.resetData();
            }
        }
    }

    /**
     * 获取游戏段位数据数据失败
     * @param errorMsg
     */
    @Override
    public void showGameRankListDataError(String errorMsg) {
        ToastUtils.TextToast(mActivity, errorMsg);
    }

    /**
     * 获取热门活动公告数据数据成功
     * @param resultBean
     */
    @Override
    public void showStickyActivityData(StickyActivityInfoResultBean resultBean) {
        // The banner appears only when the response carries an activity. Without one it is hidden,
        // but hotBean keeps any earlier activity.
        if (resultBean.getActivity() != null){
            hotBean = resultBean.getActivity();
            tvHotTitle.setText(resultBean.getActivity().getActivityTitle());
            llHotActive.setVisibility(View.VISIBLE);
        }else {
            llHotActive.setVisibility(View.GONE);
        }
    }

    /**
     * 获取热门活动公告数据失败
     * @param errorMsg
     */
    @Override
    public void showStickyActivityDataError(String errorMsg) {
        // Hides the banner so it cannot open a stale or missing activity.
        llHotActive.setVisibility(View.GONE);
        ToastUtils.TextToast(mActivity, errorMsg);
    }

    /**
     * 订单列表数据获取成功
     * @param resultBean
     */
    @Override
    public void showOrderListData(OrderListResultBean resultBean) {
        // The size log reads resultBean.getList() directly, before the empty checks below.
        LogUtil.e("vic", "==数据条数==resultBean.getList().size():" + resultBean.getList().size());
        LogUtil.e("vic", "==数据条数==orderListAdapter.getData().size():" + orderListAdapter.getData().size());
        if (refresh){
            // The refresh indicator closes with a 600 ms delay, whether or not rows came back.
            refreshLayout.finishRefresh(600);
            if (!CommonUtil.isEmpty(resultBean.getList())){
                // A page shorter than requestPageSize means the server has no more. Example: with
                // a page size of 10, 7 rows stop load-more, and 10 rows clear any earlier no-more
                // state.
                if (resultBean.getList().size() < requestPageSize){
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }else {
                    refreshLayout.setNoMoreData(false);
                }
                // Replaces all rows, so rows from previous pages and filters disappear.
                orderListAdapter.setNewData(resultBean.getList());
            }else {
                // An empty or missing list clears the rows and shows the adapter's empty view with
                // a message.
                orderListAdapter.setNewData(null);
                orderListAdapter.setEmptyView(EmptryViewUtil.getEmptryView(getActivity(),
                        -1, "暂无订单列表数据", "",
                        Gravity.CENTER, 0, PixelConversionUtil.dip2px(mContext, -330.0F), 0, 0,
                        new EmptryViewUtil.OnEmptryClickListener() {
                            @Override
                            public void onClickBtn() {
                            }

                            @Override
                            public void onClickContent() {
                            }
                        }));
            }
        }else {
            // Load-more appends to the current rows, and an empty page marks the end of the list.
            if (!CommonUtil.isEmpty(resultBean.getList())){
                if (resultBean.getList().size() < requestPageSize){
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }else {
                    refreshLayout.finishLoadMore();
                }
                orderListAdapter.addData(resultBean.getList());
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        }
    }

    /**
     * 订单列表数据获取失败
     * @param errorMsg
     */
    @Override
    public void showOrderListDataError(String errorMsg) {
        // Undoes the page change made by getOrderListData. Load-more steps back one page, and
        // refresh restores the page saved in previousPage, so the next request asks for the same
        // page again.
        if (!refresh){
            requestPage--;
            refreshLayout.finishLoadMore(200);
        }else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(mActivity, errorMsg);
    }

    /**
     * 订单详细数据获取成功
     * @param resultBean
     */
    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean resultBean) {
        if (resultBean.getOrder() != null){
            OrderDetailsBean orderDetailsBean = resultBean.getOrder();
            // A status above 2 means the order can no longer be taken, so only a toast is shown;
            // otherwise the detail bean is passed to the detail screen as an extra.
            if (orderDetailsBean.getOrderStatus() > 2){
                ToastUtils.TextToast(mActivity, "订单已被接取！");
            }else {
                Intent intent = new Intent(mActivity, OthersOrderDetailsActivity.class);
                intent.putExtra("orderDetailsBean", orderDetailsBean);
                startActivity(intent);
            }
        }
    }

    /**
     * 订单详细数据获取失败
     * @param errorMsg
     */
    @Override
    public void showGetOrderDetailsDataError(String errorMsg) {
        // Shows the error message from the failed detail request as a toast; no screen is opened.
        ToastUtils.TextToast(mActivity, errorMsg);
    }
}
