/*
 * Walks the fund screens as a seeded account whose balances come from the stub backend. It checks
 * that the hub shows the account's frozen and available amounts, that each hub row opens its own
 * screen, and that a record row opens the bill detail. setUp keeps the backend's Account object
 * for the logged-in user, so tests can compare against it or add records for that user before a
 * screen loads. firstRowBill is the shared step that taps a list's first row and checks the screen
 * it starts. The recharge test reapplies the date filter after adding rows, to check that paging
 * keeps the dates.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.BillDetailsActivity;
import com.belleren.gamegeneration.ui.activity.FreezeDetailsActivity;
import com.belleren.gamegeneration.ui.activity.FundDetailsActivity;
import com.belleren.gamegeneration.ui.activity.FundManagementActivity;
import com.belleren.gamegeneration.ui.activity.FundsFilterActivity;
import com.belleren.gamegeneration.ui.activity.RechargeDetailsActivity;
import com.belleren.gamegeneration.ui.activity.WithdrawalAccountManageActivity;
import com.belleren.gamegeneration.ui.activity.WithdrawalDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;

/**
 * The fund hub, the four record lists with their date filter, the bill detail and the filter page,
 * logged in as a seeded account with funds and open orders.
 */
public class FundsJobsTest extends HostedTest {
    /**
     * The backend account of the logged-in user, found by the user number that logIn returns.
     * Tests read its balances and use its userNo when seeding records.
     */
    private State.Account account;

    @Before
    public void setUp() {
        // The lookup uses the backend's account map, so a login that returned an unknown user
        // number would leave the field null.
        account = backend.state().getAccounts().get(AppHost.logIn("13800000001", "abc123").getUserNo());
    }

    @Test
    public void hubShowsFundsAndOpensRecords() {
        Activity hub = open(FundManagementActivity.class);
        // toPlainString renders the BigDecimal without an exponent, which is the form the hub is
        // expected to display.
        assertEquals(account.frozen.toPlainString(), text(hub, R.id.tv_fund_manage_frozen_amount));
        assertEquals(account.available.toPlainString(), text(hub, R.id.tv_fund_manage_available_funds));

        // The two arrays are parallel: the row at index i must open the screen at index i, so
        // adding a hub entry means adding to both arrays in the same position.
        int[] rows = {R.id.ll_fund_manage_fund_details, R.id.ll_fund_manage_recharge_details,
                R.id.ll_fund_manage_withdrawal_details, R.id.ll_fund_manage_freeze_details, R.id.ll_fund_manage_withdrawal_account};
        Class<?>[] screens = {FundDetailsActivity.class, RechargeDetailsActivity.class,
                WithdrawalDetailsActivity.class, FreezeDetailsActivity.class, WithdrawalAccountManageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // Each started screen is followed before the next row is tapped, so every comparison
            // sees only that row's intent.
            assertEquals(screens[i], AppHost.followStarted().getClass());
        }
    }

    @Test
    public void fundRecordOpensItsBill() {
        // The first fund record is expected to be the seeded recharge. The bill shows it as a
        // signed amount in the recharge direction.
        Activity bill = firstRowBill(open(FundDetailsActivity.class), R.id.rv_fund_details_list);
        assertEquals("+500.00元", text(bill, R.id.tv_bill_details_actual_amount));
        assertEquals("充值", text(bill, R.id.tv_bill_details_directions));
    }

    @Test
    public void rechargeRecordsNarrowByDate() {
        Activity list = open(RechargeDetailsActivity.class);
        assertTrue(AppHost.visibleTexts(list).contains("500.00"));

        // the seeded recharge is older than the last week the filter offers first
        list.findViewById(R.id.top_view_ll_action).performClick();
        // Confirming without touching the popup applies its default range. settle(500) gives the
        // list time to reload before it is read.
        list.findViewById(R.id.tv_pop_funds_filter2_confirm).performClick();
        AppHost.settle(500);
        List<String> texts = AppHost.visibleTexts(list);
        // The seeded recharge falls outside that range, so the list shows its empty-state text
        // instead.
        assertFalse(texts.contains("500.00"));
        assertTrue(texts.contains("暂无充值记录"));

        // a full filtered page: the next page keeps the dates
        for (int i = 0; i < 10; i++) {
            // Ten recharges stamped with the current time fall inside the default range. Ten rows
            // fill one page, so scrolling then asks for a second page.
            Map<String, Object> paid = new HashMap<>();
            paid.put("userNo", account.userNo);
            paid.put("rechargeAmount", "10.00");
            paid.put("status", 2);
            paid.put("createTime", System.currentTimeMillis());
            backend.state().getRecharges().add(paid);
        }
        list.findViewById(R.id.top_view_ll_action).performClick();
        list.findViewById(R.id.tv_pop_funds_filter2_confirm).performClick();
        AppHost.settle(500);
        RecyclerView rows = list.findViewById(R.id.rv_recharge_details_list);
        // Scrolling far past the end loads the next page. If that request dropped the dates, it
        // would bring back the older seeded recharge and the count would rise above ten.
        rows.scrollBy(0, 10_000);
        AppHost.settle(300);
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void withdrawalRecordOpensItsBill() {
        // A withdrawal for this user. Its cashOutNo is what the bill is expected to show as the
        // order number.
        Map<String, Object> record = new HashMap<>();
        record.put("userNo", account.userNo);
        record.put("cashOutNo", "TX1");
        record.put("cashOutAmount", "20.00");
        record.put("createTime", System.currentTimeMillis());
        backend.state().getWithdrawals().add(record);

        // Unlike the recharge bill, the withdrawal amount is expected without a plus sign.
        Activity bill = firstRowBill(open(WithdrawalDetailsActivity.class), R.id.rv_withdrawal_details_list);
        assertEquals("20.00元", text(bill, R.id.tv_bill_details_actual_amount));
        assertEquals("提现", text(bill, R.id.tv_bill_details_type));
        assertEquals("TX1", text(bill, R.id.tv_bill_details_order_number));
    }

    @Test
    public void freezeRecordOpensItsBill() {
        // The freeze list needs no seeding; the account's open orders are expected to give it at
        // least one row.
        Activity bill = firstRowBill(open(FreezeDetailsActivity.class), R.id.rv_freeze_details_list);
        assertEquals("冻结", text(bill, R.id.tv_bill_details_type));
    }

    @Test
    public void fundsFilterShowsItsList() {
        // Type 1 picks which list the filter page loads; that list is expected to include the
        // cash-coupon entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundsFilterActivity.class).putExtra("type", 1);
        Activity filter = AppHost.launch(intent);
        AppHost.settle(500);
        assertTrue(AppHost.visibleTexts(filter).contains("现金券"));
        ((RecyclerView) filter.findViewById(R.id.rv_funds_filter_fast_condition)).getChildAt(1).performClick();
        // Idling the main looper runs the pending main-thread work, so the toast exists by the
        // time it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击了:充值", AppHost.lastToast());
    }

    /** Taps the first row of the list and shows the bill detail it opens. */
    private static Activity firstRowBill(Activity list, int listId) {
        ((RecyclerView) list.findViewById(listId)).getChildAt(0).performClick();
        // getChildAt(0) is the first laid-out row, so the list must already hold data when this
        // helper is called.
        Activity bill = AppHost.followStarted();
        assertTrue(bill instanceof BillDetailsActivity);
        return bill;
    }
}
