/*
 * Drives the follow and blacklist lists, another user's profile, the training record and the
 * collected orders against the stub backend, logged in as the taker before each test. Each test
 * seeds or reads the per-user sets in backend.state() through mine(), opens a screen with
 * launch(), taps its views, then runs AppHost.settle before checking the toast, the stub's sets or
 * the list rows, since those checks depend on the request having gone through. A started screen is
 * read either as a bare intent through started() or as a created activity through followStarted().
 * Between steps the tests also rewrite backend state directly, standing in for other users'
 * actions.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.find;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.row;
import static com.belleren.gamegeneration.AppHost.started;
import static com.belleren.gamegeneration.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.ui.activity.MyCollectActivity;
import com.belleren.gamegeneration.ui.activity.MyFollowActivity;
import com.belleren.gamegeneration.ui.activity.MyTakeOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OtherUsersDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OthersOrderDetailsActivity;
import com.belleren.gamegeneration.ui.activity.PublishedOrderActivity;
import com.belleren.gamegeneration.ui.activity.TrainingRecordActivity;
import com.belleren.gamegeneration.widget.NiceSpinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import stubserver.State;

/**
 * Follows and blacklist (MyFollowActivity), another user's profile, a user's training record and
 * the collected orders, as the taker account 13800000002 sees them.
 */
public class SocialJobsTest extends HostedTest {
    /**
     * ME is the user number the taker login maps to, and it keys every per-user set that mine()
     * returns; SELLER and ZHOU are the other users the lists and profiles show.
     */
    private static final String ME = "10000002", SELLER = "10000001", ZHOU = "10000003";

    @Before
    public void setUp() {
        // Runs before every test, so each screen opens as ME and the follows, blacks and
        // collections the tests touch are ME's entries.
        AppHost.logIn("13800000002", "abc123");
    }

