/*
 * Robolectric tests for the account security centre and each screen it opens. They check the
 * status texts, then change the login and pay passwords, set and change the security question,
 * rebind the phone and switch login verification. Each change is checked in the stub backend's
 * account, found by mobile, and in the locally saved user. `centre` launches a fresh security
 * centre each time, so its statuses reflect the latest local user. `pickQuestion` and `bindNew`
 * drive the question picker and the new-phone steps.
 */
package com.belleren.gamegeneration.jobs;

import static com.belleren.gamegeneration.AppHost.click;
import static com.belleren.gamegeneration.AppHost.find;
import static com.belleren.gamegeneration.AppHost.open;
import static com.belleren.gamegeneration.AppHost.text;
import static com.belleren.gamegeneration.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belleren.gamegeneration.AppHost;
import com.belleren.gamegeneration.HostedTest;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.bean.MessageEvent;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.constants.CommonConstants;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.ui.activity.AccountSecurityActivity;
import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.ResetBindingPhoneActivity;
import com.belleren.gamegeneration.ui.activity.ResetLoginAuthenticationActivity;
import com.belleren.gamegeneration.ui.activity.ResetPasswordActivity;
import com.belleren.gamegeneration.ui.activity.ResetPasswordProtectionActivity;
import com.belleren.gamegeneration.ui.activity.ResetPaymentPasswordActivity;
import com.belleren.gamegeneration.ui.activity.SetPaymentPasswordActivity;
import com.belleren.gamegeneration.ui.activity.VerifiedResultActivity;
import com.belleren.gamegeneration.utils.MD5Utils;
import com.briladex.vic.baselibrary.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The security centre (MineFragment → AccountSecurityActivity) and the screens it opens: login
 * password, pay password, security question, phone binding, login verification.
 */
public class SecurityJobsTest extends HostedTest {
    /**
     * SELLER already has a pay password and verified identity. PLAIN has no pay password, which
     * sends it to the set screen instead of the change screen.
     */
    private static final String SELLER = "13800000001", PLAIN = "13800000003";

    @Test
    public void securityCentreShowsStatesAndRefreshesOnEvent() {
        AppHost.logIn(SELLER, "abc123");
        Activity centre = centre();
        // Each status text reflects the logged-in account's current state, with 修改 where a value
        // is already set and 设置 where it is not.
        assertEquals("修改", text(centre, R.id.tv_account_security_payPassword_status));
        assertEquals("设置", text(centre, R.id.tv_account_security_password_protection_status));
        assertEquals("已认证", text(centre, R.id.tv_account_security_verifiled_status));
        assertEquals("验证手机", text(centre, R.id.tv_account_security_login_authentication_status));
        assertTrue(open(centre, R.id.ll_account_security_verified) instanceof VerifiedResultActivity);

        // The local user is changed and saved, then the update event is posted. The centre is
        // expected to redraw from local data within the 2100 ms settled.
        UserDetailsBean user = UserUtil.getLocalUser();
        user.setLoginAuthenticationStatus(2);
        UserUtil.saveUser2Local(user);
        EventBus.getDefault().post(new MessageEvent(CommonConstants.updataUserInfo));
        AppHost.settle(2100);
        assertEquals("验证密保", text(centre, R.id.tv_account_security_login_authentication_status));
    }

    @Test
    public void changeLoginPassword() {
        AppHost.logIn(SELLER, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_login_password);
        assertTrue(screen instanceof ResetPasswordActivity);
        // All three fields are filled, with a wrong old password, so the refusal comes from the
        // old-password check.
        type(screen, R.id.et_reset_password_old, "abc999");
        type(screen, R.id.et_reset_password_new, "abc456");
        type(screen, R.id.et_reset_password_again, "abc456");
        click(screen, R.id.btn_reset_password_confirm);
        assertEquals("旧密码不正确！", AppHost.lastToast());

        type(screen, R.id.et_reset_password_old, "abc123");
        click(screen, R.id.btn_reset_password_confirm);
        assertEquals("登录密码修改成功", AppHost.lastToast());
        // The new login password is stored as its MD5 form in both the backend account and the
        // local user.
        assertEquals(MD5Utils.md5Password("abc456"), backend.state().byMobile(SELLER).loginPassword);
        assertEquals(MD5Utils.md5Password("abc456"), UserUtil.getLocalUser().getLoginPassword());

        // a password found back by code is then the old password to change
        screen = open(centre(), R.id.ll_account_security_login_password);
        // From the reset screen, find-back opens the forget screen, whose next button opens
        // recovery.
        Activity recover = open(open(screen, R.id.tv_reset_password_find_back), R.id.btn_forget_psw_next);
        AppHost.settle(1000);
        type(recover, R.id.et_recover_psw_code, backend.lastCode(SELLER));
        type(recover, R.id.et_recover_psw_new_password, "abc789");
        type(recover, R.id.et_recover_psw_new_password_again, "abc789");
        click(recover, R.id.btn_recover_psw_next);
        assertEquals("登录密码修改成功", AppHost.lastToast());
        // The password set by recovery must then work as the old password on the reset screen.
        screen = open(centre(), R.id.ll_account_security_login_password);
        type(screen, R.id.et_reset_password_old, "abc789");
        type(screen, R.id.et_reset_password_new, "abc456");
        type(screen, R.id.et_reset_password_again, "abc456");
        click(screen, R.id.btn_reset_password_confirm);
        assertEquals("登录密码修改成功", AppHost.lastToast());
    }

