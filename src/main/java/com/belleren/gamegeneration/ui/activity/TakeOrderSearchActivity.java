/*
 * Implements an order search screen with two states. While the search box has focus it shows
 * stored search history. Otherwise it shows a four-tab drop-down filter menu above a paged,
 * pull-to-refresh order list. initParams reads the intent extras and builds the fixed option
 * lists, initView and initDropDownMenuView build the views, initEvent wires the listeners, and
 * initData picks the starting state and requests the game list. The game-list response selects the
 * first game, system and district, asks for that game's ranks and loads page 1. Every filter
 * change, search or pull-down calls getOrderListData(true). The fields requestPage, previousPage
 * and refresh are shared with the presenter callbacks, which use them to replace or append rows
 * and to undo the page counter on failure.
 */
package com.belleren.gamegeneration.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briladex.vic.baselibrary.utils.LogUtil;
import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.ListDropDownAdapter;
import com.belleren.gamegeneration.adapter.SearchHistoryListAdapter;
import com.belleren.gamegeneration.adapter.SearchOrderListAdapter;
import com.belleren.gamegeneration.adapter.TrainTypeListDropDownAdapter;
import com.belleren.gamegeneration.base.MyBaseActivity;
import com.belleren.gamegeneration.bean.GameAreaInfoBean;
import com.belleren.gamegeneration.bean.GameInfoBean;
import com.belleren.gamegeneration.bean.GameListResultBean;
import com.belleren.gamegeneration.bean.GameRankListResultBean;
import com.belleren.gamegeneration.bean.GameSysInfoBean;
import com.belleren.gamegeneration.bean.OrderByInfoBean;
import com.belleren.gamegeneration.bean.OrderDetailsBean;
import com.belleren.gamegeneration.bean.OrderDetailsResultBean;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.bean.OrderListResultBean;
import com.belleren.gamegeneration.bean.SearchHistory;
import com.belleren.gamegeneration.bean.TrainTypeInfoBean;
import com.belleren.gamegeneration.data.SearchHistoryDaoHelper;
import com.belleren.gamegeneration.mvp.impl.model.OrderSearchModelImpl;
import com.belleren.gamegeneration.mvp.impl.presenter.OrderSearchPresenterImpl;
import com.belleren.gamegeneration.mvp.view.IOrderSearchView;
import com.belleren.gamegeneration.utils.ToastUtils;
import com.belleren.gamegeneration.widget.EditTextWithDel;
import com.belleren.gamegeneration.widget.EmptryViewUtil;
import com.belleren.gamegeneration.widget.dropdown.DropDownMenu;
import com.belleren.gamegeneration.widget.dropdown.game.CommonUtil;
import com.belleren.gamegeneration.widget.dropdown.game.FilterCheckedTextView;
import com.belleren.gamegeneration.widget.dropdown.game.SimpleTextAdapter;
import com.belleren.gamegeneration.widget.dropdown.game.ThreeListView;
import com.belleren.gamegeneration.widget.dropdown.game.utils.FilterUtils;
import com.belleren.gamegeneration.widget.lablefilter.FilterBean;
import com.belleren.gamegeneration.widget.lablefilter.TypeLabelGridLayout;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;
import com.belleren.gamegeneration.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：代打订单搜索界面
 */

public class TakeOrderSearchActivity extends MyBaseActivity<OrderSearchPresenterImpl, OrderSearchModelImpl> implements IOrderSearchView {
    /**
     * Tab titles for the drop-down menu, in the same order as the popup views added in
     * initDropDownMenuView. Entries 0 and 1 also serve as fallback tab text when a chosen item's
     * name is empty.
     */
    private String[] headers = {"游戏名称", "订单类型", "综合排序", "高级筛选"};
    /**
     * Position of the game last clicked in the first cascade column. The second- and third-column
     * callbacks title the tab from games.get(gameIndex), so it must stay within the current games
     * list.
     */
    private int gameIndex = 0;
    /**
     * Sent as keyWords with every order request. It starts from the intent extra and is replaced
     * on each search by doGetOrderSearchForKey, so later filter changes and pages keep the same
     * keyword.
     */
    private String searchKey = "";         // 搜索关键字

    private ImageView ivBack;
    private EditTextWithDel editSearch;
    private TextView tvDoSearch;

    private LinearLayout llSearchingView;
    private RecyclerView searchHistoryList;
    private SearchHistoryListAdapter searchHistoryListAdapter;
    private ImageView ivDelHistory;

    private LinearLayout llSearchResultView;

    private DropDownMenu mDropDownMenu;
    /**
     * Game → system → district cascade shown under the first tab. Its three columns start empty
     * and are first filled in showGameListData.
     */
    private ThreeListView<GameInfoBean, GameSysInfoBean, GameAreaInfoBean> mThreeListView;
    /**
     * Replaced as a whole by the server list in showGameListData. The cascade callbacks index into
     * it by the clicked position.
     */
    private List<GameInfoBean> games;
    private List<TrainTypeInfoBean> trainTypes;
    private List<OrderByInfoBean> sortsList;

    private TrainTypeListDropDownAdapter trainTypeAdapter;
    private ListDropDownAdapter sortAdapter;

