/*
 * Robolectric tests that drive the promotion screens as a logged-in account and check which screen
 * each tap opens, which tab shows selected, and what reaches the stub backend. Each test logs in
 * first. It then taps views by id and follows the activity the tap started. The `switchTab` and
 * `title` helpers find a tab by its exact text and use the blue text colour as the sign that the
 * tab is selected. The share test also reads Robolectric's queue of started intents and the
 * clipboard.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.clipboard;
import static com.belleren.gamegeneration.AppHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.EditInvitationCodeActivity;
import com.belleren.gamegeneration.ui.activity.HighPriceOrderCollectionActivity;
import com.belleren.gamegeneration.ui.activity.IncomeReportActivity;
import com.belleren.gamegeneration.ui.activity.MyOrderIncomeActivity;
import com.belleren.gamegeneration.ui.activity.MyPromoteActivity;
import com.belleren.gamegeneration.ui.activity.PromoteActivity;
import com.belleren.gamegeneration.ui.activity.PromoteLeaderboardActivity;
import com.belleren.gamegeneration.ui.activity.SendPromotionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Promotion (MineFragment → PromoteActivity) and the pages it opens: my promotion with its
 * reports, the leaderboard, the invitation code and the promotion share.
 */
public class PromotionJobsTest extends HostedTest {

    @Test
    public void promoteHomeOpensItsPages() {
        // Every test here logs in with the same account; the invite link expected further down
        // carries code 10000002 for it.
        AppHost.logIn("13800000002", "abc123");
        Activity home = open(PromoteActivity.class);
        // Each tap is followed at once by `followStarted`, so the assertion checks the activity
        // this one click opened, in the order the buttons are tapped.
        home.findViewById(R.id.top_view_ll_action).performClick();
        assertTrue(AppHost.followStarted() instanceof MyPromoteActivity);
        home.findViewById(R.id.btn_promote_input_invitation_code).performClick();
        assertTrue(AppHost.followStarted() instanceof EditInvitationCodeActivity);
        home.findViewById(R.id.tv_promote_leaderboard).performClick();
        assertTrue(AppHost.followStarted() instanceof PromoteLeaderboardActivity);
        home.findViewById(R.id.tv_promote_straightway).performClick();
        assertTrue(AppHost.followStarted() instanceof SendPromotionActivity);
    }

    @Test
    public void myPromotionReportsSwitchTheirTabs() {
        AppHost.logIn("13800000002", "abc123");
        Activity mine = open(MyPromoteActivity.class);
        RadioButton week = mine.findViewById(R.id.rb_my_promote_week);
        // The week and today buttons are expected to act as one radio group: checking week must
        // uncheck today.
        week.performClick();
        assertTrue(week.isChecked());
        assertFalse(((RadioButton) mine.findViewById(R.id.rb_my_promote_today)).isChecked());

        mine.findViewById(R.id.tv_my_promote_report).performClick();
        Activity report = AppHost.followStarted();
        assertTrue(report instanceof IncomeReportActivity);
        // The report screen opens on 今日 selected. `switchTab` checks that before tapping 上月.
        switchTab(report, "上月", "今日");

        report.findViewById(R.id.tv_income_report_my_order_income).performClick();
        Activity income = AppHost.followStarted();
        assertTrue(income instanceof MyOrderIncomeActivity);
        switchTab(income, "无效订单", "所有订单");
        // The stub backend has no orders for this account's income list, so the screen shows its
        // empty-state text after the switch.
        assertTrue(AppHost.visibleTexts(income).contains("暂无数据"));

        // The high-price collection is opened directly rather than reached by a tap from the
        // income screen.
        Activity collection = open(HighPriceOrderCollectionActivity.class);
        RadioButton second = collection.findViewById(R.id.rb_high_price_order_wangzhe);
        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(((RadioButton) collection.findViewById(R.id.rb_high_price_order_yingxiong)).isChecked());
    }

