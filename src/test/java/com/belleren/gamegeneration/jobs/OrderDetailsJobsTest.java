/*
 * Robolectric tests of the order details screens seen by the publisher and by the taker, run
 * against the stub backend. setUp finds the seeded order titled "钻石到星耀 快速上分" and has the taker
 * take it through the token API, leaving the taker logged in. Each test switches user with
 * AppHost.logIn and opens a screen with an "orderNo" extra through details. It drives buttons,
 * popups and dialogs with click, type, clickText and pickFirstOption, then checks status labels,
 * toasts and fields of the backend state. API calls made with a user's token move the order
 * between states outside the UI, and the screen is then reopened to load the new state. The
 * private helpers find views by their shown text, answer image pickers with a small file, and
 * resolve a shared order text into the screen it opens.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.click;
import static com.belleren.gamegeneration.AppHost.clipboard;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.openOrderOf;
import static com.belleren.gamegeneration.AppHost.text;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.net.ApiServise;
import com.belleren.gamegeneration.ui.activity.FeedBackActivity;
import com.belleren.gamegeneration.ui.activity.LeaveCommentsActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.MyCustomerServiceActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.MyPublishedOrderListActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OthersOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PublisherApplyOrderCancelActivity;
import com.belleren.gamegeneration.ui.activity.SubmitOrderExceptionActivity;
import com.belleren.gamegeneration.ui.activity.TakerApplyOrderCancelActivity;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.utils.DevicesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import stubserver.State;

/** Order details of the publisher and the taker: their actions, requests, screenshots, share, messages and menu. */
public class OrderDetailsJobsTest extends HostedTest {
    /**
     * The follow and blacklist assertions show that, in backend state, the publisher is user
     * 10000001 and the taker is user 10000002.
     */
    private static final String PUBLISHER = "13800000001", TAKER = "13800000002", STRANGER = "13800000003";
    /** the publisher's order the taker has taken */
    private String orderNo;
    /**
     * Kept so tests can still act as the taker through the API after another user has logged in.
     */
    private String takerToken;

    @Before
    public void setUp() {
        for (State.Order o : backend.state().getOrders().values()) {
            if ("钻石到星耀 快速上分".equals(o.title)) {
                orderNo = o.orderNo;
            }
        }
        takerToken = AppHost.logIn(TAKER, "abc123").getToken();
        // blockingFirst makes the take complete before any test starts.
        api(takerToken).doTakeOrder(Collections.singletonMap("orderNo", orderNo)).blockingFirst();
    }

