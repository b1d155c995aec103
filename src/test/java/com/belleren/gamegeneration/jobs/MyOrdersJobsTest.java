/*
 * Robolectric tests that drive the "my orders" screens against the stub backend that HostedTest
 * provides. setUp finds the seeded order titled TAKEN and has the taker account take it through
 * the token API, so every test starts with that order taken and the taker still logged in. Each
 * test logs in as needed, opens a list screen through AppHost, clicks rows, tabs or menus, and
 * calls AppHost.settle so pending work is delivered. It then checks the adapter data, the toasts,
 * the started intents and the backend's order records. The adapter and titles helpers read a
 * RecyclerView's BaseQuickAdapter data back as a list of order titles.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.returnResult;
import static com.belleren.gamegeneration.AppHost.row;
import static com.belleren.gamegeneration.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.OrderInfoBean;
import com.belleren.gamegeneration.bean.SearchHistory;
import com.belleren.gamegeneration.data.SearchHistoryDaoHelper;
import com.belleren.gamegeneration.net.ApiServise;
import com.belleren.gamegeneration.ui.activity.MyOrderFilterMenuActivity;
import com.belleren.gamegeneration.ui.activity.MyOrderListSearchActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishedOrderListActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderListActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.TakeOrderSearchActivity;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.State;

/** My orders: the published and taken lists, their status filter and keyword search. */
public class MyOrdersJobsTest extends HostedTest {
    /**
     * Title of the seeded order that setUp has taken; tests compare list titles against it.
     */
    private static final String TAKEN = "钻石到星耀 快速上分";
    /**
     * Filled by the loop in setUp; stays null if no seeded order carries the TAKEN title.
     */
    private String takenNo;

    @Before
    public void setUp() {
        // the taker has taken the publisher's oldest order
        for (State.Order o : backend.state().getOrders().values()) {
            // If several orders shared the title, the last one the map iterates would win.
            if (TAKEN.equals(o.title)) {
                takenNo = o.orderNo;
            }
        }
        // The taker's token is used to call the API directly, skipping the UI; blockingFirst waits
        // for the reply so the order is taken before any test body runs.
        String token = AppHost.logIn("13800000002", "abc123").getToken();
        RxService.createTokenApi(ApiServise.class, token, DevicesUtil.getUniqueID())
                .doTakeOrder(Collections.singletonMap("orderNo", takenNo)).blockingFirst();
    }

    @Test
    public void publishedListShelvesByTabAndRepublishes() {
        // The publisher logs in over the taker session that setUp left behind.
        AppHost.logIn("13800000001", "abc123");
        Activity list = open(MyPublishedOrderListActivity.class);
        View row = row(list.findViewById(R.id.rv_my_publish_list), 0);
        // The first row's order number is read from the adapter data before any click, so the
        // backend record can be checked after each toggle.
        String orderNo = ((OrderInfoBean) adapter(list, R.id.rv_my_publish_list).getData().get(0)).getOrderNo();

        // The shelf button toggles: the first click takes the order off sale (backend status 1,
        // "已下架"), and the second puts it back (status 2).
        row.findViewById(R.id.tv_my_publish_shelf).performClick();
        AppHost.settle(0);
        assertEquals("下架成功！", AppHost.lastToast());
        assertEquals(1, backend.state().getOrders().get(orderNo).orderStatus);
        // The row is fetched again after settling so the status text is read from the rebound
        // list.
        row = row(list.findViewById(R.id.rv_my_publish_list), 0);
        assertEquals("已下架", text(row, R.id.tv_my_publish_order_status));
        row.findViewById(R.id.tv_my_publish_shelf).performClick();
        AppHost.settle(0);
        assertEquals("上架成功！", AppHost.lastToast());
        assertEquals(2, backend.state().getOrders().get(orderNo).orderStatus);

        // The training tab narrows the list to the one order the taker holds.
        list.findViewById(R.id.tv_my_publish_training).performClick();
        AppHost.settle(0);
        assertEquals(Collections.singletonList(TAKEN), titles(list, R.id.rv_my_publish_list));
        assertEquals("代练中", text(row(list.findViewById(R.id.rv_my_publish_list), 0), R.id.tv_my_publish_order_status));

        row(list.findViewById(R.id.rv_my_publish_list), 0).findViewById(R.id.tv_my_publish_again).performClick();
        // The republish click starts PublishedOrderActivity with no "orderDetails" extra.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishedOrderActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(again.hasExtra("orderDetails"));
    }

