/*
 * Robolectric tests for publishing orders. They walk the publish tab's banner and its gates
 * (logged out, no pay password, ready), then fill the publish form and confirm it with a pay
 * password. Results are checked in the stub backend's order map, in toasts, and in the hall and
 * "my published" lists. `form`, `fromDetails` and `order` open a fresh or prefilled form and look
 * up stored orders by title. `fill`, `confirm` and `pick` type the fields, answer the pay-password
 * prompt and turn the option-picker wheels. Each helper settles the main looper after its clicks
 * so the next step sees the result.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishedOrderListActivity;
import com.belleren.gamegeneration.ui.activity.OtherUsersDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.SetPaymentPasswordActivity;
import com.kelin.banner.view.BannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Publishing orders: the publish tab, and the publish form for a new, edited, copied or private order. */
public class PublishJobsTest extends HostedTest {

    @Test
    public void publishTabShowsBannerAndGatesPublishing() {
        // The first pass runs logged out: the banner opens its ad page, and the publish button
        // sends the user to login instead.
        Activity main = publishTab();
        BannerView banner = main.findViewById(R.id.vp_view_pager);
        banner.getChildAt(0).performClick();
        Activity ad = AppHost.followStarted();
        assertTrue(ad instanceof AdvertisementInfoActivity);
        assertTrue(ad.getIntent().getStringExtra("url").contains("新人首单立减"));
        main.findViewById(R.id.btn_publish_order_now).performClick();
        assertTrue(AppHost.followStarted() instanceof LoginActivity);

        // This account has no pay password. Publishing raises a prompt whose 去设置 button leads to
        // setting one.
        AppHost.logIn("13800000003", "abc123");
        main = publishTab();
        main.findViewById(R.id.btn_publish_order_now).performClick();
        AppHost.settle(100);
        AppHost.tap(main, "去设置");
        assertTrue(AppHost.followStarted() instanceof SetPaymentPasswordActivity);

        // This account has a pay password, so the same button opens the publish form directly.
        AppHost.logIn("13800000001", "abc123");
        publishTab().findViewById(R.id.btn_publish_order_now).performClick();
        assertTrue(AppHost.followStarted() instanceof PublishedOrderActivity);
    }

