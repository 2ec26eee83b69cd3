/*
 * Drives the login and logout screens through Robolectric against the server that
 * TestSupport.server() starts once per class. Each test makes a fresh phone number, registers it
 * directly on the server through Steps, and then works MainActivity's Mine tab by tapping views
 * and waiting for toasts and screen changes. A login is checked three ways: in the saved
 * preferences (phone and password hash), in the nickname the tab shows, and in server calls made
 * through the app's own repository, which shares the app's session. After each test every screen
 * it opened is closed, so it cannot receive events from later tests.
 */
package com.jalleza.shebaocr.account;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.SplashActivity;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.util.PrefsUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalleza.shebaocr.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Log in from the Mine tab (and the splash logging in again on the next start), log out there.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void logInFromMineTab() {
        String tel = newTel();
        registered(tel, "abc123");
        MainActivity main = start(MainActivity.class);
        mineTab(main);
        // With no session the Mine tab offers the login button, and registered() ends by logging
        // out.
        assertTrue(main.findViewById(R.id.tv_login).isShown());

        tap(main, R.id.tv_login);
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_tel, tel);
        type(login, R.id.et_pwd, "abc999");
        EditText pwd = login.findViewById(R.id.et_pwd);
        // The password field starts masked, and tapping the eye icon removes the masking.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.img_see);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // A wrong password leaves the login screen open and only shows the error toast.
        tap(login, R.id.tv_login);
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.tv_login);
        awaitToast("登录成功");
        TestSupport.await(login::isFinishing);
        assertEquals(tel, PrefsUtil.getString("file_user_info", "user_info_phone_number"));
        String hash = PrefsUtil.getString("file_user_info", "hash_pwd");
        assertEquals(64, hash.length());
        // The nickname shows the phone with its middle four digits masked, e.g. 13910000042
        // becomes 139****0042.
        String shown = tel.substring(0, 3) + "****" + tel.substring(7);
        TestSupport.await(() -> shown.equals(text(main, R.id.tv_nickname)));
        assertTrue(main.findViewById(R.id.tv_logout).isShown());
        assertFalse(main.findViewById(R.id.tv_login).isShown());

        // The session ends on the server; the next start logs in again with the saved hash.
        assertEquals(1000, call("user/logOut").getCode());
        // UserCenter answers 1098 here where it answered 1000 with a session, which proves the
        // logout reached the server.
        assertEquals(1098, call("user/UserCenter").getCode());
        Activity splash = start(SplashActivity.class);
        // the splash leaves once its login has answered; the home tab's permission intent is
        // already among the started ones
        TestSupport.await(splash::isFinishing);
        // UserCenter is back to 1000, so the splash opened a new session, and the saved hash was
        // kept rather than replaced.
        assertEquals(1000, call("user/UserCenter").getCode());
        assertEquals(hash, PrefsUtil.getString("file_user_info", "hash_pwd"));
    }

    @Test
    public void logOutFromMineTab() {
        String tel = newTel();
        registered(tel, "abc123");
        loggedIn(tel, "abc123");
        MainActivity main = start(MainActivity.class);
        mineTab(main);
        // The logout button appears only once the tab has loaded the user that loggedIn() opened a
        // session for.
        TestSupport.await(() -> main.findViewById(R.id.tv_logout).isShown());
        assertEquals(1000, call("user/UserCenter").getCode());

        tap(main, R.id.tv_logout);
        TestSupport.await(() -> main.findViewById(R.id.tv_login).isShown());
        assertFalse(main.findViewById(R.id.layout_user).isShown());
        assertEquals(1098, call("user/UserCenter").getCode());
        // Logging out clears both saved values to empty strings instead of leaving the old account
        // behind.
        assertEquals("", PrefsUtil.getString("file_user_info", "user_info_phone_number"));
        assertEquals("", PrefsUtil.getString("file_user_info", "hash_pwd"));
    }
}
