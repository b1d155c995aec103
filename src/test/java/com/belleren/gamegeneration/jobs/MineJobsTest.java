/*
 * Checks the mine tab and the settings screens it opens while logged in as the seeded seller,
 * comparing what the screens show with the stub backend's Account for that user. Edit screens are
 * opened from settings. After a save, the test reads both the backend field and the local user
 * from UserUtil. It then hands the edit screen's result back with returnResult, so settings shows
 * the new value, and for the nickname the tab shows it too. mine() launches the main screen on the
 * mine tab, settings() launches the settings screen directly, and account() reads the backend
 * record.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.click;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.returnResult;
import static com.belleren.gamegeneration.AppHost.text;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.ui.activity.AccountSettingsActivity;
import com.belleren.gamegeneration.ui.activity.BrowsingHistoryActivity;
import com.belleren.gamegeneration.ui.activity.CashCouponsActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.OrderCodeDetailsActivity;
import com.belleren.gamegeneration.ui.activity.OrderCodeEditActivity;
import com.belleren.gamegeneration.ui.activity.SetContactNumberActivity;
import com.belleren.gamegeneration.ui.activity.SetContactQQActivity;
import com.belleren.gamegeneration.ui.activity.SetNickNameActivity;
import com.belleren.gamegeneration.ui.activity.SetSignatureActivity;
import com.belleren.gamegeneration.ui.activity.TrainingLevelActivity;
import com.briladex.vic.baselibrary.utils.PreferenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.State;

/**
 * The mine tab (MineFragment) and the account settings screen it opens: avatar, nickname, QQ,
 * signature, consent dialog; also the first commit's static pages reached from the tab.
 */
public class MineJobsTest extends HostedTest {
    /**
     * Login number of the seeded seller; account() looks that same user up by its user number.
     */
    private static final String SELLER = "13800000001";

    @Before
    public void setUp() {
        // Every test starts logged in as the seller, so the tab and settings load that user's
        // data.
        AppHost.logIn(SELLER, "abc123");
    }

    @Test
    public void mineHubShowsUserFundsAndCopiesNumber() {
        // funds changed on the backend since the login: the tab shows those of money/get
        account().available = new java.math.BigDecimal("390.00");
        // The tab is expected to show the backend's available funds of 390.00, the frozen 115.00,
        // and a total of 505.00, which is 390.00 plus 115.00.
        Activity main = mine();
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.contains("小林发单"));
        assertTrue(texts.contains("10000001"));
        assertTrue(texts.contains("中级代练"));
        assertEquals("390.00", text(main, R.id.tv_mine_available_funds));
        assertEquals("115.00", text(main, R.id.tv_mine_freeze));
        assertEquals("505.00", text(main, R.id.tv_mine_total));

