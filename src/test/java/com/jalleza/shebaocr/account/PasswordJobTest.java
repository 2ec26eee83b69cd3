/*
 * Covers both ways a password changes: the forgotten-password path from the login screen, and the
 * edit screen reached through the Mine tab's safety screen. Accounts are prepared on the server
 * through Steps, and the SMS code the app needs is read back from ApiServer.lastSmsCode for the
 * same phone. Each flow moves from screen to screen with next(), which opens whatever the current
 * screen last started. The result is proven by logging in: the old password must be refused and
 * the new one accepted, both through the UI and through direct repository calls.
 */
package com.jalleza.shebaocr.account;

import android.app.Activity;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.login.ForgetPwdActivity;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.login.RegPwdActivity;
import com.jalleza.shebaocr.ui.login.RegSmsActivity;
import com.jalleza.shebaocr.ui.mine.EditPwdActivity;
import com.jalleza.shebaocr.ui.mine.SafetyActivity;
import com.jalleza.shebaocr.util.PrefsUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.jalleza.shebaocr.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forgotten password reset from the login screen, and the password changed from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void resetForgottenPassword() {
        String tel = newTel();
        registered(tel, "old123");
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_forget);
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.et_tel, tel);
        tap(forget, R.id.tv_sms);
        // The SMS screen is started only after the code request answers, so without this wait
        // next() would find no intent.
        TestSupport.await(() -> shadowOf(forget).peekNextStartedActivity() != null);

        Activity sms = next(forget);
        assertTrue(sms instanceof RegSmsActivity);
        awaitToast("获取验证码成功");
        type(sms, R.id.et_code, ApiServer.lastSmsCode(tel));
        tap(sms, R.id.tv_next);
        TestSupport.await(sms::isFinishing);

        Activity pwd = next(sms);
        assertTrue(pwd instanceof RegPwdActivity);
        // The shared password screen switches to its reset title and a finish label when it is
        // reached from the forgot path.
        assertEquals("重置密码", text(pwd, R.id.tv_title));
        assertEquals("完成", text(pwd, R.id.tv_next));
        type(pwd, R.id.et_pwd, "new456");
        tap(pwd, R.id.tv_next);
        awaitToast("设置成功");
        // On success both the password screen and the forget screen close, while the login screen
        // stays open to log in.
        TestSupport.await(() -> pwd.isFinishing() && forget.isFinishing());
        assertFalse(login.isFinishing());

        type(login, R.id.et_tel, tel);
        type(login, R.id.et_pwd, "old123");
        tap(login, R.id.tv_login);
        awaitToast("手机号或密码错误");
        type(login, R.id.et_pwd, "new456");
        tap(login, R.id.tv_login);
        awaitToast("登录成功");
        TestSupport.await(login::isFinishing);
    }

    @Test
    public void changePasswordFromMineTab() {
        String tel = newTel();
        registered(tel, "old123");
        loggedIn(tel, "old123");
        // Kept so the test can prove that the change replaced the saved hash.
        String oldHash = PrefsUtil.getString("file_user_info", "hash_pwd");
        MainActivity main = start(MainActivity.class);
        mineTab(main);
        tap(main, R.id.tv_safety);
        Activity safety = next(main);
        assertTrue(safety instanceof SafetyActivity);
        tap(safety, R.id.tv_edit_pwd);

        Activity edit = next(safety);
        assertTrue(edit instanceof EditPwdActivity);
        assertEquals(tel, text(edit, R.id.tv_phone));
        tap(edit, R.id.tv_send);
        awaitToast("获取验证码成功");
        type(edit, R.id.et_code, ApiServer.lastSmsCode(tel));
        type(edit, R.id.et_pwd, "new789");
        tap(edit, R.id.tv_submit);
        awaitToast("操作成功");
        TestSupport.await(edit::isFinishing);

        // The old password is now answered with 1001 instead of the success code.
        assertEquals(1001, call("user/loginIn", "tel", tel, "password", "old123").getCode());
        Object answer = call("user/loginIn", "tel", tel, "password", "new789").getData();
        String newHash = PrefsUtil.getString("file_user_info", "hash_pwd");
        assertFalse(newHash.equals(oldHash));
        // The saved hash must equal the hash_pwd that the server returns for the new password.
        assertEquals(newHash, ((Map<?, ?>) answer).get("hash_pwd"));
    }
}
