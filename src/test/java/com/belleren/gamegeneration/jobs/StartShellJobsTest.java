/*
 * Checks how MainActivity behaves on start-up and navigation against the stub backend. openMain
 * launches the main screen and settles for 1000 before returning, so the start-up requests are
 * done when the assertions run. Tests needing a stored user log in first, and the new token after
 * openMain shows the login ran again; the IM client's user name is compared with the stored user's
 * number after each login.
 */
package com.belleren.gamegeneration.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The main screen's silent re-login with the stored user, the update prompt, the tabs that
 * need a login, back twice to leave.
 */
public class StartShellJobsTest extends HostedTest {

    private Activity openMain() {
        // The longer settle covers the start-up login and version check, whose results every test
        // here reads.
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(1000);
        return main;
    }

    @Test
    public void storedUserIsLoggedInAgainAndOfferedTheNewVersion() {
        // logIn stores a user and token; the token read after start-up must differ, showing the
        // main screen logged in again.
        UserDetailsBean stored = AppHost.logIn("13800000001", "abc123");

        openMain();

        UserDetailsBean user = UserUtil.getLocalUser();
        assertNotEquals(stored.getToken(), user.getToken());
        assertEquals("13800000001", user.getMobile());
        assertEquals(user.getUserNo(), JMessageClient.getMyInfo().getUserName());
        // The latest AlertDialog is the update prompt, which must be showing and cancelable.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        assertTrue(shadowOf(update).isCancelable());
    }

    @Test
    public void sameVersionIsNotOffered() {
        // the installed app is already at the backend's version 2
        Application app = RuntimeEnvironment.getApplication();
        // The package manager shadow lets the test rewrite the installed versionCode before
        // MainActivity compares it, so no dialog may appear.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        UserDetailsBean stored = AppHost.logIn("13800000001", "abc123");

        openMain();

        assertNotEquals(stored.getToken(), UserUtil.getToken());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void messageTabAsksForLoginThenShowsMessages() {
        Activity main = openMain();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);

        // With no one logged in, the message tab opens LoginActivity and the selection stays on
        // the take tab.
        nav.findViewById(R.id.tab_message).performClick();
        Activity login = AppHost.followStarted();
        assertTrue(login instanceof LoginActivity);
        assertEquals(R.id.tab_take, nav.getSelectedItemId());

        ((EditText) login.findViewById(R.id.et_login_input_account)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_login_input_password).findViewById(R.id.et_view)).setText("abc123");
        // After a successful login the login screen finishes and the message tab becomes selected.
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle(1000);

        assertTrue(login.isFinishing());
        assertEquals(R.id.tab_message, nav.getSelectedItemId());
        assertEquals(UserUtil.getLocalUser().getUserNo(), JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void backTwiceLeaves() {
        Activity main = openMain();

        // The first back press only toasts and keeps the screen; the second finishes it.
        main.onBackPressed();
        assertEquals("再按一次点击退出!", AppHost.lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