        // Copying the user number puts it on the clipboard as plain text and shows a toast.
        click(main, R.id.tv_user_name_copy_user_no);
        assertEquals("复制成功", AppHost.lastToast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unknownSessionOpensLogin() {
        // The mine tab is opened first so it receives the update event. Clearing the backend
        // tokens then makes its user reload fail as not logged in, which logs the user out and
        // opens the login screen.
        mine();
        backend.state().tokens.clear();
        EventBus.getDefault().post(new MessageEvent(CommonConstants.updataUserDetails));
        AppHost.settle(0);
        assertEquals("未登录", AppHost.lastToast());
        assertFalse(UserUtil.isLogin());
        assertTrue(AppHost.followStarted() instanceof LoginActivity);
    }

    @Test
    public void avatarFromAlbumIsUploaded() throws IOException {
        Activity main = mine();
        // open(main, id) taps the avatar and hands back the screen that tap started, which is
        // checked just below.
        Activity settings = open(main, R.id.iv_user_head);
        assertTrue(settings instanceof AccountSettingsActivity);
        click(settings, R.id.ll_account_setting_user_head);
        // The avatar row shows a choice sheet. Item 0 starts a picker with ACTION_GET_CONTENT, and
        // that intent is kept so the result can answer it.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sheet).clickOnItem(0);
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A few bytes in the cache dir give the picker result a real file for its Uri to point at.
        File image = new File(settings.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // settle lets the upload finish. The backend then holds the picture's URL under its file
        // path.
        AppHost.settle(0);
        assertEquals("上传成功", AppHost.lastToast());
        String stored = account().headImage;
        assertTrue(stored.startsWith(backend.baseUrl() + "file/"));
        // the mine tab reloaded the user, who now carries the stored picture
        assertEquals(stored, UserUtil.getLocalUser().getHeadImage());
    }

    @Test
    public void nicknameSavedAndHubFollows() {
        Activity main = mine();
        Activity settings = open(main, R.id.iv_user_head);
        Activity edit = open(settings, R.id.ll_account_setting_nick_name);
        assertTrue(edit instanceof SetNickNameActivity);
        // A single space gets the same toast as an empty nickname, so blank input never reaches
        // the backend.
        type(edit, R.id.et_set_nikename_input, " ");
        click(edit, R.id.btn_set_nikename_confirm);
        assertEquals("请输入昵称！", AppHost.lastToast());

        type(edit, R.id.et_set_nikename_input, "林老板");
        // A valid nickname is saved both to the backend record and to the local user before the
        // screen's result is returned.
        click(edit, R.id.btn_set_nikename_confirm);
        assertEquals("林老板", account().nickName);
        assertEquals("林老板", UserUtil.getLocalUser().getNickName());
        // returnResult hands the edit screen's result to settings. Settings and the main screen's
        // name line then show the new nickname.
        returnResult(settings, edit);
        assertEquals("林老板", text(settings, R.id.tv_account_setting_nick_name));
        assertEquals("林老板", text(main, R.id.tv_user_name));
    }

    @Test
    public void contactQqSaved() {
        Activity settings = settings();
        Activity edit = open(settings, R.id.ll_account_setting_qq);
        assertTrue(edit instanceof SetContactQQActivity);
        // An empty QQ stops at its own toast, and nothing is saved.
        type(edit, R.id.et_set_contact_qq_input, "");
        click(edit, R.id.btn_set_contact_qq_confirm);
        assertEquals("请输入联系QQ！", AppHost.lastToast());

        type(edit, R.id.et_set_contact_qq_input, "778899");
        click(edit, R.id.btn_set_contact_qq_confirm);
        // A saved QQ is written to both the backend record and the local user.
        assertEquals("778899", account().qq);
        assertEquals("778899", UserUtil.getLocalUser().getQq());
        returnResult(settings, edit);
        assertEquals("778899", text(settings, R.id.tv_account_setting_qq));
    }

    @Test
    public void signatureSaved() {
        Activity settings = settings();
        Activity edit = open(settings, R.id.ll_account_setting_signature);
        assertTrue(edit instanceof SetSignatureActivity);
        // An empty signature stops at its own toast, and nothing is saved.
        type(edit, R.id.et_set_signature_input, "");
        click(edit, R.id.btn_set_signature_confirm);
        assertEquals("请输入签名内容！", AppHost.lastToast());

        type(edit, R.id.et_set_signature_input, "周末在线");
        click(edit, R.id.btn_set_signature_confirm);
        // A saved signature is written to both the backend record and the local user.
        assertEquals("周末在线", account().personalSign);
        assertEquals("周末在线", UserUtil.getLocalUser().getPersonalSign());
        returnResult(settings, edit);
        assertEquals("周末在线", text(settings, R.id.tv_account_setting_signature));
    }

    @Test
    public void contactNumberChecked() {
        // The contact-number screen is launched on its own. A valid number comes back as the phone
        // extra with RESULT_OK rather than being read from the backend.
        Activity edit = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SetContactNumberActivity.class));
        type(edit, R.id.et_set_contact_number_input, "");
        // Empty input and a five-digit number each stop with their own toast; only the full phone
        // number passes.
        click(edit, R.id.btn_set_contact_number_confirm);
        assertEquals("请输入联系号码！", AppHost.lastToast());
        type(edit, R.id.et_set_contact_number_input, "12345");
        click(edit, R.id.btn_set_contact_number_confirm);
        assertEquals("请输入正确的手机号！", AppHost.lastToast());
        type(edit, R.id.et_set_contact_number_input, "13911112222");
        click(edit, R.id.btn_set_contact_number_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("13911112222", shadowOf(edit).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void consentDialogWritesPreference() {
        Activity settings = settings();
        click(settings, R.id.tv_account_setting_protocol_privacy);
        click(settings, R.id.tv_pop_protocol_hint_cancel);
        // The default of true means a false result can only come from the value the cancel stored.
        assertEquals(false, PreferenceUtil.get("approvedProtocol", true));
        click(settings, R.id.tv_account_setting_protocol_privacy);
        click(settings, R.id.tv_pop_protocol_hint_confirm);
        // Here the default is false, so true can only come from the value the confirm stored.
        assertEquals(true, PreferenceUtil.get("approvedProtocol", false));
        // once agreed, the popup only tells so and closes
        click(settings, R.id.tv_account_setting_protocol_privacy);
        // Once agreed, the cancel button is no longer shown. Tapping the agree area leaves the
        // stored value true.
        assertFalse(settings.findViewById(R.id.tv_pop_protocol_hint_cancel).isShown());
        click(settings, R.id.ll_pop_protocol_agree);
        assertEquals(true, PreferenceUtil.get("approvedProtocol", false));
    }

    @Test
    public void staticPagesOpen() {
        Activity main = mine();
        Activity level = open(main, R.id.rl_mine_training_level);
        // The training-level screen is static and lists the level rules as text.
        assertTrue(level instanceof TrainingLevelActivity && AppHost.visibleTexts(level).contains("高级代练：等级9及以上"));

        Activity coupons = open(main, R.id.rl_mine_cash_coupons);
        assertTrue(coupons instanceof CashCouponsActivity);
        // The coupons list holds three rows, and its top-bar action only shows a toast.
        assertEquals(3, ((RecyclerView) coupons.findViewById(R.id.rv_my_cash_coupon_list)).getAdapter().getItemCount());
        click(coupons, R.id.top_view_ll_action);
        assertEquals("使用说明", AppHost.lastToast());

        Activity code = open(main, R.id.iv_gif_take_ercode);
        assertTrue(code instanceof OrderCodeDetailsActivity);
        click(code, R.id.top_view_ll_action);
        // The order-code screen's top-bar action opens the edit screen.
        assertTrue(AppHost.followStarted() instanceof OrderCodeEditActivity);

        // Browsing history is launched with the main screen as its context and is expected to list
        // twelve rows.
        Activity history = AppHost.launch(new Intent(main, BrowsingHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.rv_browsing_history_list);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    // ---------------- helpers ----------------

    /** The main screen on the mine tab, as a logged-in user opens it. */
    private static Activity mine() {
        // A settle after the launch and another after switching tabs let each step's loading
        // finish before the tab is read.
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(0);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_self);
        AppHost.settle(0);
        return main;
    }

    private static Activity settings() {
        // Opens settings directly, without going through the mine tab, for tests that need no tab
        // state.
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class));
    }

    private State.Account account() {
        // The backend record of the logged-in seller, keyed by user number. Tests change it before
        // loading a screen or read saved fields from it afterwards.
        return backend.state().accounts.get("10000001");
    }
}
