/*
 * Runs the login screen against the stub backend, covering password login and its error toasts,
 * SMS-code login, and the two agreement links. setUp launches a fresh login activity for each
 * test. A successful login is judged by three things: the toast, UserUtil reporting a logged-in
 * local user with the account's nickname, and the login activity finishing.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.click;
import static com.belleren.gamegeneration.AppHost.clickText;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.belleren.gamegeneration.ui.activity.LoginActivity;
import com.belleren.gamegeneration.ui.activity.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Password login, SMS-code login, the agreements linked from the login page.
 */
public class LoginJobsTest extends HostedTest {
    private Activity login;

    @Before
    public void setUp() {
        // A new login activity per test keeps typed text and a running code countdown from
        // carrying over between tests.
        login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void passwordLogin() {
        type(login, R.id.et_login_input_account, "13800000001");
        type(login, R.id.et_login_input_password, "abc123");
        click(login, R.id.btn_login);

        assertEquals("登陆成功", AppHost.lastToast());
        assertEquals("小林发单", UserUtil.getLocalUser().getNickName());
        assertTrue(UserUtil.isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginWrongPassword() {
        type(login, R.id.et_login_input_account, "13800000001");
        type(login, R.id.et_login_input_password, "wrong123");
        click(login, R.id.btn_login);

        // A wrong password leaves the user logged out and the screen open for another try.
        assertEquals("密码错误", AppHost.lastToast());
        assertFalse(UserUtil.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginEmptyAccount() {
        // With every field empty, the account check is the one whose toast appears.
        click(login, R.id.btn_login);

        assertEquals("请输入账号！", AppHost.lastToast());
    }

    @Test
    public void codeLogin() {
        // The code-login mode is reached by tapping its tab text, not by a view id.
        clickText(login.getWindow().getDecorView(), "手机号登录");
        type(login, R.id.et_login_input_phone, "13800000002");
        click(login, R.id.tv_login_get_code);
        TextView getCode = login.findViewById(R.id.tv_login_get_code);
        // Once a code is requested, the button is disabled and counts down, and its text ends with
        // the resend suffix.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s重新发送"));

        click(login, R.id.btn_login);
        // Tapping login before a code is typed stops at the missing-code toast, and the screen
        // stays open for the next step.
        assertEquals("请输入验证码！", AppHost.lastToast());

        // The stub backend keeps the last code it sent to each number, so the test types exactly
        // that code.
        type(login, R.id.et_login_input_code, backend.lastCode("13800000002"));
        click(login, R.id.btn_login);
        // The code login signs in as the second seeded account, which has a different nickname
        // from the first.
        assertEquals("阿杰上分", UserUtil.getLocalUser().getNickName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementLinks() {
        TextView links = login.findViewById(R.id.tv_login_protocol);
        // The agreement text carries clickable spans in order: index 0 is the service agreement
        // and index 1 the privacy agreement. Each onClick starts the protocol screen with its own
        // page URL.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);

        spans[0].onClick(links);
        WebView page = AppHost.followStarted().findViewById(R.id.wv_protocol_content);
        assertEquals("https://app.example/docs/fwxy.html", shadowOf(page).getLastLoadedUrl());
        spans[1].onClick(links);
        Activity privacy = AppHost.followStarted();
        assertTrue(privacy instanceof ProtocolActivity);
        // The privacy screen also shows its own title, not only the loaded page.
        assertTrue(AppHost.visibleTexts(privacy).contains("隐私协议"));
        page = privacy.findViewById(R.id.wv_protocol_content);
        assertEquals("https://app.example/docs/ysxy.html", shadowOf(page).getLastLoadedUrl());
    }
}