    @Test
    public void publisherChangesTakenOrderAndAccepts() {
        AppHost.logIn(PUBLISHER, "abc123");
        Activity details = details(MyPublishOrderDetailsActivity.class, orderNo);
        assertEquals("代练中", text(details, R.id.tv_my_publish_order_details_status));
        assertEquals("阿杰上分", text(details, R.id.tv_my_publish_order_details_order_taker));

        // The add-time-and-money popup gets 10 money and 2 time; the assertions expect the shown
        // amount to read 70.00 and the time limit 50 afterwards.
        click(details, R.id.tv_my_publish_order_details_add_time_money);
        type(details, R.id.et_pop_make_up_time_hint_input_money, "10");
        type(details, R.id.et_pop_make_up_time_hint_input_time, "2");
        click(details, R.id.tv_pop_make_up_time_hint_confirm);
        assertEquals("加时加款成功！", AppHost.lastToast());
        assertEquals("70.00", text(details, R.id.tv_my_publish_order_details_order_amount));
        assertEquals("50", text(details, R.id.tv_my_publish_order_details_time_limit));

        click(details, R.id.tv_my_publish_order_details_order_change_password);
        type(details, R.id.et_pop_change_game_password_hint_input, "new888");
        click(details, R.id.tv_pop_change_game_password_hint_confirm);
        assertEquals("new888", text(details, R.id.tv_my_publish_order_details_order_game_password));

        // Following stores the taker in the publisher's follow set; the blacklist click needs a 确定
        // confirmation before it is recorded.
        click(details, R.id.tv_my_publish_order_details_follow);
        assertEquals(Collections.singleton("10000002"), backend.state().getFollows().get("10000001"));
        click(details, R.id.tv_my_publish_order_details_add_blacklist);
        clickText(details, "确定");
        assertEquals("已加入黑名单", text(details, R.id.tv_my_publish_order_details_add_blacklist));
        assertEquals(Collections.singleton("10000002"), backend.state().getBlacks().get("10000001"));

        // Locking and unlocking reuse the change-password popup's input and confirm button for the
        // reason text, and the status flips between 已锁定 and 代练中.
        click(details, R.id.tv_my_publish_order_details_lock_account1);
        type(details, R.id.et_pop_change_game_password_hint_input, "先换个号");
        click(details, R.id.tv_pop_change_game_password_hint_confirm);
        assertEquals("已锁定", text(details, R.id.tv_my_publish_order_details_status));
        click(details, R.id.tv_my_publish_order_details_unlock_account7);
        type(details, R.id.et_pop_change_game_password_hint_input, "可以继续了");
        click(details, R.id.tv_pop_change_game_password_hint_confirm);
        assertEquals("代练中", text(details, R.id.tv_my_publish_order_details_status));

        // the taker applies for completion; the publisher opens the order again and accepts it
        api(takerToken).doApplyOrderComplete(Collections.singletonMap("orderNo", orderNo)).blockingFirst();
        details = details(MyPublishOrderDetailsActivity.class, orderNo);
        assertEquals("验收中", text(details, R.id.tv_my_publish_order_details_status));
        click(details, R.id.tv_my_publish_order_details_confirm_order2);
        // Acceptance asks for a password in its own popup before the order reaches status 5, shown
        // as 已验收.
        type(details, R.id.et_pop_publisher_confirm_order_hint_input, "123456");
        click(details, R.id.tv_pop_publisher_confirm_order_hint_confirm);
        assertEquals("订单验收成功！", AppHost.lastToast());
        assertEquals("已验收", text(details, R.id.tv_my_publish_order_details_status));
        assertEquals(5, order().orderStatus);
    }

    @Test
    public void publisherCancelRequestGoesToArbitrationAndBack() {
        AppHost.logIn(PUBLISHER, "abc123");
        Activity details = details(MyPublishOrderDetailsActivity.class, orderNo);
        click(details, R.id.tv_my_publish_order_details_apply_cancel1);
        Activity cancel = AppHost.followStarted();
        assertTrue(cancel instanceof PublisherApplyOrderCancelActivity);
        // An empty submit is rejected for the amounts first, then for the missing reason, so
        // validation runs amounts before reason.
        click(cancel, R.id.btn_publisher_apply_order_cancel_submit);
        assertEquals("请输入正确的金额！", AppHost.lastToast());
        type(cancel, R.id.et_publisher_apply_order_cancel_intput_income, "50");
        type(cancel, R.id.et_publisher_apply_order_cancel_intput_pay, "5");
        click(cancel, R.id.btn_publisher_apply_order_cancel_submit);
        assertEquals("请选择撤销原因！", AppHost.lastToast());

        click(cancel, R.id.rl_publisher_apply_order_cancel_reason);
        pickFirstOption();
        click(cancel, R.id.btn_publisher_apply_order_cancel_submit);
        // After a reason is picked, submitting opens a password popup; confirming it finishes the
        // cancel screen and stores status 8 with both amounts at two decimal places.
        type(cancel, R.id.et_pop_taker_order_cancel_hint_input, "123456");
        click(cancel, R.id.tv_pop_taker_order_cancel_hint_confirm);
        assertTrue(cancel.isFinishing());
        assertEquals(8, order().orderStatus);
        assertEquals(new BigDecimal("50.00"), order().payDlamount);
        assertEquals(new BigDecimal("5.00"), order().deductAmount);
        assertEquals("申请撤销中", text(details, R.id.tv_my_publish_order_details_status));
        // The first reason in the picker, 战绩差/效率低, shows up in the charge details of the
        // still-open details screen.
        assertTrue(text(details, R.id.tv_my_publish_order_details_charge_details).contains("战绩差/效率低"));

        // Asking for customer service moves the order to 仲裁中; withdrawing arbitration returns it
        // to 申请撤销中, and withdrawing the cancellation returns it to 代练中.
        click(details, R.id.tv_my_publish_order_details_apply_customer_service5);
        clickText(details, "客服介入");
        assertEquals("仲裁中", text(details, R.id.tv_my_publish_order_details_status));
        click(details, R.id.tv_my_publish_order_details_cancle_arbitration10);
        assertEquals("申请撤销中", text(details, R.id.tv_my_publish_order_details_status));
        click(details, R.id.tv_my_publish_order_details_cancel_cancellation5);
        assertEquals("取消撤销成功！", AppHost.lastToast());
        assertEquals("代练中", text(details, R.id.tv_my_publish_order_details_status));
    }