    private TextView tvReset;
    private TextView tvConfirm;
    /**
     * Holds three groups in a fixed order (price, starting rank, target rank), rebuilt each time
     * rank data arrives. The confirm handler reads groups 0 and 1 by index.
     */
    private List<FilterBean> typeLabelLists; // 高级筛选数据
    private TypeLabelGridLayout lglLabel; // 高级筛选控件对象
    /**
     * Fixed price options whose ids 0 to 5 become priceType when the confirmed label matches their
     * name.
     */
    private List<FilterBean.TableMode> list1; // 高级筛选 代练价格列表
    private int maxPrice;
    private int minPrice;
    /**
     * Id of the matched price option, sent as priceType. It is reset to 0, the id of the "不限"
     * entry, whenever new rank data arrives.
     */
    private int priceType;
    /**
     * Set on confirm and reset on new rank data. Only the level names, not these ids, go into the
     * order request; the ids are logged.
     */
    private int targetLevelId;
    /**
     * Sent to the server as the orderType parameter and changed only by the train-type tab.
     */
    private int trainTypeId;            // 代练类型，0: 全部；1: 代练；2: 陪练
    private int orderType;              // 订单类型
    private int currentLevelId;
    /**
     * Starts from the gameId extra. showGameListData overwrites it with the first game's id once a
     * non-empty game list arrives.
     */
    private int gameId;
    /**
     * Reset to 0 whenever a higher cascade level changes, so a stale system or district id is
     * never sent with another game. 0 is also what goes out when nothing is chosen.
     */
    private int sysId;
    private int areaId;
    private int orderStatus;            // 订单状态

    private RecyclerView recyclerView;
    private LinearLayoutManager manager; // 布局管理器
    private SearchOrderListAdapter orderListAdapter; // 订单适配器
    private List<OrderInfoBean> datas; // 数据集
    /**
     * Keeps 1 unless the intent carries orderChannel.
     */
    private int orderChannel = 1; // 订单类别
    private String currentLevelName = "不限";          // 初始段位名称
    private String targetLevelName = "不限";           // 目标段位名称
    /**
     * Must equal one of the flags in sortsList. lowestPrice is the first entry's flag, so the
     * default matches choosing the first sort option.
     */
    private String orderBy = "lowestPrice";         // 排序方式
    /**
     * A response holding exactly this many orders is taken as a sign that another page may exist.
     * Fewer than this ends paging.
     */
    private int requestPageSize = 10; // 请求数据集数量(页)
    /**
     * 1-based page number. A refresh resets it to 1 and a load-more increments it before the
     * request is sent.
     */
    private int requestPage = 1; // 请求数据开始下标(页)
    /**
     * Page the list was on before the last refresh, kept so showOrderListDataError can put it
     * back.
     */
    private int previousPage = 1; // 刷新前的页数
    /**
     * Mode of the most recent order request. The result and error callbacks read it to decide
     * between replacing and appending rows, and which way to roll back the page.
     */
    private boolean refresh = true; // 刷新状态
    private RefreshLayout refreshLayout; // 刷新布局
    /**
     * When true, initData goes straight to the result view even without a keyword.
     */
    private boolean findSimilar = false; // 是否搜索同款游戏

    @Override
    public void initParams() {
        super.initParams();
        // Fills list1 before any rank response uses it as the price group.
        initFilterData();
        games = new ArrayList<>();
        trainTypes = new ArrayList<>();
        sortsList = new ArrayList<>();
        datas = new ArrayList<>();
        // These ids are what is sent as orderType. List position matches the clicked row in the
        // train-type tab, e.g. row 2 sends 2.
        trainTypes.add(new TrainTypeInfoBean(0, "全部"));
        trainTypes.add(new TrainTypeInfoBean(1, "代练"));
        trainTypes.add(new TrainTypeInfoBean(2, "陪练"));
        // The second field is the flag sent as orderBy, and list order is the order of rows in the
        // sort tab.
        sortsList.add(new OrderByInfoBean(0, "lowestPrice", "价格最低"));
        sortsList.add(new OrderByInfoBean(1, "highestPrice", "价格最高"));
        sortsList.add(new OrderByInfoBean(2, "lowestAssureAmount", "保证金最少"));
        sortsList.add(new OrderByInfoBean(3, "longestTime", "时限最长"));
        sortsList.add(new OrderByInfoBean(4, "shortestTime", "时限最短"));

        // Created here because initView hands this same list object to the history adapter, and
        // queryHistory later refills it in place.
        searchHistoryListDatas = new ArrayList<>();

        // Each extra is read only when present, so a missing key leaves the field's initial value;
        // e.g. with no orderChannel extra it stays 1.
        if (getIntent() != null) {
            if (getIntent().hasExtra("searchKey")) {
                searchKey = getIntent().getStringExtra("searchKey");
            }
            if (getIntent().hasExtra("orderChannel")) {
                orderChannel = getIntent().getIntExtra("orderChannel", 1);
            }
            if (getIntent().hasExtra("gameId")) {
                gameId = getIntent().getIntExtra("gameId", 0);
            }
            if (getIntent().hasExtra("findSimilar")) {
                findSimilar = getIntent().getBooleanExtra("findSimilar", false);
            }
        }
    }

