/*
 * Covers the message tab and the screens reached from messages, using two seeded accounts: one
 * that publishes orders and one that takes them. takenByTaker creates an open order for the
 * publisher and has the taker accept it through the API service directly. This yields the
 * order-status message and leaves the taker logged in, so tests that check the publisher's view
 * log in again afterwards. Share codes travel through the clipboard from one screen to the next
 * one shown. IM notification clicks are posted as JMessageClient events built by message().
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.click;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.openOrderOf;
import static com.belleren.gamegeneration.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.net.ApiServise;
import com.belleren.gamegeneration.ui.activity.AdvertisementInfoActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OrderStatusMsgActivity;
import com.belleren.gamegeneration.ui.activity.OtherUsersDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PromoteActivity;
import com.belleren.gamegeneration.ui.activity.PromotionCenterActivity;
import com.belleren.gamegeneration.ui.activity.SystemMsgActivity;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;

/**
 * The message tab and its lists, the activity centre, share codes read from the clipboard and IM
 * notification clicks.
 */
public class MessageJobsTest extends HostedTest {
    /**
     * Login numbers of the publishing and the taking account; every test logs in with the same
     * password.
     */
    private static final String PUBLISHER = "13800000001", TAKER = "13800000002";

    @Test
    public void messageTabOpensItsThreeEntries() {
        AppHost.logIn(PUBLISHER, "abc123");
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // settle lets startup work finish, and followStarted takes the screen started at launch,
        // so later followStarted calls see only what the tab's entries start.
        AppHost.settle(1000);
        AppHost.followStarted();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_message);
        AppHost.settle(500);

        main.findViewById(R.id.ll_msg_order_state).performClick();
        assertTrue(AppHost.followStarted() instanceof OrderStatusMsgActivity);
        main.findViewById(R.id.ll_msg_activity).performClick();
        assertTrue(AppHost.followStarted() instanceof SystemMsgActivity);
        main.findViewById(R.id.ll_msg_center).performClick();
        assertTrue(AppHost.followStarted() instanceof PromotionCenterActivity);
    }

    @Test
    public void orderStatusMessageOpensPublisherDetails() {
        // The taker takes the order first, and only then does the publisher log in, so the status
        // list belongs to the publisher.
        String orderNo = takenByTaker();
        AppHost.logIn(PUBLISHER, "abc123");

        Activity list = open(OrderStatusMsgActivity.class);
        assertTrue(AppHost.visibleTexts(list).contains("订单已被接手"));
        TextView content = row(list.findViewById(R.id.rv_order_status_msg_list), 0)
                .findViewById(R.id.tv_order_status_msg_list_item_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        AppHost.settle(500);

        Activity details = AppHost.followStarted();
        assertTrue(details instanceof MyPublishOrderDetailsActivity);
        // The details screen gets the order number as the orderNo string extra, which ties it to
        // the order taken above.
        assertEquals(orderNo, details.getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void systemMessagesShowTheNews() {
        AppHost.logIn(PUBLISHER, "abc123");
        Activity list = open(SystemMsgActivity.class);
        assertTrue(AppHost.visibleTexts(list).contains("系统维护通知"));
    }

    @Test
    public void activityCentreRowShowsItsPage() {
        AppHost.logIn(PUBLISHER, "abc123");
        Activity centre = open(PromotionCenterActivity.class);
        java.util.List<String> texts = AppHost.visibleTexts(centre);
        // Both a running and an ended promotion are listed, each followed by its status label.
        assertTrue(texts.containsAll(java.util.Arrays.asList("周末双倍积分", "进行中", "春季发单节", "已结束")));

        row(centre.findViewById(R.id.rv_promotion_msg_list), 0).performClick();
        Activity page = AppHost.followStarted();
        assertTrue(page instanceof AdvertisementInfoActivity);
        WebView web = page.findViewById(R.id.wv_ad_content);
        // The promotion page is loaded as HTML data, so the check reads the shadow's last
        // loadDataWithBaseURL data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("周末双倍积分"));
    }

    @Test
    public void userShareCodeOpensUserDetails() {
        AppHost.logIn(TAKER, "abc123");
        // the taker shares the publisher's page: the code goes to the clipboard
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), OtherUsersDetailsActivity.class)
                .putExtra("userNo", "10000001"));
        // The share menu's link option puts a share code for this user page on the clipboard. The
        // popup that follows is then tapped by its button text.
        click(page, R.id.top_view_ll_action);
        click(page, R.id.tv_share_menu_type_link);
        AppHost.tap(page, "去粘贴");

        // the next screen that shows reads it
        Activity screen = open(PromoteActivity.class);
        // Opening a later screen is enough for the clipboard code to be read. A prompt popup
        // appears, and its confirm opens the shared user's page.
        assertTrue(AppHost.visibleTexts(screen).contains("去打开分享口令"));
        screen.findViewById(R.id.tv_pop_common_hint_confirm).performClick();
        Activity user = AppHost.followStarted();
        assertTrue(user instanceof OtherUsersDetailsActivity);
        assertEquals("10000001", user.getIntent().getStringExtra("userNo"));
    }

    @Test
    public void notificationClickOpensTakerDetails() {
        String orderNo = takenByTaker();
        // A screen is opened first, so the notification click has a foreground activity to start
        // from.
        open(PromoteActivity.class);

        // A message without extras must start nothing, so followStarted returns null.
        JMessageClient.postEvent(new NotificationClickEvent(message(new HashMap<>())));
        assertNull(AppHost.followStarted());

        Map<String, String> extras = new HashMap<>();
        // The extras name the taker, the publisher and the order. With the taker still logged in
        // from takenByTaker, the click opens the taker's order details.
        extras.put("takeNo", "10000002");
        extras.put("publisNo", "10000001");
        extras.put("orderNo", orderNo);
        JMessageClient.postEvent(new NotificationClickEvent(message(extras)));
        Activity details = AppHost.followStarted();
        assertTrue(details instanceof MyTakeOrderDetailsActivity);
        // settle lets the details load, so the order number is on screen when the texts are read.
        AppHost.settle(500);
        assertTrue(AppHost.visibleTexts(details).contains(orderNo));
    }

    /** An open order of the publisher, taken by the taker, who stays logged in. */
    private String takenByTaker() {
        // Seeds an open order for the publisher's user number and returns its order number.
        String orderNo = openOrderOf(backend, "10000001");
        AppHost.logIn(TAKER, "abc123");
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // The take is sent with the taker's token and device id. blockingFirst waits for the
        // reply, so the order is taken before this method returns.
        RxService.createTokenApi(ApiServise.class, UserUtil.getToken(), DevicesUtil.getUniqueID()).doTakeOrder(map).blockingFirst();
        return orderNo;
    }

    private static cn.jpush.im.android.api.model.Message message(Map<String, String> extras) {
        // The extras ride on the text content, and the message is created in a single conversation
        // with the publisher's user number.
        TextContent content = new TextContent("订单有新留言");
        content.setExtras(extras);
        return Conversation.createSingleConversation("10000001").createSendMessage(content);
    }
}
