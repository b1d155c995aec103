/*
 * Drives the order hall inside MainActivity, the order search screen and an open order's details
 * screen against the stub backend. Results are read from the visible texts, the last toast, the
 * clipboard and backend.state(). hall() launches the main screen, choose() taps texts in order,
 * prices() picks out the order rows by their price texts, open() taps a row and returns the screen
 * it starts, and order() finds stub orders by title. Some tests rewrite backend state directly to
 * stand in for another user taking an order or for a low balance.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.clipboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OthersOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.RechargeActivity;
import com.belleren.gamegeneration.ui.activity.TakeOrderSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import stubserver.State;

/** Taking orders: the order hall, the order search, an open order's page and taking it. */
public class TakeJobsTest extends HostedTest {

    @Test
    public void hallFiltersChangeTheList() {
        AppHost.logIn("13800000002", "abc123");
        Activity hall = hall();
        choose(hall, "私有订单");
        // The private tab must list exactly one order, compared as a list so extra rows fail the
        // check.
        assertEquals(List.of("￥80.00"), prices(hall));
        choose(hall, "标准订单");
        // Switching back to standard orders and sorting by highest price puts the 60.00 order
        // first.
        choose(hall, "综合排序", "价格最高");
        assertEquals("￥60.00", prices(hall).get(0));
        // The price range filter leaves only the 35.00 order.
        choose(hall, "高级筛选", "21~50元", "确定");
        assertEquals(List.of("￥35.00"), prices(hall));
        // Each filter adds to the ones before, so the game filter narrows the already filtered
        // list, and the order type filter then leaves it empty.
        choose(hall, "游戏名称", "星海战场", "全部区服", "全部大区");
        assertEquals(List.of("￥45.00"), prices(hall));
        choose(hall, "订单类型", "陪练");
        assertTrue(AppHost.visibleTexts(hall).contains("暂无订单列表数据"));
    }

    @Test
    public void hallOpensActivityAndOpenOrders() {
        Activity hall = hall();
        // The banner opens the advertisement screen with type 2; its close button must hide the
        // banner.
        hall.findViewById(R.id.ll_hot_active).performClick();
        Activity ad = AppHost.followStarted();
        assertTrue(ad instanceof AdvertisementInfoActivity);
        assertEquals(2, ad.getIntent().getIntExtra("type", 0));
        hall.findViewById(R.id.iv_hot_active_close).performClick();
        assertFalse(hall.findViewById(R.id.ll_hot_active).isShown());

        // While the order is open its row opens the details screen.
        assertTrue(open(hall, "￥35.00") instanceof OthersOrderDetailsActivity);
        // meanwhile another user takes it
        order("黄金升铂金 周末完成").orderStatus = 3;
        // Tapped through tap and settle rather than open(), since after the stub change no screen
        // may start, only the taken toast.
        AppHost.tap(hall, "￥35.00");
        AppHost.settle(100);
        assertEquals("订单已被接取！", AppHost.lastToast());
        assertEquals(null, AppHost.followStarted());
    }

    @Test
    public void searchListsMatchesAndKeepsHistory() {
        Activity search = searchPage();
        // An empty keyword only toasts.
        search.findViewById(R.id.tv_order_search_do_search).performClick();
        AppHost.settle(100);
        assertEquals("请输入搜索关键字", AppHost.lastToast());
        ((EditText) search.findViewById(R.id.et_order_search_input)).setText("上分");
        search.findViewById(R.id.tv_order_search_do_search).performClick();
        AppHost.settle(500);
        assertEquals(List.of("￥60.00"), prices(search));
        // The search screen is closed and opened again to show the keyword was kept as history;
        // the delete icon then clears it.
        search.finish();

        search = searchPage();
        assertTrue(AppHost.visibleTexts(search).contains("上分"));
        search.findViewById(R.id.iv_order_search_delete_history).performClick();
        AppHost.settle(100);
        assertFalse(AppHost.visibleTexts(search).contains("上分"));
    }

