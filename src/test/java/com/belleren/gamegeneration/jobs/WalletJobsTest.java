/*
 * Drives the wallet, recharge and withdrawal screens in Robolectric against the backend that
 * HostedTest provides, logged in before every test as one seeded account. Each test opens or
 * launches a screen, clicks and types through the AppHost helpers and the local tap, lets posted
 * and delayed work run with AppHost.settle, then checks two sides: what the user sees (toasts,
 * texts, started screens, result codes) and what the backend state recorded (funds, withdrawals,
 * recharge orders, the bound cash account). Tests write the account's cashAccount directly before
 * opening a screen, so that screen starts from the wanted binding.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.FundManagementActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.RechargeActivity;
import com.belleren.gamegeneration.ui.activity.RechargeResultActivity;
import com.belleren.gamegeneration.ui.activity.WalletActivity;
import com.belleren.gamegeneration.ui.activity.WithDrawActivity;
import com.belleren.gamegeneration.ui.activity.WithdrawalAccountManageActivity;
import com.belleren.gamegeneration.ui.activity.WithdrawalFeeDescriptionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import stubserver.State;

/**
 * Wallet, recharge, withdrawal and the withdrawal account, logged in as a seeded account.
 */
public class WalletJobsTest extends HostedTest {
    /**
     * Used both to log in and to read back the verification code the backend records for this
     * number when binding an account.
     */
    private static final String MOBILE = "13800000001";
    /**
     * The backend's own record for the logged-in user, not a copy: the withdrawal test sees
     * available drop after the app's request, and screens opened after a test sets cashAccount see
     * that binding.
     */
    private State.Account account;

    @Before
    public void setUp() {
        // logIn's result gives the user number that keys the backend's account map; this runs
        // before each test, so every test starts logged in as this account unless it logs in again
        // itself.
        account = backend.state().getAccounts().get(AppHost.logIn(MOBILE, "abc123").getUserNo());
    }