    @Test
    public void setPayPasswordWithCode() {
        AppHost.logIn(PLAIN, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_payment_password);
        assertTrue(screen instanceof SetPaymentPasswordActivity);
        // A code must be requested before `lastCode` has one to return for this mobile.
        click(screen, R.id.tv_reset_payment_password_get_code);
        type(screen, R.id.et_reset_payment_password_code, backend.lastCode(PLAIN));
        // A five-digit password is refused: the pay password must be six digits.
        type(screen, R.id.et_reset_payment_password_new, "12345");
        type(screen, R.id.et_reset_payment_password_again, "12345");
        click(screen, R.id.btn_reset_payment_password_confirm);
        assertEquals("请输入6位长度的数字密码！", AppHost.lastToast());

        type(screen, R.id.et_reset_payment_password_new, "654321");
        type(screen, R.id.et_reset_payment_password_again, "654321");
        click(screen, R.id.btn_reset_payment_password_confirm);
        assertEquals("654321", backend.state().byMobile(PLAIN).payPassword);
        assertEquals("654321", UserUtil.getLocalUser().getPayPassword());
        // On success the screen sets RESULT_OK for whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void changePayPassword() {
        AppHost.logIn(SELLER, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_payment_password);
        assertTrue(screen instanceof ResetPaymentPasswordActivity);
        // A wrong old pay password is refused before any change. SELLER's current one is 123456.
        type(screen, R.id.et_set_payment_password_old, "111111");
        type(screen, R.id.et_set_payment_password_new, "654321");
        type(screen, R.id.et_set_payment_password_again, "654321");
        click(screen, R.id.btn_set_payment_password_confirm);
        assertEquals("原始密码不正确！", AppHost.lastToast());

        type(screen, R.id.et_set_payment_password_old, "123456");
        click(screen, R.id.btn_set_payment_password_confirm);
        assertEquals("654321", backend.state().byMobile(SELLER).payPassword);
        assertEquals("654321", UserUtil.getLocalUser().getPayPassword());
    }