    @Test
    public void takerCancelRequestIsAgreedByPublisher() {
        // No logIn here: the taker session from setUp opens the taker's details.
        Activity details = details(MyTakeOrderDetailsActivity.class, orderNo);
        click(details, R.id.tv_my_take_order_details_apply_cancellation2);
        // The taker must pass a 继续 dialog before the cancel screen starts.
        clickText(details, "继续");
        Activity cancel = AppHost.followStarted();
        assertTrue(cancel instanceof TakerApplyOrderCancelActivity);
        click(cancel, R.id.btn_taker_apply_order_cancel_submit);
        assertEquals("请输入正确的金额！", AppHost.lastToast());
        type(cancel, R.id.et_taker_apply_order_cancel_intput_income, "20");
        type(cancel, R.id.et_taker_apply_order_cancel_intput_pay, "5");
        click(cancel, R.id.rl_taker_apply_order_cancel_reason);
        pickFirstOption();
        click(cancel, R.id.btn_taker_apply_order_cancel_submit);
        type(cancel, R.id.et_pop_taker_order_cancel_hint_input, "123456");
        click(cancel, R.id.tv_pop_taker_order_cancel_hint_confirm);
        assertEquals("提交成功！", AppHost.lastToast());
        assertEquals(new BigDecimal("20.00"), order().payDlamount);
        assertEquals("申请撤销中", text(details, R.id.tv_my_take_order_details_status));

        click(details, R.id.tv_my_take_order_details_apply_customer_service5);
        clickText(details, "客服介入");
        assertEquals("仲裁中", text(details, R.id.tv_my_take_order_details_status));
        click(details, R.id.tv_my_take_order_details_cancle_arbitration11);
        assertEquals("申请撤销中", text(details, R.id.tv_my_take_order_details_status));

        // The publisher then logs in and opens the same order to agree; the order ends at status
        // 9, shown as 已取消.
        AppHost.logIn(PUBLISHER, "abc123");
        Activity publisher = details(MyPublishOrderDetailsActivity.class, orderNo);
        click(publisher, R.id.tv_my_publish_order_details_agree_cancellation6);
        assertEquals("订单取消成功！", AppHost.lastToast());
        assertEquals("已取消", text(publisher, R.id.tv_my_publish_order_details_status));
        assertEquals(9, order().orderStatus);
    }