    @Test
    public void openOrderShowsFieldsAndSharesCode() {
        AppHost.logIn("13800000002", "abc123");
        Activity hall = hall();
        Activity details = open(hall, "￥35.00");
        State.Order o = order("黄金升铂金 周末完成");
        // The details screen must show the region, price, remark and publisher texts.
        assertTrue(AppHost.visibleTexts(details).containsAll(List.of("苹果一区 星河", "35.00", "周日晚前完成", "小林发单")));
        details.findViewById(R.id.tv_order_details_copy).performClick();
        AppHost.settle(100);
        assertEquals("复制成功", AppHost.lastToast());
        // The copy button puts the bare order number on the clipboard.
        assertEquals(o.orderNo, clipboard());
        details.findViewById(R.id.tv_order_details_follow).performClick();
        details.findViewById(R.id.iv_order_details_do_collect).performClick();
        AppHost.settle(100);
        // Following and collecting are recorded under the taker's user number, for the publisher
        // and for this order.
        assertEquals(Set.of("10000001"), backend.state().getFollows().get("10000002"));
        assertEquals(Set.of(o.orderNo), backend.state().getCollections().get("10000002"));
        details.findViewById(R.id.iv_order_details_share_copy).performClick();
        AppHost.settle(100);
        // Share copy opens a dialog whose paste button is tapped; the text must then contain the
        // order number and a #word# token, with (?s) letting .* span line breaks.
        AppHost.tap(details, "去粘贴");
        assertTrue(clipboard().matches("(?s).*单号：" + o.orderNo + ".*#\\w+#.*"));

        // The hall is still alive, so it switches to private orders; sharing a private order is
        // refused with a toast.
        choose(hall, "私有订单");
        details = open(hall, "￥80.00");
        details.findViewById(R.id.iv_order_details_share_copy).performClick();
        AppHost.settle(100);
        assertEquals("私密订单不能分享", AppHost.lastToast());
    }

    @Test
    public void takeOrderWithPayPassword() {
        AppHost.logIn("13800000002", "abc123");
        // Taking needs the pay password and the protocol checkbox ticked before confirm; the stub
        // then records ME as taker with status 3.
        Activity details = open(hall(), "￥20.00");
        details.findViewById(R.id.tv_order_details_take_order).performClick();
        AppHost.settle(100);
        ((EditText) details.findViewById(R.id.et_pop_take_order_hint_input)).setText("123456");
        ((CheckBox) details.findViewById(R.id.cb_pop_take_order_hint_protocol)).setChecked(true);
        details.findViewById(R.id.tv_pop_take_order_hint_confirm).performClick();
        AppHost.settle(100);

        assertEquals("接单成功：请在12小时内完成", AppHost.lastToast());
        assertTrue(AppHost.followStarted() instanceof MyTakeOrderDetailsActivity);
        State.Order o = order("双排陪练 晚上八点后");
        assertEquals("10000002", o.receiveUserNo);
        assertEquals(3, o.orderStatus);
    }

    @Test
    public void takeOrderWithoutFundsOffersRecharge() {
        // Set before login so the screen sees a balance of 5.00; the expected prompt then implies
        // a 20 deposit for the 35.00 order, 5.00 available plus 15 short.
        backend.state().getAccounts().get("10000002").available = new BigDecimal("5.00");
        AppHost.logIn("13800000002", "abc123");
        Activity details = open(hall(), "￥35.00");
        details.findViewById(R.id.tv_order_details_take_order).performClick();
        AppHost.settle(100);
        assertTrue(AppHost.visibleTexts(details).contains("您的可用余额不足，还差15元保证金，是否去充值？"));
        AppHost.tap(details, "去充值");
        assertTrue(AppHost.followStarted() instanceof RechargeActivity);
    }

    private static Activity hall() {
        // The hall is the main screen's first tab; the long settle lets its lists load.
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(1000);
        return main;
    }

    private static Activity searchPage() {
        Activity hall = hall();
        // The search icon opens the search screen, which is settled before being returned.
        hall.findViewById(R.id.iv_take_order_search).performClick();
        Activity search = AppHost.followStarted();
        assertTrue(search instanceof TakeOrderSearchActivity);
        AppHost.settle(500);
        return search;
    }

    /** Taps the order row showing the price and returns the screen it opens. */
    private static Activity open(Activity list, String price) {
        // Settles once so the tap's screen starts, then again after followStarted so the opened
        // screen has loaded before callers read it.
        AppHost.tap(list, price);
        AppHost.settle(100);
        Activity next = AppHost.followStarted();
        AppHost.settle(100);
        return next;
    }

    /** Taps the texts in turn (a menu tab, then its entries). */
    private static void choose(Activity screen, String... texts) {
        // Each tap is settled before the next so a menu opened by one text is shown when its entry
        // is tapped.
        for (String text : texts) {
            AppHost.tap(screen, text);
            AppHost.settle(100);
        }
    }

    /** The prices of the order rows on screen, top to bottom. */
    private static List<String> prices(Activity screen) {
        // Only texts starting with the full-width yuan sign count as rows; toList gives an
        // unmodifiable list in visibleTexts order.
        return AppHost.visibleTexts(screen).stream().filter(t -> t.startsWith("￥")).toList();
    }

    private State.Order order(String title) {
        // Returns the first order whose title matches exactly; get() throws NoSuchElementException
        // when none does.
        return backend.state().getOrders().values().stream().filter(o -> o.title.equals(title)).findFirst().get();
    }
}
