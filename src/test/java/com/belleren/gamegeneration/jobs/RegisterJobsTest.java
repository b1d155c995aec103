/*
 * Robolectric tests for registration and login-password recovery. They type into screens, follow
 * the activity each button starts, and read verification codes that the stub backend recorded for
 * a mobile. One test also logs into the JMessage client with the new account. Another feeds a
 * result back to the forget screen to check that it closes.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.clickText;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.ui.activity.ForgetPasswordActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.RecoverPasswordActivity;
import com.belleren.gamegeneration.ui.activity.RegisteredActivity;
import com.belleren.gamegeneration.ui.activity.Registered2Activity;
import com.belleren.gamegeneration.ui.activity.SelectionRolesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * Register, recover the login password.
 */
public class RegisterJobsTest extends HostedTest {

    @Test
    public void registerNewMobile() {
        Activity screen = open(RegisteredActivity.class);
        type(screen, R.id.et_registered_phone, "13900000009");
        // `open(screen, id)` taps the button and returns the activity the tap started, here the
        // second registration step.
        screen = open(screen, R.id.btn_registered_next);
        assertTrue(screen instanceof Registered2Activity);
        // The code request is allowed to reach the backend before `lastCode` reads the code it
        // recorded for this mobile.
        AppHost.settle(1000);

        type(screen, R.id.et_registered_code, backend.lastCode("13900000009"));
        type(screen, R.id.et_registered_password, "abc456");
        screen = open(screen, R.id.btn_registered);

        assertEquals("注册成功", AppHost.lastToast());
        assertTrue(screen instanceof SelectionRolesActivity);
        assertEquals("13900000009", UserUtil.getLocalUser().getMobile());
        // A one-element array lets the callback write the result. -1 stays if the callback never
        // runs, and 0 is the success code expected.
        int[] im = {-1};
        JMessageClient.login(UserUtil.getLocalUser().getUserNo(), "abc456", new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                im[0] = code;
            }
        });
        AppHost.settle(0);
        assertEquals(0, im[0]);
        assertTrue(open(screen, R.id.iv_selection_roles_do) instanceof MainActivity);
    }

    @Test
    public void registeredMobileLeadsToRecovery() {
        Activity screen = open(RegisteredActivity.class);
        type(screen, R.id.et_registered_phone, "13800000001");
        // This mobile is already registered, so instead of advancing, the screen shows a dialog
        // whose 确定 leads to recovery.
        open(screen, R.id.btn_registered_next);

        clickText(screen.getWindow().getDecorView(), "确定");
        screen = AppHost.followStarted();
        assertTrue(screen instanceof ForgetPasswordActivity);
        // The forget screen shows the number masked, keeping the first three and last four digits.
        assertEquals("138****0001", ((TextView) screen.findViewById(R.id.et_forget_psw_phone)).getText().toString());
        screen = open(screen, R.id.btn_forget_psw_next);
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.tv_recover_psw_phone)).getText().toString());
    }

    @Test
    public void recoverPassword() {
        // Type 1 opens the forget screen with an editable phone field for a logged-out user.
        Activity forget = open(new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("type", 1));
        type(forget, R.id.et_forget_psw_phone, "13800000003");
        Activity recover = open(forget, R.id.btn_forget_psw_next);
        AppHost.settle(1000);

        type(recover, R.id.et_recover_psw_code, backend.lastCode("13800000003"));
        type(recover, R.id.et_recover_psw_new_password, "new456");
        type(recover, R.id.et_recover_psw_new_password_again, "new456");
        open(recover, R.id.btn_recover_psw_next);

        assertEquals("登录密码修改成功", AppHost.lastToast());
        assertTrue(recover.isFinishing());
        // Robolectric does not deliver the result by itself, so it is handed to the forget screen
        // here. An OK result makes that screen finish too.
        shadowOf(forget).receiveResult(recover.getIntent(), Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());
        // Logging in with the new password succeeds and returns the account's stored nickname.
        assertEquals("老周", AppHost.logIn("13800000003", "new456").getNickName());
    }

    @Test
    public void recoverPasswordLoggedInWithDifferentPasswords() {
        AppHost.logIn("13800000002", "abc123");
        // Type 2 is used with a logged-in account, and the next button proceeds without a phone
        // being typed.
        Activity forget = open(new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("type", 2));
        Activity recover = open(forget, R.id.btn_forget_psw_next);
        assertTrue(recover instanceof RecoverPasswordActivity);

        // The code here is arbitrary. The expected toast is the new-password mismatch alone.
        type(recover, R.id.et_recover_psw_code, "123456");
        type(recover, R.id.et_recover_psw_new_password, "new456");
        type(recover, R.id.et_recover_psw_new_password_again, "new789");
        open(recover, R.id.btn_recover_psw_next);

        assertEquals("两次新密码不一致！", AppHost.lastToast());
    }
}