    @Test
    public void publishedOrderShowsInHallAndMyList() {
        AppHost.logIn("13800000001", "abc123");
        // An empty intent opens the form for a brand-new order with no prefilled fields.
        Activity form = form(new Intent());
        form.findViewById(R.id.ll_publish_game_name).performClick();
        // Game name, area (two wheels) and order type are chosen through pickers. The stored
        // district id and order type below are what these rows are expected to yield.
        pick(0);
        form.findViewById(R.id.ll_publish_game_area).performClick();
        pick(1, 1);
        form.findViewById(R.id.ll_publish_order_type).performClick();
        pick(1);
        fill(form, "15");
        confirm(form, "123456");

        assertEquals("发布成功", AppHost.lastToast());
        State.Order o = order("新单 钻石冲王者").get(0);
        assertEquals(104, o.gameDistrictId);
        assertEquals(2, o.orderType);
        // The typed amount "15" is stored with two decimals as "15.00".
        assertEquals("15.00", o.dlAmount.toPlainString());
        // The new order must appear both in the hall on the main screen and in the publisher's own
        // list after each loads.
        Activity hall = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(500);
        assertTrue(AppHost.visibleTexts(hall).toString().contains("新单 钻石冲王者"));
        Activity mine = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyPublishedOrderListActivity.class));
        AppHost.settle(500);
        assertTrue(AppHost.visibleTexts(mine).toString().contains("新单 钻石冲王者"));
    }

    @Test
    public void emptyTitleIsRefused() {
        AppHost.logIn("13800000001", "abc123");
        Activity form = form(new Intent());
        fill(form, "15");
        // `fill` sets every field, and then only the title is blanked, so the refusal can only
        // come from the empty title.
        type(form, R.id.et_publish_order_title, "");
        form.findViewById(R.id.tv_publish_comfirm).performClick();
        AppHost.settle(100);
        assertEquals("请输入订单标题", AppHost.lastToast());
    }

    @Test
    public void zeroAmountIsRefused() {
        AppHost.logIn("13800000001", "abc123");
        Activity form = form(new Intent());
        // An amount of "0" is refused locally with the minimum-amount message before any prompt
        // appears.
        fill(form, "0");
        form.findViewById(R.id.tv_publish_comfirm).performClick();
        AppHost.settle(100);
        assertEquals("订单金额最低1元", AppHost.lastToast());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        AppHost.logIn("13800000001", "abc123");
        Activity form = form(new Intent());
        fill(form, "15");
        confirm(form, "654321");
        assertEquals("支付密码错误", AppHost.lastToast());
        // A wrong pay password must leave the backend without any order of that title.
        assertTrue(order("新单 钻石冲王者").isEmpty());
    }

    @Test
    public void relistEditsTheOrder() {
        AppHost.logIn("13800000001", "abc123");
        State.Order o = order("黄金升铂金 周末完成").get(0);
        // The up-shelf button opens the form prefilled from the stored order, as the character
        // name shows.
        Activity form = fromDetails(o, R.id.tv_my_publish_order_details_do_up_shelf);
        assertEquals("星河旅人", ((EditText) form.findViewById(R.id.et_publish_game_character_name)).getText().toString());
        type(form, R.id.et_publish_order_price, "40");
        confirm(form, "123456");
        assertEquals("编辑成功", AppHost.lastToast());
        assertEquals("40.00", o.dlAmount.toPlainString());
        // Relisting edits the existing order in place: the amount changes and no second order with
        // the title appears.
        assertEquals(1, order("黄金升铂金 周末完成").size());
    }

    @Test
    public void republishCopiesTheOrder() {
        AppHost.logIn("13800000001", "abc123");
        // The repeat button opens a prefilled form. Confirming it creates a second order with the
        // same title.
        Activity form = fromDetails(order("黄金升铂金 周末完成").get(0), R.id.tv_my_publish_order_details_repeat0);
        confirm(form, "123456");
        assertEquals("发布成功", AppHost.lastToast());
        List<State.Order> copies = order("黄金升铂金 周末完成");
        assertEquals(2, copies.size());
        // The copy keeps the source order's game password, since `fill` is not called here.
        assertEquals("gp654321", copies.get(1).gamePassword);
    }

    @Test
    public void privateOrderNamesTheUser() {
        AppHost.logIn("13800000001", "abc123");
        // Opening another user's details and tapping find starts a form that is already marked
        // private with one user chosen.
        Activity user = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), OtherUsersDetailsActivity.class)
                .putExtra("userNo", "10000002"));
        AppHost.settle(500);
        user.findViewById(R.id.brn_orther_user_details_find).performClick();
        Activity form = AppHost.followStarted();
        AppHost.settle(500);
        assertTrue(AppHost.visibleTexts(form).containsAll(List.of("私有", "已选择1位")));
        fill(form, "30");
        confirm(form, "123456");
        assertEquals("发布成功", AppHost.lastToast());
        State.Order o = order("新单 钻石冲王者").get(0);
        // The stored order records the private channel value and the chosen user's number.
        assertEquals(3, o.orderChannel);
        assertEquals("10000002", o.userNos);
    }

    private Activity publishTab() {
        // Launches the main screen and switches to the publish tab. 500 ms of settling lets the
        // tab's content load.
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_release).performClick();
        AppHost.settle(500);
        return main;
    }

    private static Activity form(Intent extras) {
        // `setClass` keeps any extras already on the intent and only points it at the form.
        Activity form = AppHost.launch(extras.setClass(RuntimeEnvironment.getApplication(), PublishedOrderActivity.class));
        AppHost.settle(500);
        return form;
    }

    /** The publisher's details of the order, then the form one of its buttons opens. */
    private static Activity fromDetails(State.Order o, int button) {
        Activity details = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyPublishOrderDetailsActivity.class)
                .putExtra("orderNo", o.orderNo));
        AppHost.settle(500);
        details.findViewById(button).performClick();
        Activity form = AppHost.followStarted();
        AppHost.settle(500);
        return form;
    }

    /**
     * Scans all stored orders for an exact title match, in the map's iteration order. It returns
     * an empty list when none match, so callers' `get(0)` throws in that case.
     */
    private List<State.Order> order(String title) {
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : backend.state().getOrders().values()) {
            if (o.title.equals(title)) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * Types a complete, valid form except the amount, and the title is always set to 新单 钻石冲王者,
     * which the tests search for afterwards.
     */
    private static void fill(Activity form, String price) {
        type(form, R.id.et_publish_order_title, "新单 钻石冲王者");
        type(form, R.id.et_publish_order_price, price);
        type(form, R.id.et_publish_order_security_deposit, "10");
        type(form, R.id.et_publish_order_efficiency_deposit, "10");
        type(form, R.id.et_publish_order_time_limit, "24");
        type(form, R.id.et_publish_game_account, "acc01");
        type(form, R.id.et_publish_game_password, "pw01");
        type(form, R.id.et_publish_game_character_name, "角色");
    }

    /** 确认发布, then the pay password and the agreement in the prompt. */
    private static void confirm(Activity form, String payPassword) {
        // Tapping confirm opens the prompt. The settle lets it appear before its fields are typed,
        // and the second settle lets the submission's toast arrive.
        form.findViewById(R.id.tv_publish_comfirm).performClick();
        AppHost.settle(100);
        type(form, R.id.et_pop_take_order_hint_input, payPassword);
        ((CheckBox) form.findViewById(R.id.cb_pop_take_order_hint_protocol)).setChecked(true);
        form.findViewById(R.id.tv_pop_take_order_hint_confirm).performClick();
        AppHost.settle(100);
    }

    /** Turns the wheels of the option picker shown last to the given rows and confirms. */
    private static void pick(int... rows) {
        // The picker's content root has the button bar as child 0 and the wheel row as child 1.
        // `rows[i]` is set on wheel i, so the number of arguments must not exceed the wheels
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(i)).setValue(rows[i]);
        }
        // the bar: 取消, title, 确定
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Lets the confirmed choice reach the form before the next tap.
        AppHost.settle(100);
    }
}