    @Test
    public void publisherDeletesOpenOrderAndListRefreshes() {
        AppHost.logIn(PUBLISHER, "abc123");
        // The list is opened first, so it is still alive when the details screen deletes the
        // order.
        Activity list = details(MyPublishedOrderListActivity.class, null);
        String open = openOrderOf(backend, "10000001");
        Activity details = details(MyPublishOrderDetailsActivity.class, open);
        assertEquals("未接手", text(details, R.id.tv_my_publish_order_details_status));

        click(details, R.id.tv_my_publish_order_details_do_delete0);

        // Deleting finishes the details screen and removes the order from the backend, and the
        // already-open list drops to two rows without being reopened.
        assertTrue(details.isFinishing());
        assertFalse(backend.state().getOrders().containsKey(open));
        RecyclerView rows = list.findViewById(R.id.rv_my_publish_list);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void takerDetailsActions() {
        Activity details = details(MyTakeOrderDetailsActivity.class, orderNo);
        // The game password stays masked until the show button is clicked.
        assertEquals("*************", text(details, R.id.tv_my_take_order_details_game_password));
        click(details, R.id.tv_my_take_order_details_show_account_password);
        assertEquals("gp123456", text(details, R.id.tv_my_take_order_details_game_password));

        click(details, R.id.tv_my_take_order_details_follow);
        assertEquals(Collections.singleton("10000001"), backend.state().getFollows().get("10000002"));
        click(details, R.id.tv_my_take_order_details_add_blacklist);
        clickText(details, "确定");
        assertEquals(Collections.singleton("10000001"), backend.state().getBlacks().get("10000002"));

        // Applying for acceptance and withdrawing the request each need a 确认 confirmation, and the
        // status moves to 验收中 and back to 代练中.
        click(details, R.id.tv_my_take_order_details_apply_acceptance2);
        clickText(details, "确认");
        assertEquals("完单申请提交成功！", AppHost.lastToast());
        assertEquals("验收中", text(details, R.id.tv_my_take_order_details_status));
        click(details, R.id.tv_my_take_order_details_cancel_acceptance_apply6);
        clickText(details, "确认");
        assertEquals("代练中", text(details, R.id.tv_my_take_order_details_status));

        // The taker opens another user's open order to collect it; the collection set of user
        // 10000002 then holds that order number.
        String open = openOrderOf(backend, "10000003");
        Activity other = details(MyTakeOrderDetailsActivity.class, open);
        click(other, R.id.iv_my_take_order_details_do_collect1);
        assertEquals("收藏成功", AppHost.lastToast());
        assertEquals(Collections.singleton(open), backend.state().getCollections().get("10000002"));
    }

    @Test
    public void backToFirstDetailsKeepsItsOrder() {
        // The first details screen is built through a controller so its lifecycle can be paused,
        // stopped and restarted by hand; settle(500) lets its loading finish.
        ActivityController<MyTakeOrderDetailsActivity> first = Robolectric.buildActivity(MyTakeOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTakeOrderDetailsActivity.class).putExtra("orderNo", orderNo)).setup();
        AppHost.settle(500);
        // While the first page is stopped, a second details page opens an order forced to status
        // 9. Restarting the first page must keep its own order, which the in-training menu proves.
        first.pause().stop();
        String cancelled = openOrderOf(backend, "10000003");
        backend.state().getOrders().get(cancelled).orderStatus = 9;
        details(MyTakeOrderDetailsActivity.class, cancelled);
        first.restart().resume();

        // the menu is the one of this page's order in training, not of the cancelled one opened after it
        click(first.get(), R.id.top_view_ll_action);
        assertTrue(AppHost.visibleTexts(first.get()).contains("分享订单"));
        assertFalse(AppHost.visibleTexts(first.get()).contains("投诉反馈"));
    }

    @Test
    public void takerReportsExceptionWithScreenshot() throws IOException {
        Activity details = details(MyTakeOrderDetailsActivity.class, orderNo);
        // The exception screen rejects a submit that has no screenshot.
        click(details, R.id.tv_my_take_order_details_submit_exception2);
        Activity exception = AppHost.followStarted();
        assertTrue(exception instanceof SubmitOrderExceptionActivity);
        click(exception, R.id.btn_submit_order_exception_submit);
        assertEquals("请上传异常截图!", AppHost.lastToast());

        click(exception, R.id.rl_submit_order_exception_img_add);
        pickImage(exception);
        type(exception, R.id.et_submit_order_exception_content, "段位不对");
        click(exception, R.id.btn_submit_order_exception_submit);

        assertTrue(exception.isFinishing());
        assertEquals(10, order().orderStatus);
        // The stored remark joins a fixed prefix, the reason and the typed text, and the order
        // goes to status 10 until the exception is withdrawn.
        assertEquals("订单异常：信息不符 段位不对", backend.state().getScreenshots().get(0).get("remark"));
        assertEquals("订单异常", text(details, R.id.tv_my_take_order_details_status));
        click(details, R.id.tv_my_take_order_details_cancel_exception3);
        assertEquals("代练中", text(details, R.id.tv_my_take_order_details_status));
    }

