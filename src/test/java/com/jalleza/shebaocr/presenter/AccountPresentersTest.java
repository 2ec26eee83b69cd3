/*
 * Drives three account presenters against the local API server, using small view fakes that only
 * record callbacks. Each fake extends FakeView, so toasts are kept there, while the contract's own
 * callback sets a flag that the test waits on with TestSupport.await. The static register helper
 * does a full SMS registration through SmsPresenter, reading the sent code back from ApiServer.
 * SplashPresenterTest reuses it to get a registered phone. The check tests rely on the server
 * keeping a number registered once register has run, so they can ask about the same number again.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.contract.user.RegisterCheckContract;
import com.jalleza.shebaocr.contract.user.RegisterContract;
import com.jalleza.shebaocr.contract.user.SmsContract;
import com.jalleza.shebaocr.presenter.user.ForgetPasswordPresenter;
import com.jalleza.shebaocr.presenter.user.RegisterCheckPresenter;
import com.jalleza.shebaocr.presenter.user.SmsPresenter;
import com.jalleza.shebaocr.stubserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone checks of registration and of the forgotten password, and the SMS resend countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {

    /**
     * Keeps the last send-button state and label given by the presenter; sendText stays null until
     * the first update, which is what the waits after sendSms rely on.
     */
    static class Sms extends FakeView implements SmsContract.View {
        boolean sendEnabled;
        String sendText;
        boolean verified;

        @Override
        public void updateSendView(boolean enable, String text) {
            sendEnabled = enable;
            sendText = text;
        }

        @Override
        public void onCodeVerified() {
            verified = true;
        }

        @Override
        public void openWebPage(String url) {
        }
    }

    /**
     * View for ForgetPasswordPresenter; goesOn is set only when the presenter reports the phone as
     * free to register.
     */
    static class Register extends FakeView implements RegisterContract.View {
        boolean goesOn;

        @Override
        public void onPhoneChecked() {
            goesOn = true;
        }

        @Override
        public void openWebPage(String url) {
        }
    }

    /**
     * View for RegisterCheckPresenter; goesOn is set only when the presenter moves on to the SMS
     * step.
     */
    static class Reset extends FakeView implements RegisterCheckContract.RegisterCheckView {
        boolean goesOn;

        @Override
        public void navigateToRegSms() {
            goesOn = true;
        }
    }

    @Before
    public void setUp() {
        // Every presenter request below needs the server running before it is made.
        TestSupport.server();
    }

    /** Registers tel through the SMS screen's presenter; the account is saved as the app does. */
    static void register(String tel) {
        Sms view = new Sms();
        SmsPresenter presenter = new SmsPresenter(App.getInstance().getComponent().getDataManager());
        presenter.attachView(view);
        presenter.sendSms(tel, "USER_REGISTER_CODE");
        // Waits for the first button update before reading the code back from the server; register
        // needs that code to match what was sent for tel.
        TestSupport.await(() -> view.sendText != null);
        presenter.register(tel, ApiServer.lastSmsCode(tel));
        // register is done only after onCodeVerified; the temporary view is detached before the
        // helper returns.
        TestSupport.await(() -> view.verified);
        presenter.detachView();
    }

    @Test
    public void registrationGoesOnOnlyForAnUnregisteredPhone() {
        Register view = new Register();
        ForgetPasswordPresenter presenter = new ForgetPasswordPresenter(App.getInstance().getComponent().getDataManager());
        presenter.attachView(view);
        // An unused number, so the presenter must call onPhoneChecked; the wait ends only when
        // goesOn is set.
        presenter.checkPhoneRegistered("13900000201");
        TestSupport.await(() -> view.goesOn);

        register("13900000202");
        // Reset so that the true left by the first check cannot satisfy the assertFalse below.
        view.goesOn = false;
        presenter.checkPhoneRegistered("13900000202");
        // For a registered number the presenter answers with a toast instead of onPhoneChecked;
        // the exact message is asserted.
        TestSupport.await(() -> view.toast != null);
        assertEquals("该手机号已注册", view.toast);
        assertFalse(view.goesOn);
    }

    @Test
    public void passwordResetGoesOnOnlyForARegisteredPhone() {
        Reset view = new Reset();
        RegisterCheckPresenter presenter = new RegisterCheckPresenter(App.getInstance().getComponent().getDataManager());
        presenter.attachView(view);
        // The reverse rule: an unregistered number gets the toast and no navigation.
        presenter.checkPhoneRegistered("13900000301");
        TestSupport.await(() -> view.toast != null);
        assertEquals("您还未注册", view.toast);
        assertFalse(view.goesOn);

        // Once registered, the same number makes the presenter navigate on to the SMS step.
        register("13900000302");
        presenter.checkPhoneRegistered("13900000302");
        TestSupport.await(() -> view.goesOn);
    }

    @Test
    public void smsCanBeSentAgainAfterASixtySecondCountdown() {
        Sms view = new Sms();
        SmsPresenter presenter = new SmsPresenter(App.getInstance().getComponent().getDataManager());
        presenter.attachView(view);
        presenter.sendSms("13900000401", "USER_REGISTER_CODE");
        TestSupport.await(() -> view.sendText != null);
        // Right after sending, the button is disabled and its label shows 59 seconds left.
        assertFalse(view.sendEnabled);
        assertEquals("重新发送(59s)", view.sendText);

        // Robolectric's main looper runs delayed tasks only when idled, so each idle moves the
        // countdown by exactly the given time: 1 s takes 59 to 58.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新发送(58s)", view.sendText);

        // After 59 seconds in total the button is still disabled; the 60th second re-enables it
        // and the label loses its count.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertFalse(view.sendEnabled);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.sendEnabled);
        assertEquals("重新发送", view.sendText);
    }
}