    /**
     * Shared with searchHistoryListAdapter; it is only ever cleared and refilled, never reassigned
     * after initParams.
     */
    private List<SearchHistory> searchHistoryListDatas; // 历史搜索数据集
    /**
     * Only prepares the price options and an empty group list. The rank groups need per-game data
     * and are built in showGameRankListData.
     */
    private void initFilterData() { // 高级筛选数据
        typeLabelLists = new ArrayList<>();
        list1 = new ArrayList<>();
        // The confirm handler matches these names exactly against the text taken from the grid's
        // label data, so renaming one breaks price matching for it.
        list1.add(new FilterBean.TableMode(0, "不限"));
        list1.add(new FilterBean.TableMode(1, "1~20元"));
        list1.add(new FilterBean.TableMode(2, "21~50元"));
        list1.add(new FilterBean.TableMode(3, "51~100元"));
        list1.add(new FilterBean.TableMode(4, "101~300元"));
        list1.add(new FilterBean.TableMode(5, "300元以上"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_order_search_back);
        editSearch = findViewById(R.id.et_order_search_input);
        tvDoSearch = findViewById(R.id.tv_order_search_do_search);
        ivDelHistory = findViewById(R.id.iv_order_search_delete_history);
        llSearchingView = findViewById(R.id.ll_search_searching_view);
        searchHistoryList = findViewById(R.id.rv_search_history);
        searchHistoryListAdapter = new SearchHistoryListAdapter(R.layout.item_search_history_list);
        searchHistoryList.setLayoutManager(new LinearLayoutManager(instences));
        searchHistoryList.setNestedScrollingEnabled(false);
        searchHistoryList.setHasFixedSize(true);
        searchHistoryList.setFocusable(false);
        searchHistoryList.addItemDecoration(new DividerItemDecoration(instences, 0));
        searchHistoryList.setAdapter(searchHistoryListAdapter);
        // Binds the shared history list, so queryHistory's clear/addAll plus notifyDataSetChanged
        // update the screen without rebinding.
        searchHistoryListAdapter.setNewData(searchHistoryListDatas);

        llSearchResultView = findViewById(R.id.ll_search_search_result_view);
        mDropDownMenu = findViewById(R.id.dropDownMenu);
        // This call creates refreshLayout and orderListAdapter, which initEvent attaches listeners
        // to. initEvent therefore depends on initView having run first.
        initDropDownMenuView();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(TakeOrderSearchActivity.this, getResources().getColor(R.color.eyou_common_background), 0);
    }

    private void initDropDownMenuView() { // 初始化下拉框数据
        // createThreeListView also stores the same object in the mThreeListView field. This local
        // only serves as the first popup view.
        View mThreeListView = createThreeListView();
        final ListView trainTypeListView = new ListView(mContext);
        trainTypeListView.setDividerHeight(0);
        trainTypeAdapter = new TrainTypeListDropDownAdapter(mContext, trainTypes);
        trainTypeListView.setAdapter(trainTypeAdapter);

        final ListView orderSortListView = new ListView(instences);
        orderSortListView.setDividerHeight(0);
        sortAdapter = new ListDropDownAdapter(instences, sortsList);
        orderSortListView.setAdapter(sortAdapter);

        View advancedFiltering = getLayoutInflater().inflate(R.layout.layout_release_filter_content, null);
        lglLabel = advancedFiltering.findViewById(R.id.lgl_label);
        // Each group allows a single choice, with its first option preselected, laid out in three
        // columns.
        lglLabel.setMulEnable(false);
        lglLabel.setDefaultFirst(true);
        lglLabel.setColumnCount(3);

        tvReset = advancedFiltering.findViewById(R.id.tv_reset);
        tvConfirm = advancedFiltering.findViewById(R.id.tv_confirm);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the grid's selection. The filter fields and the list keep their
                // values until confirm is tapped.
                lglLabel.resetData();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab always reads "已选择" after confirm, whatever values were chosen.
                mDropDownMenu.setTabText("已选择");
                mDropDownMenu.closeMenu();

                LogUtil.e("lglLabel.getLabelData():" + lglLabel.getLabelData());
                // Each entry is split on "-" and its second piece is treated as the option name.
                // E.g. a first entry whose second piece is "21~50元" matches list1 id 2, so
                // priceType becomes 2.
                List<String> datas = lglLabel.getLabelData();
                // The filter fields change only when all three groups report a value. Otherwise
                // the request below reuses the previous values.
                if(datas.size() == 3){ // 点击确定时，传递相关参数，刷新数据
                    String dljg = datas.get(0).split("-")[1];
                    String csdw = datas.get(1).split("-")[1];
                    String mbdw = datas.get(2).split("-")[1];
                    LogUtil.e("dljg:" + dljg);
                    LogUtil.e("csdw:" + csdw);
                    LogUtil.e("mbdw:" + mbdw);

                    // Linear scan by name. If no option matches, priceType keeps its old value; if
                    // two share a name, the later one wins.
                    for (int i = 0; i < typeLabelLists.get(0).getTabs().size(); i++) { // 代练价格
                        if(dljg.equals(typeLabelLists.get(0).getTabs().get(i).getName())){
                            priceType = typeLabelLists.get(0).getTabs().get(i).getTableId();
                        }
                    }

                    // Both rank groups are built from the same rank list, so one pass over group
                    // 1's options resolves both the starting and the target choice.
                    for (int i = 0; i < typeLabelLists.get(1).getTabs().size(); i++) { // 初始段位、目标段位
                        if(csdw.equals(typeLabelLists.get(1).getTabs().get(i).getName())){
                            currentLevelId = typeLabelLists.get(1).getTabs().get(i).getTableId();
                            currentLevelName = typeLabelLists.get(1).getTabs().get(i).getName();
                        }
                        if(mbdw.equals(typeLabelLists.get(1).getTabs().get(i).getName())){
                            targetLevelId = typeLabelLists.get(1).getTabs().get(i).getTableId();
                            targetLevelName = typeLabelLists.get(1).getTabs().get(i).getName();
                        }
                    }
                }

                LogUtil.e("初始段位id:" + currentLevelId);
                LogUtil.e("目标段位id:" + targetLevelId);

                // Confirm always reloads from page 1, even when nothing changed.
                getOrderListData(true);
            }
        });

        trainTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                trainTypeAdapter.setCheckItem(position);
                // Shows the chosen type's name on the tab, falling back to the header text if the
                // name is empty.
                mDropDownMenu.setTabText(
                        trainTypes.get(position).getTypeName().isEmpty()
                                ? headers[1] : trainTypes.get(position).getTypeName()
                );
                mDropDownMenu.closeMenu();
                // 0, 1 or 2 from trainTypes, sent as orderType by the reload that follows.
                trainTypeId = trainTypes.get(position).getGameTrainTypeId();
                getOrderListData(true);
            }
        });
        orderSortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(
                        sortsList.get(position).getName().isEmpty()
                                ? headers[1] : sortsList.get(position).getName()
                );
                mDropDownMenu.closeMenu();
                // The flag becomes orderBy, e.g. row 1 gives "highestPrice". The list then reloads
                // from page 1.
                orderBy = sortsList.get(position).getFlag();
                getOrderListData(true);
            }
        });

        // Popup order must match headers: game cascade, train type, sort, then advanced filter.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(mThreeListView);
        popupViews.add(trainTypeListView);
        popupViews.add(orderSortListView);
        popupViews.add(advancedFiltering);

        View contentView = View.inflate(instences, R.layout.view_order_search_content, null);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Load-more starts off. showOrderListData enables it only after a full first page.
        refreshLayout.setEnableRefresh(true); // 是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false); // 是否启用上拉加载功能

        recyclerView = contentView.findViewById(R.id.rv_search_order_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, PixelConversionUtil.dip2px(mContext, 0.5f), R.color.gray_8f));
        manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Starts bound to datas. Later pages replace the data through setNewData or extend it
        // through addData.
        orderListAdapter = new SearchOrderListAdapter(R.layout.item_take_order_list, datas);
        recyclerView.setAdapter(orderListAdapter);

        // init DropDownMenu
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }


    /**
     * Builds the three-column picker. Each column's adapter starts with null data, and each click
     * callback returns the next column's items and updates gameId, sysId and areaId.
     */
    private View createThreeListView() {
        mThreeListView = new ThreeListView<>(mContext);
        mThreeListView
                .firstAdapter(new SimpleTextAdapter<GameInfoBean>(null, mContext) {
                    @Override
                    public String provideText(GameInfoBean item) {
                        return item.getGameName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // Applies 10 dp padding on every side of each first-column row.
                        checkedTextView.setPadding(
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10)
                        );
                    }
                })
                .secondAdapter(new SimpleTextAdapter<GameSysInfoBean>(null, mContext) {
                    @Override
                    public String provideText(GameSysInfoBean item) {
                        return item.getSysName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10)
                        );
                        // Second- and third-column rows get the item background as a resource. All
                        // three list views also get it as a color at the end of this method.
                        checkedTextView.setBackgroundResource(R.color.eyou_common_item_background);
                    }
                })
                .thirdAdapter(new SimpleTextAdapter<GameAreaInfoBean>(null, mContext) {
                    @Override
                    public String provideText(GameAreaInfoBean item) {
                        return item.getDistrictName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10),
                                PixelConversionUtil.dip2px(TakeOrderSearchActivity.this.mContext, 10)
                        );
                        checkedTextView.setBackgroundResource(R.color.eyou_common_item_background);
                    }
                })
                .onFirstListItemClickListener(new ThreeListView.OnFirstListItemClickListener<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>() {
                    @Override
                    public List<GameSysInfoBean> onFistListItemClick(GameInfoBean item, int position) {
                        // The returned list fills the second column. An empty result means the
                        // game has no systems, so the selection ends at this level.
                        List<GameSysInfoBean> list = item.getSysList();
                        gameIndex = position;
                        gameId = games.get(position).getGameId();
                        // Clears the lower levels so the previous game's system and district ids
                        // are not sent with the new game.
                        sysId = 0;
                        areaId = 0;
                        // Requests ranks for every game click. Their arrival then resets all
                        // advanced-filter values to "不限".
                        getGameRankData(gameId); // 获取段位数据用作筛选

                        // The third column stays hidden until a system is picked.
                        mThreeListView.getThirdListView().setVisibility(View.INVISIBLE);
                        mThreeListView.getSecondListView().setVisibility(View.VISIBLE);
                        // For a game without systems, the selection is finished here: the tab is
                        // titled, the menu closed and page 1 reloaded.
                        if (CommonUtil.isEmpty(list)) {

                            FilterUtils.instance().ThreeListfirst = item.getGameName();

                            FilterUtils.instance().position = 0;
                            FilterUtils.instance().positionTitle = item.getGameName();
                            mDropDownMenu.setTabText(
                                    position == 0 && games.get(position).getGameName().isEmpty() ? headers[0] : games.get(position).getGameName());
                            mDropDownMenu.closeMenu();
                            getOrderListData(true);
                        }
                        return list;
                    }
                })
                .onSecondListItemClickListener(new ThreeListView.OnSecondListItemClickListener<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>() {
                    @Override
                    public List<GameAreaInfoBean> onSecondListItemClick(GameInfoBean item1, GameSysInfoBean item2, int position) {
                        // Same pattern one level down: the system's districts fill the third
                        // column, and an empty district list ends the selection at the system.
                        List<GameAreaInfoBean> list = item2.getDistrictList();
                        mThreeListView.getThirdListView().setVisibility(View.VISIBLE);

                        // The district id is reset so it must be chosen again under the new
                        // system.
                        sysId = item2.getGameSysId();
                        areaId = 0;
                        if (CommonUtil.isEmpty(list)) {

                            FilterUtils.instance().ThreeListfirst = item1.getGameName();
                            FilterUtils.instance().ThreeListsecond = item2.getSysName();

                            FilterUtils.instance().position = 0;
                            FilterUtils.instance().positionTitle = item2.getSysName();
                            mDropDownMenu.setTabText(
                                    games.get(gameIndex).getGameName().isEmpty() ? headers[0] : games.get(gameIndex).getGameName());
                            mDropDownMenu.closeMenu();
                            getOrderListData(true);
                        }
                        return list;
                    }
                })
                .onThirdListItemClickListener(new ThreeListView.OnThirdListItemClickListener<GameInfoBean, GameSysInfoBean, GameAreaInfoBean>() {
                    @Override
                    public void onThreelistItemClick(GameInfoBean item1, GameSysInfoBean item2, GameAreaInfoBean item3) {
                        // The district id is stored before branching, so even id 0 is sent as
                        // gameDistrictId.
                        areaId = item3.getGameDistrictId();
                        // Both branches store the same three names and differ only in
                        // positionTitle: the system name for district id 0, the district name
                        // otherwise.
                        if (item3.getGameDistrictId() == 0) {

                            FilterUtils.instance().ThreeListfirst = item1.getGameName();
                            FilterUtils.instance().ThreeListsecond = item2.getSysName();
                            FilterUtils.instance().ThreeListThrid = item3.getDistrictName();

                            FilterUtils.instance().position = 0;
                            FilterUtils.instance().positionTitle = item2.getSysName();
                        } else {

                            FilterUtils.instance().ThreeListfirst = item1.getGameName();
                            FilterUtils.instance().ThreeListsecond = item2.getSysName();
                            FilterUtils.instance().ThreeListThrid = item3.getDistrictName();

                            FilterUtils.instance().position = 0;
                            FilterUtils.instance().positionTitle = item3.getDistrictName();
                        }
                        // The tab shows the game name, not the system or district, at whatever
                        // depth the selection ends.
                        mDropDownMenu.setTabText(
                                games.get(gameIndex).getGameName().isEmpty() ? headers[0] : games.get(gameIndex).getGameName());
                        mDropDownMenu.closeMenu();
                        getOrderListData(true);
                    }
                });
        mThreeListView.getFirstListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.eyou_common_item_background));
        mThreeListView.getSecondListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.eyou_common_item_background));
        mThreeListView.getThirdListView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.eyou_common_item_background));
        return mThreeListView;
    }

    @Override
    public void initEvent() {
        // The activity is the shared click handler for these three views, and onClick dispatches
        // by view id.
        ivBack.setOnClickListener(TakeOrderSearchActivity.this);
        tvDoSearch.setOnClickListener(TakeOrderSearchActivity.this);
        ivDelHistory.setOnClickListener(TakeOrderSearchActivity.this);
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus shows history and losing it shows results. The visibility checks avoid
                // re-reading history on repeated focus events.
                if(b){ // 获得焦点
                    if(llSearchingView.getVisibility() != View.VISIBLE){ // 展示历史搜索记录
                        llSearchingView.setVisibility(View.VISIBLE);
                        llSearchResultView.setVisibility(View.GONE);
                        queryHistory(); // 获取历史搜索记录数据
                    }
                }else{ // 失去焦点
                    if(llSearchResultView.getVisibility() != View.VISIBLE){ // 展示搜索结果列表
                        llSearchingView.setVisibility(View.GONE);
                        llSearchResultView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, and pull-down reloads page 1 with the current
                // filters.
                getOrderListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderListData(true);
            }
        });

        searchHistoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history entry fills the box and searches again, which stores that
                // keyword as a new history record.
                String key = searchHistoryListAdapter.getData().get(position).getName();
                editSearch.setText(key);
                doSearch(key); // 开始搜索
            }
        });

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderInfoBean> data = adapter.getData();
                // Guards against a position beyond the current rows before reading the order
                // number.
                if(data.size() > position){
                    OrderInfoBean orderInfoBean = data.get(position);
                    getOrderDetails(orderInfoBean.getOrderNo()); // 请求订单详情
                }
            }
        });
    }

    @Override
    public void initData() {
        // Chooses the start state. With a keyword it searches it. With findSimilar and no keyword
        // it shows results, and doSearch skips saving the empty key. Otherwise it shows history.
        if(!CommonUtil.isEmpty(searchKey)){ // 搜索关键字不为空,作为初始值
            llSearchingView.setVisibility(View.GONE);
            llSearchResultView.setVisibility(View.VISIBLE);
            editSearch.setText(searchKey);
            doSearch(searchKey);
        }else if(findSimilar){ // 搜索同款游戏
            llSearchingView.setVisibility(View.GONE);
            llSearchResultView.setVisibility(View.VISIBLE);
            editSearch.setText(searchKey);
            doSearch(searchKey);
        }else{
            llSearchingView.setVisibility(View.VISIBLE);
            llSearchResultView.setVisibility(View.GONE);
            queryHistory(); // 获取历史搜索记录数据
        }

        // Requested in every start mode. Its response moves gameId to the first game and loads
        // page 1 again with that selection.
        getGameData(); // 从服务器获取游戏列表数据
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_search_back:
                finish();
                break;
            case R.id.iv_order_search_delete_history:
                deleteHistory(); // 删除搜索记录
                break;
            case R.id.tv_order_search_do_search: // 执行搜索按钮
                // Trimmed first, so whitespace-only input counts as empty and only shows the
                // toast.
                String key = editSearch.getText().toString().trim();
                if(!CommonUtil.isEmpty(key)){
                    doSearch(key); // 开始搜索
                }else{
                    ToastUtils.TextToast("请输入搜索关键字");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_order_search;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first and leaves the screen only when none is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取游戏列表数据
     */
    private void getGameData(){
        // Without a presenter the request is skipped silently, both here and in the other request
        // helpers.
        if(mPresenter != null){
            Map<String, String> params = new HashMap<String, String>();
            // The only parameter is type set to "1". The response comes back in showGameListData
            // or showGameListDataError.
            params.put("type", "1");
            mPresenter.getGameList(params);
        }
    }

    /**
     * 获取游戏段位数据
     */
    private void getGameRankData(int gameId){
        if(mPresenter != null){
            Map<String, String> params = new HashMap<String, String>();
            // The id is sent as a decimal string, and the answer rebuilds the advanced-filter
            // groups in showGameRankListData.
            params.put("gameId", gameId + "");
            mPresenter.getGameRankList(params);
        }
    }

    /**
     * 搜索
     * @param key
     */
    private void doSearch(final String key){ // 输入搜索关键字后，界面变成搜索结果界面
        // Hides the keyboard and clears focus before switching views, so the focus listener does
        // not bring the history back.
        InputMethodManager imm = (InputMethodManager) instences.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        editSearch.clearFocus();
        llSearchingView.setVisibility(View.GONE);
        llSearchResultView.setVisibility(View.VISIBLE);

        // Empty keys are searched but not stored as history.
        if(!CommonUtil.isEmpty(key)){ // 保存搜索记录
            insertHistory(key);
        }
        doGetOrderSearchForKey(key); // 搜索
    }

    /**
     * 搜索
     * @param key
     */
    private void doGetOrderSearchForKey(String key) {
        // Stored before the request so getOrderListData and every later page or filter change send
        // this keyword.
        searchKey = key;
        getOrderListData(true); // 获取订单列表(搜索后会更换搜索关键字)
    }

    /**
     * 获取订单列表
     * @param refresh
     */
    private void getOrderListData(boolean refresh) {
        // Saved for the result and error callbacks, which arrive later and need to know which mode
        // they answer.
        this.refresh = refresh;
        // E.g. on page 3 a refresh sets previousPage to 3 and requestPage to 1, while a load-more
        // from page 1 moves requestPage to 2 before sending.
        if(refresh == true){ // 刷新重置数据,否则加载更多
            previousPage = requestPage;
            requestPage = 1;
        }else{
            requestPage++;
        }
        // The page counter has already moved at this point, even when no request is sent.
        if(mPresenter != null){
            Map<String, String> params = new HashMap<String, String>();
            params.put("orderStatus", String.valueOf(orderStatus)); // 订单状态
            params.put("orderChannel", String.valueOf(orderChannel)); // 订单类别
            params.put("orderType", String.valueOf(trainTypeId)); // 订单类型(代练类型)
            params.put("gameId", String.valueOf(gameId)); // 游戏ID
            params.put("gameSysId", String.valueOf(sysId)); // 大区
            params.put("gameDistrictId", String.valueOf(areaId)); // 分区id
            params.put("priceType", String.valueOf(priceType)); // 代练价格
            params.put("currentLevelName", currentLevelName); // 初始段位名称
            params.put("targetLevelName", targetLevelName); // 目标段位名称
            // An empty keyword is sent as "", so the key is always present in the request.
            if(CommonUtil.isEmpty(searchKey)){ // 搜索关键字
                params.put("keyWords", "");
            }else{
                params.put("keyWords", searchKey);
            }
            params.put("orderBy", orderBy); // 排序方式
            params.put("pageNo", String.valueOf(requestPage)); // 第几页数据
            params.put("pageSize", String.valueOf(requestPageSize)); // 返回数据数量
            mPresenter.getOrderList(params);
        }
    }

    /**
     * 请求订单详情
     * @param orderNo
     */
    private void getOrderDetails(String orderNo) {
        // An empty order number shows a toast and sends nothing.
        if(!CommonUtil.isEmpty(orderNo)){
            if(mPresenter != null) {
                Map<String, String> requestMap = new HashMap<String, String>();
                requestMap.put("orderNo", orderNo); // 订单号
                mPresenter.getOrderDetails(requestMap);
            }
        }else{
            ToastUtils.TextToast("订单数据异常!");
        }
    }

    /**
     * 添加搜索记录
     */
    private void insertHistory(String key){
        // Each search adds a record, including keywords already stored.
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(key);
        SearchHistoryDaoHelper.insertHistory(searchHistory);
    }

    /**
     * 清空搜索记录
     */
    private void deleteHistory(){
        // Clears the store, then reloads so the on-screen list empties too.
        SearchHistoryDaoHelper.clearAll();
        queryHistory(); // 获取历史搜索记录数据
    }

    /**
     * 查询搜索记录
     */
    private void queryHistory(){
        searchHistoryListDatas.clear();
        searchHistoryListDatas.addAll(SearchHistoryDaoHelper.queryAll());
        // Shows stored records in the reverse of the order queryAll returns them.
        Collections.reverse(searchHistoryListDatas); // 逆序
        searchHistoryListAdapter.notifyDataSetChanged();
    }

    /**
     * 获取到游戏列表数据
     * @param gameListResultBean
     */
    @Override
    public void showGameListData(GameListResultBean gameListResultBean) {
        if(gameListResultBean != null){ // 获取到游戏数据，展示所有游戏列表
            // Replaces the list that the cascade callbacks index into.
            games = gameListResultBean.getList();

            if(!CommonUtil.isEmpty(games)){
                // Preselects the first entry at each level and takes its id. E.g. a first game
                // whose first system has districts sets gameId, sysId and areaId from those first
                // entries; a game without systems leaves sysId and areaId as they were.
                mThreeListView.setFirstList(games, 0);
                gameId = games.get(0).getGameId();
                getGameRankData(gameId); // 获取段位数据用作筛选
                if(!CommonUtil.isEmpty(games.get(0).getSysList())){
                    mThreeListView.setSecondList(games.get(0).getSysList(), 0);
                    sysId = games.get(0).getSysList().get(0).getGameSysId();
                    if(!CommonUtil.isEmpty(games.get(0).getSysList().get(0).getDistrictList())){
                        mThreeListView.setThirdList(games.get(0).getSysList().get(0).getDistrictList(), 0);
                        areaId = games.get(0).getSysList().get(0).getDistrictList().get(0).getGameDistrictId();
                    }
                }
            }
            // Page 1 is requested even when the game list is empty, using whatever ids are set.
            getOrderListData(true); // 获取订单列表
        }else{
            ToastUtils.TextToast(instences, "暂无游戏数据!");
        }
    }

    @Override
    public void showGameListDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showGameRankListData(GameRankListResultBean gameRankListResultBean) {
        // Any new rank list resets every advanced-filter value to "不限" or 0, so switching games
        // drops the earlier price and rank choices.
        priceType = 0;
        currentLevelId = 0;
        targetLevelId = 0;
        currentLevelName = "不限";
        targetLevelName = "不限";
        if(gameRankListResultBean.getList() != null){
            // Each rank group starts with "不限" (id 0) followed by one option per level (level id
            // and name), so option i+1 holds the level at index i.
            List<FilterBean.TableMode> tableModes = new ArrayList<>(); // 初始段位,等级规则
            tableModes.add(new FilterBean.TableMode(0, "不限"));
            List<FilterBean.TableMode> tableModes2 = new ArrayList<>(); // 目标段位,等级规则
            tableModes2.add(new FilterBean.TableMode(0, "不限"));
            for (int i = 0; i < gameRankListResultBean.getList().size(); i++) {
                tableModes.add(new FilterBean.TableMode(gameRankListResultBean.getList().get(i).getGameLevelId(), gameRankListResultBean.getList().get(i).getLevelName()));
                tableModes2.add(new FilterBean.TableMode(gameRankListResultBean.getList().get(i).getGameLevelId(), gameRankListResultBean.getList().get(i).getLevelName()));
            }
            // 重新赋值
            typeLabelLists.clear();
            // Group order is what the confirm handler depends on: 0 price, 1 starting rank, 2
            // target rank.
            typeLabelLists.add(new FilterBean("代练价格", new FilterBean.TableMode(0, "不限"), list1));
            typeLabelLists.add(new FilterBean("初始段位", new FilterBean.TableMode(1, "不限"), tableModes));
            typeLabelLists.add(new FilterBean("目标段位", new FilterBean.TableMode(2, "不限"), tableModes2));
            // The grid exists only after initDropDownMenuView. When present, it gets the new
            // groups and its selection is reset to the first options.
            if(lglLabel != null){
                lglLabel.setGridData(typeLabelLists);
                lglLabel.resetData();
            }
        }else{ // 此处接口返回数据为空(暂无数据)
            List<FilterBean.TableMode> tableModes = new ArrayList<>(); // 初始段位,等级规则
            tableModes.add(new FilterBean.TableMode(0, "不限"));
            List<FilterBean.TableMode> tableModes2 = new ArrayList<>(); // 目标段位,等级规则
            tableModes2.add(new FilterBean.TableMode(0, "不限"));
            typeLabelLists.clear();
            typeLabelLists.add(new FilterBean("代练价格", new FilterBean.TableMode(0, "不限"), list1));
            typeLabelLists.add(new FilterBean("初始段位", new FilterBean.TableMode(1, "不限"), tableModes));
            typeLabelLists.add(new FilterBean("目标段位", new FilterBean.TableMode(2, "不限"), tableModes2));
            if(lglLabel != null){
                lglLabel.setGridData(typeLabelLists);
                lglLabel.resetData();
            }
        }
    }

    @Override
    public void showGameRankListDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    /**
     * 获取到订单列表
     * @param orderListResultBean
     */
    @Override
    public void showOrderListData(OrderListResultBean orderListResultBean) {
        // Both finish calls run whatever the mode. The argument is the delay in milliseconds
        // before the refresh or load-more animation ends.
        refreshLayout.finishRefresh(600);
        refreshLayout.finishLoadMore(200);
        if(refresh == true){ // 刷新
            if(!CommonUtil.isEmpty(orderListResultBean.getList())){ // 获取到订单数据
                // A full page means more may follow, so load-more is enabled. E.g. 7 of 10 rows
                // marks the list as complete.
                if(orderListResultBean.getList().size() == requestPageSize){ // 请求获取的数据
                    refreshLayout.setEnableAutoLoadMore(true); // 开启自动加载功能（非必须）
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableOverScrollDrag(false); //是否启用越界拖动（仿苹果效果）
                    refreshLayout.setNoMoreData(false);
                    orderListAdapter.setNewData(orderListResultBean.getList());
                }else{ // 获取的数据已为全部
                    refreshLayout.setEnableAutoLoadMore(false); // 关闭自动加载功能
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableOverScrollDrag(true); //是否启用越界拖动（仿苹果效果）
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                    orderListAdapter.setNewData(orderListResultBean.getList());
                }
            }else{
                refreshLayout.setEnableAutoLoadMore(false); // 关闭自动加载功能
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableOverScrollDrag(true); //是否启用越界拖动（仿苹果效果）
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

                // Clears the rows so the empty-state view below is shown instead.
                orderListAdapter.setNewData(null);
                orderListAdapter.setEmptyView(EmptryViewUtil.getEmptryView(instences, -1, "暂无订单列表数据", "", Gravity.CENTER, 0, PixelConversionUtil.dip2px(mContext, -330), 0, 0, new EmptryViewUtil.OnEmptryClickListener() {
                    @Override
                    public void onClickContent() {

                    }

                    @Override
                    public void onClickBtn() {

                    }
                }));
            }
        }else{ // 加载更多
            // Load-more appends rows. A short or empty page marks the end so the footer stops
            // requesting.
            if(!CommonUtil.isEmpty(orderListResultBean.getList())){ // 获取到订单数据

                if(orderListResultBean.getList().size() == requestPageSize){ // 请求获取的数据
                    refreshLayout.setNoMoreData(false);
                    orderListAdapter.addData(orderListResultBean.getList());
                }else{ // 获取的数据已为全部
                    orderListAdapter.addData(orderListResultBean.getList());

                    refreshLayout.finishLoadMoreWithNoMoreData(); // 获取小于10条
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
                }

            }else{ // 没有更多订单数据
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
            }
        }
    }

    @Override
    public void showOrderListDataError(String msg) {
        // Undoes the page move: a failed load-more steps back one page, and a failed refresh
        // restores the page from before it. E.g. on page 3, a failed refresh puts requestPage back
        // to 3, so the next load-more asks for page 4.
        if(refresh == false){
            requestPage--;
            refreshLayout.finishLoadMore(200);
        }else {
            requestPage = previousPage;
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(instences, msg);
    }

    /**
     * 获取到订单详情
     * @param detailsResultBean
     */
    @Override
    public void showGetOrderDetailsData(OrderDetailsResultBean detailsResultBean) {
        if(detailsResultBean.getOrder() != null){
            OrderDetailsBean order = detailsResultBean.getOrder();
            // Only orders with status 2 or lower open the detail screen. Higher values show a
            // toast instead.
            if(order.getOrderStatus() > 2){
                ToastUtils.TextToast(instences, "订单状态已改变！");
            }else{
                Intent intent = new Intent(instences, OthersOrderDetailsActivity.class);
                intent.putExtra("orderDetailsBean", order);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showGetOrderDetailsDataError(String msg) {
        ToastUtils.TextToast(instences, msg);
    }

    @Override
    public void showError(String msg, String code) {
        // Steps back a failed load-more like showOrderListDataError does. After a failed refresh,
        // requestPage stays at 1.
        if(refresh == false){
            requestPage--;
            refreshLayout.finishLoadMore(200);
        }else {
            refreshLayout.finishRefresh(600);
        }
        ToastUtils.TextToast(instences, code + ":" + msg);
    }

    @Override
    public void showLoading(String requestApi) {
        // The blocking dialog appears only for requests tagged "order/get". Other requests run
        // without it, and closeLoading mirrors the same check.
        if(requestApi.equals("order/get")){
            showDialog();
        }
    }

    @Override
    public void closeLoading(String requestApi) {
        if(requestApi.equals("order/get")){
            dismisDialog();
        }
    }
}