    @Test
    public void takenListByTabFindsSimilar() {
        // No logIn here: the list is that of the taker session left by setUp.
        Activity list = open(MyTakeOrderListActivity.class);
        assertEquals(Collections.singletonList(TAKEN), titles(list, R.id.rv_my_take_list));

        // The waiting tab is empty, because the taker's only order is in training.
        list.findViewById(R.id.tv_my_take_waiting).performClick();
        AppHost.settle(0);
        assertTrue(titles(list, R.id.rv_my_take_list).isEmpty());
        list.findViewById(R.id.tv_my_take_training).performClick();
        AppHost.settle(0);
        assertEquals(Collections.singletonList(TAKEN), titles(list, R.id.rv_my_take_list));

        row(list.findViewById(R.id.rv_my_take_list), 0).findViewById(R.id.tv_my_take_order_find_similar).performClick();
        Intent similar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TakeOrderSearchActivity.class.getName(), similar.getComponent().getClassName());
        // The similar-search intent carries the order's game id, 1 for this seeded order, and a
        // findSimilar flag set to true.
        assertEquals(1, similar.getIntExtra("gameId", 0));
        assertTrue(similar.getBooleanExtra("findSimilar", false));
    }

    @Test
    public void statusFilterNarrowsPublishedList() {
        AppHost.logIn("13800000001", "abc123");
        Activity list = open(MyPublishedOrderListActivity.class);
        // The seeded publisher has three orders, including the taken one.
        assertEquals(3, titles(list, R.id.rv_my_publish_list).size());

        list.findViewById(R.id.iv_my_publish_other_status).performClick();
        // followStarted brings up the activity that the click started, so the filter screen can be
        // driven.
        Activity filter = AppHost.followStarted();
        assertTrue(filter instanceof MyOrderFilterMenuActivity);
        // the publisher's grid starts with 正在代练 (no 未接手)
        View first = row(filter.findViewById(R.id.rv_my_order_filter_menu_list), 0);
        assertTrue(AppHost.visibleTexts(filter).contains("正在代练"));
        first.performClick();
        // returnResult hands the filter's chosen result back to the list, which reloads while
        // settling.
        returnResult(list, filter);
        AppHost.settle(0);

        assertEquals(Collections.singletonList(TAKEN), titles(list, R.id.rv_my_publish_list));

        // 撤销记录: the orders taken off sale
        State.Order revoked = backend.state().getOrders().get(AppHost.openOrderOf(backend, "10000001"));
        revoked.orderStatus = 1;
        list.findViewById(R.id.iv_my_publish_other_status).performClick();
        filter = AppHost.followStarted();
        filter.findViewById(R.id.tv_my_order_filter_menu_chexiao).performClick();
        returnResult(list, filter);
        AppHost.settle(0);
        assertEquals(Collections.singletonList(revoked.title), titles(list, R.id.rv_my_publish_list));
    }

    @Test
    public void keywordSearchKeepsHistoryAndFiltersList() {
        AppHost.logIn("13800000001", "abc123");
        Activity list = open(MyPublishedOrderListActivity.class);
        list.findViewById(R.id.top_view_ll_action).performClick();
        Activity search = AppHost.followStarted();
        assertTrue(search instanceof MyOrderListSearchActivity);

        // Searching with an empty input only shows the hint toast.
        search.findViewById(R.id.tv_my_order_search_do_search).performClick();
        AppHost.settle(0);
        assertEquals("请输入搜索关键字", AppHost.lastToast());

        ((TextView) search.findViewById(R.id.et_my_order_search_input)).setText("黄金");
        search.findViewById(R.id.tv_my_order_search_do_search).performClick();
        AppHost.settle(200);
        List<String> history = new ArrayList<>();
        // The stored search history holds exactly the one submitted keyword.
        for (SearchHistory h : SearchHistoryDaoHelper.queryAll()) {
            history.add(h.getName());
        }
        assertEquals(Collections.singletonList("黄金"), history);
        returnResult(list, search);
        AppHost.settle(0);

        // Of the publisher's orders, only one title contains 黄金, so the filtered list has that
        // single entry.
        assertEquals(Collections.singletonList("黄金升铂金 周末完成"), titles(list, R.id.rv_my_publish_list));
    }

    /**
     * Assumes the list's adapter is a BaseQuickAdapter; any other adapter type fails the cast.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity a, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter();
    }

    /**
     * Titles come back in adapter order, so the assertions also check the ordering.
     */
    private static List<String> titles(Activity a, int listId) {
        List<String> titles = new ArrayList<>();
        for (Object o : adapter(a, listId).getData()) {
            titles.add(((OrderInfoBean) o).getTitle());
        }
        return titles;
    }
}