    @Test
    public void walletShowsFundsAndFollowsAWithdrawal() {
        // Bound before the main screen is launched, because without a cash account the withdrawal
        // submit stops at the bind-account toast, as withdrawChecksAccountAndAmount shows.
        account.cashAccount = cashAccount();
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_self);
        // Gives the selected tab time to load the funds entry before it is clicked.
        AppHost.settle(500);
        main.findViewById(R.id.ll_mine_funds).performClick();
        // followStarted turns the intent the click started into a running activity, so the
        // wallet's views can be read and clicked.
        Activity wallet = AppHost.followStarted();
        AppHost.settle(500);
        assertTrue(wallet instanceof WalletActivity);
        TextView available = wallet.findViewById(R.id.tv_wallet_available);
        // Compared with toPlainString, so the screen must show the balance exactly as the
        // backend's BigDecimal prints it, with its scale and no exponent.
        assertEquals(account.available.toPlainString(), available.getText().toString());
        wallet.findViewById(R.id.top_view_ll_action).performClick();
        // nextScreen only takes the started intent's class name; the fund management and recharge
        // screens are never created here.
        assertEquals(FundManagementActivity.class.getName(), nextScreen());
        wallet.findViewById(R.id.btn_wallet_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), nextScreen());

        wallet.findViewById(R.id.btn_wallet_withdraw).performClick();
        Activity withdraw = AppHost.followStarted();
        AppHost.settle(500);
        // Read only after the withdrawal screen has settled, so the expected drop is measured from
        // the balance the withdrawal starts from.
        BigDecimal before = account.available;
        type(withdraw, R.id.et_withdrawal_amount, "10");
        // Submitting with an amount and a bound account opens the confirmation popup, whose input
        // and confirm button are used next; tap idles the main looper so the popup is showing
        // before typing into it.
        tap(withdraw, R.id.btn_withdrawal_account_manager_submit);
        type(withdraw, R.id.et_pop_publisher_confirm_order_hint_input, "123456");
        tap(withdraw, R.id.tv_pop_publisher_confirm_order_hint_confirm);
        AppHost.settle(500);

        assertEquals("提现申请提交成功", AppHost.lastToast());
        // The balance drops by exactly the typed 10, e.g. 100 becomes 90.
        assertEquals(before.subtract(BigDecimal.TEN), account.available);
        // Takes the first recorded withdrawal, so this assumes it is the only one; the typed 10 is
        // stored as the two-decimal string 10.00.
        assertEquals("10.00", backend.state().getWithdrawals().get(0).get("cashOutAmount"));
        // the wallet behind shows the new funds once the mine tab has reloaded them
        AppHost.settle(2500);
        assertTrue(withdraw.isFinishing());
        // The TextView was taken from the wallet before the withdrawal, so this checks the same
        // wallet screen refreshing its own view after the withdrawal screen finished.
        assertEquals(account.available.toPlainString(), available.getText().toString());
    }

    @Test
    public void withdrawChecksAccountAndAmount() {
        // No cash account is bound yet at this point, so the first submit checks the binding.
        Activity withdraw = open(WithDrawActivity.class);
        type(withdraw, R.id.et_withdrawal_amount, "10");
        tap(withdraw, R.id.btn_withdrawal_account_manager_submit);
        // The binding is checked before the amount: even with 10 typed, the submit reports the
        // missing account first.
        assertEquals("请先绑定提现账号！", AppHost.lastToast());

        account.cashAccount = cashAccount();
        // Reopened after binding, so the new screen starts with the account bound and an empty
        // amount field.
        withdraw = open(WithDrawActivity.class);
        tap(withdraw, R.id.btn_withdrawal_account_manager_submit);
        assertEquals("请输入提现金额！", AppHost.lastToast());
        type(withdraw, R.id.et_withdrawal_amount, "1");
        tap(withdraw, R.id.btn_withdrawal_account_manager_submit);
        // An amount of 1 is below the 2 minimum, so the screen refuses it with the minimum-amount
        // toast.
        assertEquals("提现金额最低2元！", AppHost.lastToast());

        withdraw.findViewById(R.id.tv_withdrawal_fee_description).performClick();
        assertTrue(AppHost.followStarted() instanceof WithdrawalFeeDescriptionActivity);
    }

    @Test
    public void bindWithdrawalAccountWithCode() {
        // Opened from the withdrawal screen so the manage screen's result can later be handed back
        // to it with returnResult.
        Activity withdraw = open(WithDrawActivity.class);
        withdraw.findViewById(R.id.ll_withdeaw_account_manager).performClick();
        Activity manage = AppHost.followStarted();
        AppHost.settle(500);
        assertTrue(manage instanceof WithdrawalAccountManageActivity);
        tap(manage, R.id.btn_withdrawal_account_manager_submit);
        // With every field empty, the name is the first field reported.
        assertEquals("请输入您的姓名！", AppHost.lastToast());

        type(manage, R.id.et_withdrawal_account_manager_name, "林小明");
        type(manage, R.id.et_withdrawal_account_manager_account, "lin@example.com");
        manage.findViewById(R.id.tv_withdrawal_account_manager_get_code).performClick();
        AppHost.settle(500);
        // The code typed is the one the backend recorded for this account's mobile when the
        // get-code click reached it.
        type(manage, R.id.et_withdrawal_account_manager_code, backend.lastCode(MOBILE));
        tap(manage, R.id.btn_withdrawal_account_manager_submit);
        AppHost.settle(0);
        // The success toast is already there after settle(0), but the result checked below only
        // appears after more time has run.
        assertEquals("设置成功！", AppHost.lastToast());
        AppHost.settle(1200);
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertEquals("lin@example.com", shadowOf(manage).getResultIntent().getStringExtra("withdrawalAccount"));
        assertEquals("林小明", account.cashAccount.get("name"));
        // bound as the screen showed it, without opening the channel picker
        assertEquals(1, account.cashAccount.get("accountType"));
        // Hands the manage screen's result intent to the withdrawal screen, which then shows the
        // bound channel.
        AppHost.returnResult(withdraw, manage);
        assertEquals("支付宝", AppHost.text(withdraw, R.id.tv_with_drawal_channel_name));
    }

    @Test
    public void unverifiedUserCannotBindAccount() {
        // Logs in as a second seeded user that has not passed real-name verification; the account
        // field still refers to the first user.
        AppHost.logIn("13800000003", "abc123");
        Activity manage = open(WithdrawalAccountManageActivity.class);
        type(manage, R.id.et_withdrawal_account_manager_name, "老周");
        tap(manage, R.id.btn_withdrawal_account_manager_submit);
        // With only the name filled, the real-name check is reported ahead of the empty account
        // and code fields.
        assertEquals("请先进行实名认证！", AppHost.lastToast());
    }

    @Test
    public void rechargeByAlipayStaysUnpaid() {
        BigDecimal before = account.available;
        // chooseAmountAndPay picks the second listed amount, which the order shows as 50.00.
        Activity recharge = chooseAmountAndPay(R.id.ll_recharge_pop_zhifubao);

        // the stand-in holds the unpaid order; the payment SDK finds no payment app
        Map<String, Object> order = backend.state().getRecharges().get(backend.state().getRecharges().size() - 1);
        assertEquals("50.00", order.get("rechargeAmount"));
        assertEquals(1, order.get("status"));
        // the SDK answers on its own thread
        for (int i = 0; i < 50 && AppHost.lastToast() == null; i++) {
            AppHost.settle(100);
        }
        String toast = AppHost.lastToast();
        // Either a cancel or a failure toast is accepted; the screen stays open and the balance is
        // unchanged because the order was never paid.
        assertTrue(toast, "支付取消".equals(toast) || "支付失败".equals(toast));
        assertFalse(recharge.isFinishing());
        assertEquals(before, account.available);
    }

    @Test
    public void rechargeByWeChatMakesAnOrder() throws Exception {
        // Must run before paying, so the payment SDK finds an installed app with a matching
        // signature and hands the order to it.
        installWeChat();
        Activity recharge = chooseAmountAndPay(R.id.ll_recharge_pop_weixin);

        Map<String, Object> order = backend.state().getRecharges().get(backend.state().getRecharges().size() - 1);
        assertEquals("50.00", order.get("rechargeAmount"));
        // The order records wayId 1 for this WeChat payment path, where the Alipay test checks
        // status instead.
        assertEquals(1, order.get("wayId"));
        assertFalse(recharge.isFinishing());
        // the SDK handed the stand-in's prepay order to WeChat's pay screen
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
        // The prepay id the SDK passed on is the one the backend issued for this order: wx
        // followed by the order's rechargeNo.
        assertEquals("wx" + order.get("rechargeNo"), pay.getStringExtra("_wxapi_payreq_prepayid"));
    }

    @Test
    public void rechargeNeedsAnAmount() {
        Activity recharge = open(RechargeActivity.class);
        type(recharge, R.id.et_recharge_input, "50");
        // The next button follows the input: enabled with an amount typed, disabled again once the
        // field is cleared.
        assertTrue(recharge.findViewById(R.id.btn_recharge_next).isEnabled());
        type(recharge, R.id.et_recharge_input, "");
        assertFalse(recharge.findViewById(R.id.btn_recharge_next).isEnabled());
    }

    @Test
    public void paidRechargeOpensResult() throws Exception {
        Activity recharge = open(RechargeActivity.class);
        // the payment SDK's answer when the user has paid, handed to the screen as the SDK's thread does
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // Reaches the private handler by name, so renaming mHandler makes this test fail with
        // NoSuchFieldException before any check.
        Field handler = RechargeActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(recharge)).obtainMessage(1001, paid).sendToTarget();
        // Runs the queued message, which shows the toast, finishes the screen and starts the
        // result screen.
        AppHost.settle(0);

        assertEquals("支付成功", AppHost.lastToast());
        assertTrue(recharge.isFinishing());
        assertTrue(AppHost.followStarted() instanceof RechargeResultActivity);
    }

    private Activity chooseAmountAndPay(int payWay) {
        Activity recharge = open(RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rv_recharge_amount_list);
        // Relies on the list having laid out at least two rows; the amount at index 1 is the one
        // the pay tests expect as 50.00.
        amounts.getChildAt(1).findViewById(R.id.rv_recharge_amount_list_money).performClick();
        // Next opens the payment choice, whose view payWay is then clicked; the clicks must come
        // in this order.
        recharge.findViewById(R.id.btn_recharge_next).performClick();
        recharge.findViewById(payWay).performClick();
        AppHost.settle(500);
        return recharge;
    }

    /** WeChat as a phone that has it shows it to the SDK: its package, signature and pay screen. */
    private static void installWeChat() throws ReflectiveOperationException {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // The metadata names the activity the SDK starts to pay; the WeChat test checks that the
        // started intent targets this package.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        // the SDK only talks to WeChat's own signing certificate, which it carries
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        // The certificate is read from a private static field of the SDK by reflection, so this
        // breaks with ReflectiveOperationException if the SDK renames it.
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static String nextScreen() {
        // Pops the next started intent and returns its class name; with no started activity this
        // fails with a NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the view and runs what the click posts (the app's toasts are posted). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling, toasts the click posts would not yet be shown when the test reads
        // lastToast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> cashAccount() {
        // A new map on each call, so one test's binding is never shared with another.
        Map<String, Object> cash = new HashMap<>();
        cash.put("accountType", 1);
        cash.put("account", "lin@example.com");
        cash.put("name", "林小明");
        return cash;
    }
}
