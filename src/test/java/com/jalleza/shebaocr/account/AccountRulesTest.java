/*
 * Checks the input rules of the login, register, SMS, nickname, forgot-password and password
 * change screens as they behave against the API server the tests run. Each test opens screens
 * through Steps, types into fields and taps buttons, then reads enabled states, button texts, the
 * latest toast and the next started activity. Phone numbers come from newTel, and closeAll runs
 * after every test.
 */
package com.jalleza.shebaocr.account;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.ui.login.ForgetPwdActivity;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.login.RegNickNameActivity;
import com.jalleza.shebaocr.ui.login.RegPwdActivity;
import com.jalleza.shebaocr.ui.login.RegSmsActivity;
import com.jalleza.shebaocr.ui.login.RegisterActivity;
import com.jalleza.shebaocr.ui.mine.EditPwdActivity;
import com.jalleza.shebaocr.util.PrefsUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.jalleza.shebaocr.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the account jobs rest on, as the screens apply them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void server() {
        // Only the first call per class loader starts a server; later calls just set the URL
        // property again.
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    private static boolean enabled(Activity screen, int id) {
        // Looks at enabled alone, not at visibility.
        return screen.findViewById(id).isEnabled();
    }

    @Test
    public void buttonsFollowTheInput() {
        LoginActivity login = start(LoginActivity.class);
        assertFalse(enabled(login, R.id.tv_login));
        type(login, R.id.et_tel, "13900000000");
        assertFalse(enabled(login, R.id.tv_login));
        type(login, R.id.et_pwd, "a");
        // One password letter is enough to enable login; the format check waits for the tap.
        assertTrue(enabled(login, R.id.tv_login));
        type(login, R.id.et_tel, "");
        // Emptying the phone disables it again, so the state follows every edit.
        assertFalse(enabled(login, R.id.tv_login));

        for (Class<? extends Activity> type : new Class[]{RegisterActivity.class, ForgetPwdActivity.class}) {
            Activity phone = start(type);
            // Ten digits leave the SMS button off and eleven turn it on, on both the register and
            // forgot-password screens.
            type(phone, R.id.et_tel, "1390000000");
            assertFalse(enabled(phone, R.id.tv_sms));
            type(phone, R.id.et_tel, "13900000000");
            assertTrue(enabled(phone, R.id.tv_sms));
        }

        // The SMS step takes its phone number from the "tel" extra; four code digits enable next,
        // three do not.
        Activity sms = open(new Intent(login, RegSmsActivity.class).putExtra("tel", newTel()));
        type(sms, R.id.et_code, "123");
        assertFalse(enabled(sms, R.id.tv_next));
        type(sms, R.id.et_code, "1234");
        assertTrue(enabled(sms, R.id.tv_next));

        Activity pwd = start(RegPwdActivity.class);
        assertFalse(enabled(pwd, R.id.tv_next));
        type(pwd, R.id.et_pwd, "a");
        assertTrue(enabled(pwd, R.id.tv_next));

        Activity nick = start(RegNickNameActivity.class);
        assertFalse(enabled(nick, R.id.tv_done));
        type(nick, R.id.et_nickname, "a");
        assertTrue(enabled(nick, R.id.tv_done));
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAnyRequest() {
        LoginActivity login = start(LoginActivity.class);
        // 23900000000 has eleven digits but starts with 2, so ^1\d{10}$ refuses it; the toasts
        // asserted here are ValidateUtils' own texts.
        type(login, R.id.et_tel, "23900000000");
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_tel, "13900000000");
        type(login, R.id.et_pwd, "abc");
        tap(login, R.id.tv_login);
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
        // abc_123 is long enough but has an underscore, which [A-Za-z0-9] excludes; abc failed on
        // length alone.
        type(login, R.id.et_pwd, "abc_123");
        tap(login, R.id.tv_login);
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknameIsChineseOrLettersAndDigitsOfFourOrMore() {
        Activity nick = start(RegNickNameActivity.class);
        EditText name = nick.findViewById(R.id.et_nickname);
        assertEquals(InputType.TYPE_CLASS_TEXT, name.getInputType() & InputType.TYPE_MASK_CLASS);
        // The field's input class is plain text, yet the whole "a_" chunk is dropped, not just its
        // underscore, while Chinese and letters with digits are kept.
        name.getText().append("a_");
        name.getText().append("张三");
        name.getText().append("b2");
        assertEquals("张三b2", name.getText().toString());

        // Two Chinese characters and one letter are refused as too short with the screen left
        // open, so each Chinese character counts as one toward the four.
        type(nick, R.id.et_nickname, "张三b");
        tap(nick, R.id.tv_done);
        assertEquals("昵称不能少于4个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void sendButtonsCountDownSixtySeconds() {
        String tel = newTel();
        // The phone is registered and logged in before the password change screen opens, and the
        // sent code is then read for that phone.
        registered(tel, "abc123");
        loggedIn(tel, "abc123");
        Activity edit = start(EditPwdActivity.class);
        tap(edit, R.id.tv_send);
        awaitToast("获取验证码成功");
        String first = ApiServer.lastSmsCode(tel);
        // The label shows 59 right after the send, reaches 0 after 59 more seconds, and one
        // further second restores the plain label.
        assertEquals("重新发送(59s)", text(edit, R.id.tv_send));
        assertFalse(enabled(edit, R.id.tv_send));
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("重新发送(0s)", text(edit, R.id.tv_send));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新发送", text(edit, R.id.tv_send));
        tap(edit, R.id.tv_send);
        TestSupport.await(() -> !enabled(edit, R.id.tv_send));
        assertEquals("重新发送(59s)", text(edit, R.id.tv_send));
        // A second send gives the same phone a new code.
        assertNotEquals(first, ApiServer.lastSmsCode(tel));

        // The SMS step sends on opening and counts down the same way.
        Activity sms = open(new Intent(edit, RegSmsActivity.class).putExtra("tel", newTel()));
        TestSupport.await(() -> !enabled(sms, R.id.sms_send_view));
        assertEquals("重新发送(59s)", text(sms, R.id.sms_send_view));
        // Sixty seconds of looper time, one more than the 59 shown, enable the button again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(enabled(sms, R.id.sms_send_view));
    }

    @Test
    public void registeredAndUnregisteredPhonesTakeTheirBranches() {
        String tel = newTel();
        registered(tel, "abc123");
        Activity register = start(RegisterActivity.class);
        type(register, R.id.et_tel, tel);
        tap(register, R.id.tv_sms);
        // A registered phone is stopped on the register screen and an unknown one on the
        // forgot-password screen, each with its own toast.
        awaitToast("该手机号已注册");

        Activity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.et_tel, newTel());
        tap(forget, R.id.tv_sms);
        awaitToast("您还未注册");
        // Neither screen started its next step.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String tel = newTel();
        Activity sms = open(new Intent(start(LoginActivity.class), RegSmsActivity.class).putExtra("tel", tel));
        awaitToast("获取验证码成功");
        // Picks whichever of 0000 and 1111 differs from the code sent, so the typed code is wrong
        // for certain.
        String wrong = ApiServer.lastSmsCode(tel).equals("0000") ? "1111" : "0000";
        type(sms, R.id.et_code, wrong);
        tap(sms, R.id.tv_next);
        awaitToast("验证码错误");
        assertFalse(sms.isFinishing());
        assertNull(shadowOf(sms).getNextStartedActivity());
        // A refused code saves no phone number, so LoginUtil still counts the user as logged out.
        assertEquals("", PrefsUtil.getString("file_user_info", "user_info_phone_number"));

        String registeredTel = newTel();
        registered(registeredTel, "abc123");
        // With is_forget set, the same screen runs the reset path for a registered phone and
        // refuses a wrong code there too.
        Activity reset = open(new Intent(sms, RegSmsActivity.class).putExtra("tel", registeredTel).putExtra("is_forget", true));
        awaitToast("获取验证码成功");
        type(reset, R.id.et_code, ApiServer.lastSmsCode(registeredTel).equals("0000") ? "1111" : "0000");
        tap(reset, R.id.tv_next);
        awaitToast("验证码错误");
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}