    @Test
    public void followListAddAndRows() {
        // Seeding one follow before the screen opens puts SELLER in row 0, so the user added later
        // through the dialog is expected in row 1.
        mine(backend.state().follows).add(SELLER);
        Activity follow = launch(MyFollowActivity.class, null);
        RecyclerView list = follow.findViewById(R.id.rv_my_concerned_list);
        assertEquals("小林发单", text(row(list, 0), R.id.tv_follow_list_item_user_nike_name));

        follow.findViewById(R.id.fab_add).performClick();
        // The add dialog's input is looked up in the activity's own decor view, and its confirm
        // button is then found there by its text.
        EditText input = find(follow.getWindow().getDecorView(), EditText.class, null);
        input.setText(ZHOU);
        find(follow.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // The toast, the stub's follow set and the refreshed row are all read only after settling.
        AppHost.settle(0);
        assertEquals("关注成功", AppHost.lastToast());
        assertTrue(mine(backend.state().follows).contains(ZHOU));
        assertEquals("老周", text(row(list, 1), R.id.tv_follow_list_item_user_nike_name));

        // The row tap is checked only as an intent, while the find-him button is followed into the
        // created activity so its extras can be read from getIntent().
        row(list, 1).performClick();
        Intent next = started();
        assertEquals(OtherUsersDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ZHOU, next.getStringExtra("userNo"));
        row(list, 1).findViewById(R.id.tv_follow_list_item_user_find_him).performClick();
        Activity publish = AppHost.followStarted();
        assertTrue(publish instanceof PublishedOrderActivity);
        // The publish screen must get the fixed publishType value and the followed user's number
        // under the key spelled trageUserNo.
        assertEquals(4, publish.getIntent().getIntExtra("publishType", 0));
        assertEquals(ZHOU, publish.getIntent().getStringExtra("trageUserNo"));
        row(list, 1).findViewById(R.id.tv_follow_list_item_user_dl_record).performClick();
        assertEquals(TrainingRecordActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void blacklistRemove() {
        // The blacklist is seeded before launch so the black-list tab's first row is ZHOU.
        mine(backend.state().blacks).add(ZHOU);
        Activity follow = launch(MyFollowActivity.class, null);
        RecyclerView list = follow.findViewById(R.id.rv_my_black_list);
        assertEquals("老周", text(row(list, 0), R.id.tv_black_list_item_user_nike_name));

        row(list, 0).findViewById(R.id.tv_black_list_item_cancel_blacklist).performClick();
        AppHost.settle(0);
        assertEquals("取消黑名单成功", AppHost.lastToast());
        assertFalse(mine(backend.state().blacks).contains(ZHOU));
        // Removing the only entry must empty both the stub's set and the adapter's data, so the
        // row is gone without a reload.
        assertTrue(list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void otherUserProfileFollowAndUnfollow() {
        // With no userNo extra the profile has nothing to load, so it shows the error toast and
        // its share and find buttons must start no screen.
        Activity none = launch(OtherUsersDetailsActivity.class, null);
        assertEquals("用户数据错误！", AppHost.lastToast());
        // no profile loaded: share and 找他 do nothing
        none.findViewById(R.id.top_view_ll_action).performClick();
        none.findViewById(R.id.brn_orther_user_details_find).performClick();
        assertEquals(null, started());
        none.finish();

        // SELLER is followed beforehand, so the follow button acts as a toggle: the first click
        // unfollows and the second follows again, each confirmed by toast and by the stub's set.
        mine(backend.state().follows).add(SELLER);
        Activity profile = launch(OtherUsersDetailsActivity.class, SELLER);
        assertEquals("小林发单", text(profile.getWindow().getDecorView(), R.id.tv_orther_user_details_nike_name));
        assertEquals("峡谷争锋  中级代练", text(profile.getWindow().getDecorView(), R.id.tv_orther_user_details_level));
        // The stub data holds three orders for SELLER, all of which the profile list must show.
        assertEquals(3, ((RecyclerView) profile.findViewById(R.id.rv_orther_user_details_order_list)).getAdapter().getItemCount());

        profile.findViewById(R.id.btn_orther_user_details_flollow).performClick();
        AppHost.settle(0);
        assertEquals("取消关注成功", AppHost.lastToast());
        assertFalse(mine(backend.state().follows).contains(SELLER));
        profile.findViewById(R.id.btn_orther_user_details_flollow).performClick();
        AppHost.settle(0);
        assertEquals("关注成功", AppHost.lastToast());
        assertTrue(mine(backend.state().follows).contains(SELLER));
    }

    @Test
    public void trainingRecordByType() {
        // The first stub order is rewritten as taken by ME with status 3, so it shows only under
        // the taken type and not under the default one.
        State.Order taken = backend.state().orders.values().iterator().next();
        taken.receiveUserNo = ME;
        taken.orderStatus = 3;
        Activity record = launch(TrainingRecordActivity.class, ME);
        RecyclerView list = record.findViewById(R.id.rv_my_training_record_list);
        assertTrue(AppHost.visibleTexts(record).contains("您还没有发布的订单哦"));

        NiceSpinner types = record.findViewById(R.id.spinner_training_type);
        // Clicking position 1 in the spinner's list picks its second entry; after settling, the
        // list reloads with ME's taken orders.
        types.mListView.performItemClick(null, 1, 1);
        AppHost.settle(0);
        assertEquals("我接手的", types.getText().toString());
        assertTrue(text(row(list, 0), R.id.tv_my_training_record_order_title).contains(taken.title));
        row(list, 0).performClick();
        Intent next = started();
        // A taken order opens the taker's details screen with the order number as its extra.
        assertEquals(MyTakeOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(taken.orderNo, next.getStringExtra("orderNo"));
    }

    @Test
    public void collectThenOpenAndUncollect() {
        // collect an order of another user's profile from its details screen
        Activity profile = launch(OtherUsersDetailsActivity.class, SELLER);
        // Row 0 of SELLER's orders opens the details screen; collecting there adds an order to
        // ME's set, so its number is read back from the set rather than chosen in advance.
        row(profile.findViewById(R.id.rv_orther_user_details_order_list), 0).performClick();
        AppHost.settle(0);
        Activity details = AppHost.followStarted();
        assertTrue(details instanceof OthersOrderDetailsActivity);
        details.findViewById(R.id.iv_order_details_do_collect).performClick();
        AppHost.settle(0);
        String orderNo = mine(backend.state().collections).iterator().next();

        Activity collect = launch(MyCollectActivity.class, null);
        RecyclerView list = collect.findViewById(R.id.rv_my_collect_list);
        row(list, 0).performClick();
        AppHost.settle(0);
        // While the order is still open, the collected row opens its details.
        assertEquals(OthersOrderDetailsActivity.class.getName(), started().getComponent().getClassName());

        // After the status change the collect screen is launched again so its list reloads;
        // tapping the row then only toasts instead of opening details.
        backend.state().orders.get(orderNo).orderStatus = 3;
        collect = launch(MyCollectActivity.class, null);
        list = collect.findViewById(R.id.rv_my_collect_list);
        row(list, 0).performClick();
        AppHost.settle(0);
        assertEquals("订单状态已改变!", AppHost.lastToast());

        // The row's collect button uncollects, which must empty the stub's set and bring up the
        // empty-list hint.
        row(list, 0).findViewById(R.id.tv_my_collect_list_item_collect).performClick();
        AppHost.settle(0);
        assertEquals("取消收藏成功", AppHost.lastToast());
        assertTrue(mine(backend.state().collections).isEmpty());
        assertTrue(AppHost.visibleTexts(collect).contains("您还没有收藏任何订单哦"));
    }

    @Test
    public void collectedOrderTakenMeanwhileMarksItsOwnRow() {
        // two collected orders: one is uncollected, the other is then taken by another user
        for (State.Order o : backend.state().getOrders().values()) {
            // Collects SELLER's orders with status 2 and channel 1, stopping at two because the
            // size check runs before each add.
            if (SELLER.equals(o.issueUserNo) && o.orderStatus == 2 && o.orderChannel == 1 && mine(backend.state().collections).size() < 2) {
                mine(backend.state().collections).add(o.orderNo);
            }
        }
        Activity collect = launch(MyCollectActivity.class, null);
        RecyclerView list = collect.findViewById(R.id.rv_my_collect_list);
        row(list, 1).findViewById(R.id.tv_my_collect_list_item_collect).performClick();
        AppHost.settle(0);
        // Once one of the two is uncollected, the set's iterator yields the only order left, which
        // is then marked as taken.
        backend.state().orders.get(mine(backend.state().collections).iterator().next()).orderStatus = 3;

        row(list, 0).performClick();
        AppHost.settle(0);
        assertEquals("订单状态已改变！", AppHost.lastToast());
        // The refused tap must also show the taken flag on row 0 itself, not only raise a toast.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_my_collect_list_item_order_status_flag).getVisibility());
    }

    // ---------------- helpers ----------------

    private static Activity launch(Class<? extends Activity> type, String userNo) {
        // An explicit intent for the given screen; the userNo extra is added only when non-null,
        // which lets the profile test open with no user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (userNo != null) {
            intent.putExtra("userNo", userNo);
        }
        return open(intent);
    }

    private static Set<String> mine(java.util.Map<String, Set<String>> sets) {
        // computeIfAbsent stores an empty LinkedHashSet for ME when none exists, so callers can
        // add to the set directly and get an empty set, not null, when nothing is stored;
        // insertion order is kept.
        return sets.computeIfAbsent(ME, k -> new java.util.LinkedHashSet<>());
    }
}