    @Test
    public void screenshotIsUploadedAndListed() throws IOException {
        Activity details = details(MyTakeOrderDetailsActivity.class, orderNo);
        click(details, R.id.btn_my_take_order_upload_submit);
        assertEquals("请选择截图!", AppHost.lastToast());

        click(details, R.id.rl_my_take_order_upload_img_add);
        // A 我知道了 hint popup has to be dismissed before the album picker opens.
        clickText(details, "我知道了");
        pickImage(details);
        type(details, R.id.et_my_take_order_upload_img_explanation, "首图");
        click(details, R.id.btn_my_take_order_upload_submit);

        assertEquals("上传成功", AppHost.lastToast());
        assertEquals(1, backend.state().getScreenshots().size());
        assertTrue(AppHost.visibleTexts(details).contains("截图说明：首图"));
    }

    @Test
    public void sharedOrderOpensTheRightDetails() {
        AppHost.logIn(PUBLISHER, "abc123");
        Activity details = details(MyPublishOrderDetailsActivity.class, orderNo);
        click(details, R.id.iv_my_publish_order_details_share_copy);
        clickText(details, "去粘贴");
        String taken = clipboard();
        assertTrue(taken.contains("单号：" + orderNo));

        // an open order shared from the list
        Activity list = details(MyPublishedOrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_my_publish_list);
        // Measuring and laying out the RecyclerView creates its view holders, so
        // findViewHolderForAdapterPosition returns a row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_publish_share).performClick();
        AppHost.settle(0);
        clickText(list, "复制链接");
        clickText(list, "去粘贴");
        String open = clipboard();

        // The same shared text opens a screen that depends on who reads it: the publisher and the
        // taker get their own details pages, a stranger gets the others' details for the open
        // order, and a stranger gets the 口令无效！ hint for the taken order.
        assertEquals(MyPublishOrderDetailsActivity.class.getName(), openShared(taken, PUBLISHER));
        assertEquals(MyTakeOrderDetailsActivity.class.getName(), openShared(taken, TAKER));
        assertEquals(OthersOrderDetailsActivity.class.getName(), openShared(open, STRANGER));
        // a stranger can't open an order that is taken
        assertEquals("口令无效！", openShared(taken, STRANGER));
    }

    @Test
    public void orderMessagesGoThroughImAndBackend() {
        // The order is read before the user changes, because its orderId sets the chat group.
        State.Order order = order();
        AppHost.logIn(PUBLISHER, "abc123");
        JMessageClient.register("10000001", "abc123", null, null);
        JMessageClient.login("10000001", "abc123", null);
        // The board's group id is 30000000 plus the orderId; for orderId 7 that gives 30000007.
        long groupId = 30000000L + order.orderId;
        JMessageClient.receiveMessage(Conversation.createGroupConversation(groupId), new TextContent("今天上了两颗星"),
                new UserInfo("10000002", "阿杰上分"));
        Activity details = details(MyPublishOrderDetailsActivity.class, orderNo);
        click(details, R.id.tv_my_publish_order_details_message1);
        Activity board = AppHost.followStarted();
        assertTrue(board instanceof LeaveCommentsActivity);
        assertTrue(AppHost.visibleTexts(board).contains("今天上了两颗星"));

        click(board, R.id.btn_leave_comments_send);
        assertEquals("请输消息内容！", AppHost.lastToast());
        type(board, R.id.et_leave_comments_input, "辛苦了");
        click(board, R.id.btn_leave_comments_send);

        assertTrue(AppHost.visibleTexts(board).contains("辛苦了"));
        // a message of another order's group stays off this board
        JMessageClient.receiveMessage(Conversation.createGroupConversation(groupId + 1), new TextContent("别的订单"),
                new UserInfo("10000003", "老周"));
        JMessageClient.receiveMessage(Conversation.createGroupConversation(groupId), new TextContent("已到钻石"),
                new UserInfo("10000002", "阿杰上分"));
        AppHost.settle(0);
        assertTrue(AppHost.visibleTexts(board).contains("已到钻石"));
        assertFalse(AppHost.visibleTexts(board).contains("别的订单"));
        // Sending also writes a backend notice titled 订单留言 to the taker, 10000002, as the last
        // message.
        Map<String, Object> notice = backend.state().getMessages().get(backend.state().getMessages().size() - 1);
        assertEquals("订单留言", notice.get("newsTitle"));
        assertEquals("10000002", notice.get("userNo"));
    }