    @Test
    public void setSecurityQuestionThenAskedForOldAnswer() {
        AppHost.logIn(SELLER, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_password_protection);
        assertTrue(screen instanceof ResetPasswordProtectionActivity);
        // With no question set yet, the old-question section is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_reset_protection_old).getVisibility());
        // Row 4 of the picker maps to the question text checked next and is stored as question id
        // 4.
        pickQuestion(screen, R.id.et_reset_password_protection_new_question, 4);
        assertEquals("您高中班主任的名字是？", text(screen, R.id.et_reset_password_protection_new_question));
        type(screen, R.id.et_reset_password_protection_new_answer, "王老师");
        type(screen, R.id.et_reset_password_protection_again_answer, "王老师");
        click(screen, R.id.btn_reset_password_protection__confirm);
        assertEquals(2, backend.state().byMobile(SELLER).passwordProtectFlag);
        assertEquals(4, UserUtil.getLocalUser().getPswProtectionQuestionId());

        Activity centre = centre();
        assertEquals("修改", text(centre, R.id.tv_account_security_password_protection_status));
        screen = open(centre, R.id.ll_account_security_password_protection);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_reset_protection_old).getVisibility());
        // Once a question exists, the old section shows, and confirming without the old answer is
        // refused.
        click(screen, R.id.btn_reset_password_protection__confirm);
        assertEquals("请输入旧密保答案！", AppHost.lastToast());

        // a later start reloads the user from the backend; the question and answer stay
        PreferenceUtil.put("welcomeFirst", false);
        PreferenceUtil.put("welcomeVersion", "1.0.0");
        assertTrue(AppHost.runOn(AppHost.launch(AppHost.launcherIntent())) instanceof MainActivity);
        screen = open(centre(), R.id.ll_account_security_password_protection);
        // The old question has to be chosen again in the picker, since the reload keeps only the
        // question id and answer stored in the backend.
        pickQuestion(screen, R.id.et_reset_password_protection_old_question, 4);
        type(screen, R.id.et_reset_password_protection_old_answer, "王老师");
        type(screen, R.id.et_reset_password_protection_new_answer, "李老师");
        type(screen, R.id.et_reset_password_protection_again_answer, "李老师");
        click(screen, R.id.btn_reset_password_protection__confirm);
        assertEquals("设置成功", AppHost.lastToast());
        assertEquals("李老师", backend.state().byMobile(SELLER).pswProtectionAnswer);
    }

    @Test
    public void rebindPhone() {
        AppHost.logIn(SELLER, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_phone_binding);
        assertTrue(screen instanceof ResetBindingPhoneActivity);
        // The current phone is checked by its code first. Confirming the dialog switches the
        // button to the new-phone step.
        click(screen, R.id.tv_reset_binding_phone_get_code);
        type(screen, R.id.et_reset_binding_phone_code, backend.lastCode(SELLER));
        click(screen, R.id.btn_reset_binding_phone_confirm);
        find(screen.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("绑定新手机", text(screen, R.id.btn_reset_binding_phone_confirm));

        // A mobile that belongs to another account is refused.
        bindNew(screen, "13800000002");
        assertEquals("新手机号已被绑定！", AppHost.lastToast());
        // the code typed must be the one sent to the new phone
        type(screen, R.id.et_reset_binding_phone_phone, "13900000009");
        click(screen, R.id.tv_reset_binding_phone_get_code);
        String sent = backend.lastCode("13900000009");
        // A leading "0" makes the typed code differ from the one sent, so it is refused, and
        // neither the local user nor the backend moves to the new number.
        type(screen, R.id.et_reset_binding_phone_code, "0" + sent);
        click(screen, R.id.btn_reset_binding_phone_confirm);
        assertEquals("验证码错误", AppHost.lastToast());
        assertEquals(SELLER, UserUtil.getLocalUser().getMobile());
        assertNull(backend.state().byMobile("13900000009"));
        type(screen, R.id.et_reset_binding_phone_code, sent);
        click(screen, R.id.btn_reset_binding_phone_confirm);
        assertEquals("13900000009", backend.state().byMobile("13900000009").mobile);
        assertEquals("13900000009", UserUtil.getLocalUser().getMobile());
        // On success the screen returns RESULT_OK with the new number under the extra "phone".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("13900000009", shadowOf(screen).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void chooseLoginVerification() {
        AppHost.logIn(SELLER, "abc123");
        Activity screen = open(centre(), R.id.ll_account_security_login_authentication);
        assertTrue(screen instanceof ResetLoginAuthenticationActivity);
        // Choosing phone verification without typing a code is refused.
        click(screen, R.id.rb_reset_login_authentication_verification_phone);
        click(screen, R.id.btn_reset_login_authentication_confirm);
        assertEquals("请输入短信验证码！", AppHost.lastToast());

        // Switching to the security question and giving its answer sets status 2 in the backend
        // and locally.
        click(screen, R.id.rb_reset_login_authentication_verification_protection);
        type(screen, R.id.et_reset_login_authentication_protection_answer, "王老师");
        click(screen, R.id.btn_reset_login_authentication_confirm);
        assertEquals("修改成功", AppHost.lastToast());
        assertEquals(2, backend.state().byMobile(SELLER).loginAuthenticationStatus);
        assertEquals(2, UserUtil.getLocalUser().getLoginAuthenticationStatus());

        // back to the phone: the code typed must be the one sent
        click(screen, R.id.rb_reset_login_authentication_verification_phone);
        click(screen, R.id.tv_reset_login_authentication_phone_get_code);
        String sent = backend.lastCode(SELLER);
        // A wrong code leaves the backend on status 2. The sent code then switches it to 1.
        type(screen, R.id.et_reset_login_authentication_phone_code, "0" + sent);
        click(screen, R.id.btn_reset_login_authentication_confirm);
        assertEquals("验证码错误", AppHost.lastToast());
        assertEquals(2, backend.state().byMobile(SELLER).loginAuthenticationStatus);
        type(screen, R.id.et_reset_login_authentication_phone_code, sent);
        click(screen, R.id.btn_reset_login_authentication_confirm);
        assertEquals(1, backend.state().byMobile(SELLER).loginAuthenticationStatus);
    }

    /** Picks the question at the value in the picker the field opens. */
    private static void pickQuestion(Activity screen, int field, int value) {
        // Tapping the field opens a dialog. Its first NumberPicker is set to the value, and its 确定
        // confirms the choice.
        click(screen, field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(value);
        find(picker, TextView.class, "确定").performClick();
    }

    private void bindNew(Activity screen, String mobile) {
        // Types the new mobile, requests a code for it, types that code and confirms.
        type(screen, R.id.et_reset_binding_phone_phone, mobile);
        click(screen, R.id.tv_reset_binding_phone_get_code);
        type(screen, R.id.et_reset_binding_phone_code, backend.lastCode(mobile));
        click(screen, R.id.btn_reset_binding_phone_confirm);
    }

    private Activity centre() {
        // A new instance is launched on each call, so the status texts are read fresh from the
        // current user.
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class));
    }
}