    @Test
    public void leaderboardSwitchesItsTabs() {
        AppHost.logIn("13800000002", "abc123");
        Activity board = open(PromoteLeaderboardActivity.class);
        switchTab(board, "上月奖金排行", "本月奖金排行");
        // The leaderboard has no entries for last month here, so the switch ends on the
        // empty-state text.
        assertTrue(AppHost.visibleTexts(board).contains("暂无数据"));
    }

    @Test
    public void invitationCodeIsSubmitted() {
        AppHost.logIn("13800000002", "abc123");
        Activity screen = open(EditInvitationCodeActivity.class);
        // Submitting with the field empty must be refused locally with a prompt. `settle(0)` runs
        // the queued work so the toast is recorded.
        screen.findViewById(R.id.btn_edit_invitation_submit).performClick();
        AppHost.settle(0);
        assertEquals("请输入邀请码!", AppHost.lastToast());

        ((EditText) screen.findViewById(R.id.et_edit_invitation_input)).setText("10000001");
        screen.findViewById(R.id.btn_edit_invitation_submit).performClick();
        AppHost.settle(0);
        assertEquals("提交成功！", AppHost.lastToast());
        // The typed code becomes the inviter of account 10000002, the logged-in account, in the
        // backend's stored state.
        assertEquals("10000001", backend.state().accounts.get("10000002").inviter);
        // The screen finishes only after a delay. 1300 ms of settling is enough for it to be
        // finishing.
        AppHost.settle(1300);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promotionShareCopiesAndHandsOn() {
        AppHost.logIn("13800000002", "abc123");
        // Registers a package under the QQ package name with Robolectric's package manager before
        // the share screen opens, so the screen sees it as installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity share = open(SendPromotionActivity.class);
        // The link is the backend's base URL plus the logged-in account's number as the invite
        // code, and the screen must show exactly that.
        String link = backend.baseUrl() + "invite?code=10000002";
        assertEquals(link, ((TextView) share.findViewById(R.id.tv_send_promotion_link)).getText().toString());

        share.findViewById(R.id.tv_send_promotion_copy_link).performClick();
        assertEquals(link, clipboard());
        ((EditText) share.findViewById(R.id.et_edit_copywriting_input)).setText("一起来接单");
        share.findViewById(R.id.tv_send_promotion_copy_copywriting).performClick();
        // Copying the copywriting shows a toast, so the queued work is run before the clipboard
        // and toast are read.
        AppHost.settle(0);
        assertEquals("一起来接单", clipboard());
        assertEquals("复制成功", AppHost.lastToast());

        int[] targets = {R.id.tv_share_menu_type_qq, R.id.tv_share_menu_type_qzone, R.id.tv_share_menu_type_weixin,
                R.id.tv_share_menu_type_pengyouquan};
        // Each of the four share targets must start an ACTION_SEND intent whose text contains the
        // invite link.
        for (int target : targets) {
            share.findViewById(target).performClick();
            // `getNextStartedActivity` takes the intent off Robolectric's queue, so each loop pass
            // sees only the intent from its own click.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        }
        // With the queue drained, an empty result shows that each share click started exactly one
        // activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps the tab titled to and checks that it, not from, shows selected. */
    private static void switchTab(Activity screen, String to, String from) {
        // The selected tab is recognised by this blue text colour alone. Any other colour counts
        // as not selected.
        int selected = screen.getResources().getColor(R.color.eyou_commonColor_text_blue);
        assertEquals(selected, title(screen, from).getCurrentTextColor());
        title(screen, to).performClick();
        assertEquals(selected, title(screen, to).getCurrentTextColor());
        // The tab left behind must have lost the blue colour, so only one tab shows selected after
        // the tap.
        assertTrue(selected != title(screen, from).getCurrentTextColor());
    }

    private static TextView title(Activity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // `findViewsWithText` matches on contained text without regard to case, so a search for 今日
        // can also return longer titles. The loop below keeps only an exact match.
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            // Every match is cast to TextView. The first view whose whole text equals the title
            // wins.
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        // Reaching here means no view carries exactly that text, and the test fails naming the
        // missing tab.
        throw new AssertionError("no tab " + text);
    }
}