    @Test
    public void detailsMenuOpensFeedbackServiceAndHome() {
        String publisherToken = AppHost.logIn(PUBLISHER, "abc123").getToken();
        // The order is completed and accepted through the API before opening, so the menu offers
        // 投诉反馈, which the in-training menu lacks.
        api(takerToken).doApplyOrderComplete(Collections.singletonMap("orderNo", orderNo)).blockingFirst();
        api(publisherToken).doAcceptOrderComplete(Collections.singletonMap("orderNo", orderNo)).blockingFirst();
        Activity details = details(MyPublishOrderDetailsActivity.class, orderNo);

        click(details, R.id.top_view_ll_action);
        clickText(details, "投诉反馈");
        Activity feedback = AppHost.followStarted();
        assertTrue(feedback instanceof FeedBackActivity);
        // The feedback screen gets the order number and title prefilled as its "input" extra.
        assertEquals("订单编号：" + orderNo + "\n订单标题：钻石到星耀 快速上分", feedback.getIntent().getStringExtra("input"));

        click(details, R.id.top_view_ll_action);
        clickText(details, "我的客服");
        assertTrue(AppHost.followStarted() instanceof MyCustomerServiceActivity);

        click(details, R.id.top_view_ll_action);
        clickText(details, "首页");
        // The home item finishes the details screen and starts MainActivity.
        assertTrue(details.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Puts the share text on the clipboard, logs the user in and resumes a screen; returns the screen it opens, or the hint shown. */
    private static String openShared(String shareText, String mobile) {
        AppHost.logIn(mobile, "abc123");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, shareText));
        // The list screen is opened after the clip is set; this opening is what brings up the
        // share popup, with its 立即查看 button when the text is accepted.
        Activity screen = details(MyPublishedOrderListActivity.class, null);
        View view = find(screen.getWindow().getDecorView(), "立即查看");
        if (view == null) {
            // Returns null when neither the button nor the invalid-code hint is shown.
            return AppHost.visibleTexts(screen).contains("口令无效！") ? "口令无效！" : null;
        }
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private State.Order order() {
        return backend.state().getOrders().get(orderNo);
    }

    private static ApiServise api(String token) {
        return RxService.createTokenApi(ApiServise.class, token, DevicesUtil.getUniqueID());
    }

    private static Activity details(Class<? extends Activity> screen, String orderNo) {
        // Lists are opened with a null orderNo extra.
        return open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderNo", orderNo));
    }

    /** Answers the album the screen opened with a picture file, as the gallery does. */
    private static void pickImage(Activity screen) throws IOException {
        ShadowActivity shadow = shadowOf(screen);
        // Throws if the screen started no activity for a result.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), "shot.jpg");
        // A three-byte file stands in for the picture; the flows here only need a file URI to come
        // back.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle(0);
    }

    /** Confirms the reason picker with its first reason. */
    private static void pickFirstOption() {
        // Fails with a NullPointerException if the latest dialog shows no 确定.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** Clicks the topmost shown view with this text (popups lie over the screen), or its clickable row. */
    private static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs to the nearest clickable ancestor; a text that is not shown leaves v null, and
        // the loop throws.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Settles after the click so the toasts and dialogs it causes are present for the next
        // step.
        AppHost.settle(0);
    }

    /**
     * Depth-first search: a view is tested before its children, and children are scanned from last
     * to first so views drawn on top win. Only shown TextViews whose trimmed text matches exactly
     * are returned.
     */
    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
