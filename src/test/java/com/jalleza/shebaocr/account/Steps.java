package com.jalleza.shebaocr.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.http.response.InsuranceHttpResponse;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the account screens, and the server calls the tests prepare accounts with.
 */
final class Steps {
    private static int lastTel = 0;
    /** Screens opened by this test; RxBus is static and would hand them the next test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Steps() {
    }

    /** A phone number no test has used yet in this run. */
    static String newTel() {
        return String.format("1391%07d", (System.nanoTime() / 1000 + ++lastTel) % 10_000_000);
    }

    /** Opens the screen a started intent names, as the system would. */
    static Activity open(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return setUp(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the next screen {@code from} started. */
    static Activity next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    static <T extends Activity> T start(Class<T> type) {
        return setUp(Robolectric.buildActivity(type));
    }

    private static <T extends Activity> T setUp(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the screens the test opened, as leaving the app does, after the pending tasks ran
     * (ButterKnife's static click gate reopens in one of them).
     */
    static void closeAll() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** A tap after the earlier ones settled (ButterKnife drops a tap made before its last one's post ran). */
    static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertEquals("tapped while disabled", true, view.isEnabled());
        view.performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the toast {@code text}. */
    static void awaitToast(String text) {
        try {
            TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Shows MainActivity's Mine tab. */
    static void mineTab(Activity main) {
        tap(main, R.id.r_btn_mine);
        TestSupport.await(() -> main.findViewById(R.id.tv_safety) != null && main.findViewById(R.id.tv_safety).isShown());
    }

    /** One call to the server through the app's repository (with its cookies). */
    static InsuranceHttpResponse<Object> call(String opact, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return App.getInstance().getComponent().getDataManager().requestOperationWithParams(opact, params).blockingFirst();
    }

    /** Logs in on the login screen, as the Mine tab's login button leads to. */
    static void loggedIn(String tel, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_tel, tel);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.tv_login);
        TestSupport.await(login::isFinishing);
    }

    /** Registers {@code tel} with {@code password} on the server, as a finished registration leaves it. */
    static void registered(String tel, String password) {
        assertEquals(1000, call("user/sendSms", "tel", tel, "send_key", "USER_REGISTER_CODE", "type", 1).getCode());
        assertEquals(1000, call("user/register", "tel", tel, "sms_code", ApiServer.lastSmsCode(tel)).getCode());
        assertEquals(1000, call("user/setPwd", "password", password).getCode());
        assertEquals(1000, call("user/logOut").getCode());
    }
}
