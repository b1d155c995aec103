/*
 * Runs account screens against the backend stub. Each test logs a seeded account in with
 * AppHost.logIn, opens a screen with an explicit intent, and types and clicks by view id. It then
 * checks the last toast and the records the stub keeps. Photo picking is answered by handing the
 * screen a file URI as the picker's result. The deletion and logout tests also log the user in to
 * JMessage, so they can check that its session ends and that the app moves on to LoginActivity.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.click;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.text;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.ui.activity.AccountSecurityActivity;
import com.belleren.gamegeneration.ui.activity.AccountSettingsActivity;
import com.belleren.gamegeneration.ui.activity.LogOffActivity;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.VerifiedActivity;
import com.belleren.gamegeneration.ui.activity.VerifiedResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import cn.jpush.im.android.api.JMessageClient;
import stubserver.State;

/**
 * Real-name verification, account deletion (both from AccountSecurityActivity) and logout from
 * AccountSettingsActivity.
 */
public class AccountJobsTest extends HostedTest {
    /**
     * Mobile numbers of accounts the stub already holds; every test logs them in with the password
     * abc123.
     */
    private static final String SELLER = "13800000001", TAKER = "13800000002", PLAIN = "13800000003";

    @Test
    public void submitRealName() throws IOException {
        AppHost.logIn(PLAIN, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_verified);
        assertTrue(screen instanceof VerifiedActivity);
        type(screen, R.id.et_verified_name, "周明");
        type(screen, R.id.et_verified_id_number, "110101199001011234");
        // With a name and ID number typed but no photo picked, submitting is refused with the
        // upload-photo toast.
        click(screen, R.id.btn_verified_submit);
        assertEquals("请上传证件照片！", AppHost.lastToast());

        // Once a photo is picked, the same submit succeeds, and the stub stores the name and sets
        // authenticationFlag to 1.
        pickImage(screen, R.id.iv_verified_photo);
        click(screen, R.id.btn_verified_submit);
        assertEquals("提交成功!", AppHost.lastToast());
        assertEquals("周明", backend.state().byMobile(PLAIN).authentication.get("realName"));
        assertEquals(1, backend.state().byMobile(PLAIN).authenticationFlag);
    }

    @Test
    public void failedVerificationShowsRemarkAndResubmits() throws IOException {
        // The seller's flags and remark are changed before logging in and opening the screen, so
        // the data the app loads already carries them. The test expects this state to open
        // VerifiedResultActivity, which shows the remark after its failure-reason prefix.
        State.Account seller = backend.state().byMobile(SELLER);
        seller.authenticationFlag = 3;
        seller.authentication.put("auditFlag", 3);
        seller.authentication.put("remark", "证件照片不清晰");
        AppHost.logIn(SELLER, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_verified);
        assertTrue(screen instanceof VerifiedResultActivity);
        assertTrue(AppHost.visibleTexts(screen).contains("失败原因：证件照片不清晰"));
        assertEquals("继续提交", text(screen, R.id.btn_verified_result_submit));

        pickImage(screen, R.id.iv_verified_result_photo);
        click(screen, R.id.btn_verified_result_submit);
        assertEquals("提交成功!", AppHost.lastToast());
        // Resubmitting from the result screen sets the stub's auditFlag back to 1.
        assertEquals(1, backend.state().byMobile(SELLER).authentication.get("auditFlag"));
    }

    @Test
    public void deleteAccount() {
        // Logs in to JMessage too, because assertLoggedOut checks that the JMessage session is
        // gone.
        UserDetailsBean user = logInWithIm(TAKER);
        Activity screen = open(centre(), R.id.ll_account_setting_logoff);
        assertTrue(screen instanceof LogOffActivity);
        click(screen, R.id.btn_logoff_confirm);
        // Confirming before any code is entered is refused with the enter-code toast.
        assertEquals("请输入验证码！", AppHost.lastToast());

        // Asking for a code makes the stub record it; lastCode reads the latest one for that
        // mobile, and the test types it as a user would.
        click(screen, R.id.tv_logoff_get_code);
        type(screen, R.id.et_logoff__code, backend.lastCode(TAKER));
        type(screen, R.id.et_logoff_input_reason, "不玩了");
        click(screen, R.id.btn_logoff_confirm);
        // The deletion goes through only after the confirm button of the hint popup is clicked;
        // only then does the success toast show.
        click(screen, R.id.tv_pop_common_hint_confirm);
        assertEquals("注销成功！", AppHost.lastToast());
        // click settles without running delayed tasks. Here the tasks the app delays after the
        // toast run, up to 1300 ms, before the stub and the login state are checked.
        AppHost.settle(1300);
        // The stub keys its accounts by user number, not by mobile.
        assertFalse(backend.state().accounts.containsKey(user.getUserNo()));
        assertLoggedOut();
    }

    @Test
    public void logoutFromSettings() {
        logInWithIm(SELLER);
        // launch sets the screen up without settling it; the click below settles afterwards.
        Activity settings = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class));
        click(settings, R.id.ll_account_setting_logout);
        assertLoggedOut();
    }

    private UserDetailsBean logInWithIm(String mobile) {
        UserDetailsBean user = AppHost.logIn(mobile, "abc123");
        // Registers the user with JMessage, then logs in, with the user number and login password
        // and no callbacks, so there is a session for logout to end.
        JMessageClient.register(user.getUserNo(), user.getLoginPassword(), null, null);
        JMessageClient.login(user.getUserNo(), user.getLoginPassword(), null);
        return user;
    }

    /**
     * Three signs of logout: UserUtil has no logged-in user, JMessage has no current user, and the
     * newest screen the app started is LoginActivity.
     */
    private static void assertLoggedOut() {
        assertFalse(UserUtil.isLogin());
        assertNull(JMessageClient.getMyInfo());
        assertTrue(AppHost.followStarted() instanceof LoginActivity);
    }

    /** Taps the photo and answers the picker with a file, as the gallery does. */
    private static void pickImage(Activity screen, int photo) throws IOException {
        // Clicking the photo must start an activity for a result; that intent is taken from the
        // shadow and answered with RESULT_OK and the file's URI.
        click(screen, photo);
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), "card.jpg");
        // Three bytes are written so the URI points at an existing, non-empty file in the screen's
        // cache directory.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Creates a new AccountSecurityActivity on each call, set up but not settled; open(from, id)
     * then clicks on it and launches the screen it starts.
     */
    private Activity centre() {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class));
    }
}
