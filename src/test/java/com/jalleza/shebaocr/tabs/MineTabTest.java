/*
 * Checks the Mine tab of MainActivity logged out and logged in, building each started intent with
 * Robolectric and acting on the screen it opens. Helpers take the next started activity, read a
 * text view, find the Mine fragment's own view by its class-name tag, mask a phone as the nickname
 * field shows it, and collect UpdateDialog fragments. The first test registers through
 * RegSmsActivity, and the second uses TabScreens.newUser and logIn. The third checks About and the
 * update check, changing the server's version data by reflection for a while and restoring it in
 * finally.
 */
package com.jalleza.shebaocr.tabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.MineFragment;
import com.jalleza.shebaocr.ui.dialog.UpdateDialog;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.login.RegNickNameActivity;
import com.jalleza.shebaocr.ui.login.RegSmsActivity;
import com.jalleza.shebaocr.ui.mine.AboutUsActivity;
import com.jalleza.shebaocr.ui.mine.EditPwdActivity;
import com.jalleza.shebaocr.ui.mine.MessageActivity;
import com.jalleza.shebaocr.ui.mine.SafetyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.jalleza.shebaocr.tabs.TabScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab, logged out and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Takes the next started intent off the shadow's queue, so consecutive calls see successive
     * starts.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The Mine tab's own view (other tabs hold views of the same ids). */
    private static View mine(MainActivity main) {
        // Fragments are tagged with their class's simple name; MineFragment is present once
        // openTab has tapped its button.
        return main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName()).getView();
    }

    /**
     * Keeps the first 3 and the last 4 digits of an 11-digit number: 13712345678 gives
     * 137****5678.
     */
    private static String masked(String tel) {
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    /**
     * Only fragments added to main's support fragment manager are counted, in that manager's
     * order.
     */
    private static List<UpdateDialog> updateDialogs(MainActivity main) {
        List<UpdateDialog> dialogs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateDialog) {
                dialogs.add((UpdateDialog) fragment);
            }
        }
        return dialogs;
    }

    /** Logged out, the tab offers the login; registering (event 25) turns it into the user center. */
    @Test
    public void loggedOutOffersLoginAndRegisteringShowsTheUserCenter() {
        MainActivity main = TabScreens.openTab(R.id.r_btn_mine);
        View mine = mine(main);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.layout_user).getVisibility());
        // Each of these three entries opens LoginActivity while logged out; started() takes each
        // intent, so every pass checks its own tap.
        for (int id : new int[]{R.id.tv_login, R.id.tv_message, R.id.tv_safety}) {
            tap(mine.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started(main));
        }

        // An 11-digit number per run: microseconds modulo 10^8, zero-padded to 8 digits, so
        // 1234567 gives 13701234567, which keeps repeats between runs unlikely.
        String tel = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
        // The code entered below is whatever the server recorded for tel after this screen opened;
        // the wait covers the time before it arrives.
        Activity sms = Robolectric.buildActivity(RegSmsActivity.class,
                new Intent().putExtra("tel", tel)).setup().get();
        TestSupport.await(() -> ApiServer.lastSmsCode(tel) != null);
        ((EditText) ((ViewGroup) sms.findViewById(R.id.edit_code)).getChildAt(0)).setText(ApiServer.lastSmsCode(tel));
        tap(sms.findViewById(R.id.tv_next));
        // The tab refreshes once registration completes, showing the masked phone as the nickname.
        TestSupport.await(() -> masked(tel).equals(text(mine, R.id.tv_nickname)));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_user).getVisibility());
        // The unread count from the server's data; the logged-in test expects the same 3.
        assertEquals("3", text(mine, R.id.tv_red));
    }

    /**
     * Logging in (event 1) shows the user center; read messages (request 100) clear the count; a new
     * nickname (event 12) shows; Safety leads on to the password change.
     */
    @Test
    public void loggedInShowsTheUserCenterMessagesNicknameAndSafety() {
        String tel = TabScreens.newUser();
        MainActivity main = TabScreens.openTab(R.id.r_btn_mine);
        View mine = mine(main);
        TabScreens.logIn(tel);
        TestSupport.await(() -> masked(tel).equals(text(mine, R.id.tv_nickname)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_red).getVisibility());
        assertEquals("3", text(mine, R.id.tv_red));

        tap(mine.findViewById(R.id.tv_message));
        // The message screen is started for a result, with request code 100.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MessageActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(100, forResult.requestCode);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, forResult.intent).setup().get();
        // Once the 3 messages have loaded, MessageActivity has set RESULT_OK.
        TabScreens.awaitRows((RecyclerView) messages.findViewById(R.id.rcv_content), 3);
        assertEquals(Activity.RESULT_OK, shadowOf(messages).getResultCode());
        // Robolectric does not pass results between activities by itself; receiveResult hands this
        // one to main, which then hides the unread count.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(messages).getResultCode(), null);
        TestSupport.await(() -> mine.findViewById(R.id.tv_red).getVisibility() == View.GONE);

        // The header opens the nickname screen; saving there updates the tab's nickname text.
        tap(mine.findViewById(R.id.iv_header));
        Intent nickname = shadowOf(main).getNextStartedActivity();
        assertEquals(RegNickNameActivity.class.getName(), nickname.getComponent().getClassName());
        RegNickNameActivity profile = Robolectric.buildActivity(RegNickNameActivity.class, nickname).setup().get();
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("Tom2024");
        tap(profile.findViewById(R.id.tv_done));
        TestSupport.await(() -> "Tom2024".equals(text(mine, R.id.tv_nickname)));

        tap(mine.findViewById(R.id.tv_safety));
        Intent safety = shadowOf(main).getNextStartedActivity();
        assertEquals(SafetyActivity.class.getName(), safety.getComponent().getClassName());
        Activity safetyScreen = Robolectric.buildActivity(SafetyActivity.class, safety).setup().get();
        // Safety's own entry leads on to the password change screen.
        tap(safetyScreen.findViewById(R.id.tv_edit_pwd));
        assertEquals(EditPwdActivity.class.getName(), started(safetyScreen));
    }

    /** About shows the server's slogan; check update offers 1_1_0, and says so when the server has nothing newer. */
    @Test
    public void aboutAndCheckUpdate() throws Exception {
        MainActivity main = TabScreens.openTab(R.id.r_btn_mine);
        View mine = mine(main);
        tap(mine.findViewById(R.id.tv_about_us));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The slogan comes from the server; it is read from the About screen's decor view.
        TestSupport.await(() -> "社保公积金，一算就懂".equals(text(aboutScreen.getWindow().getDecorView(), R.id.tv_slogan)));

        // The main screen's own check at start has shown one already.
        TestSupport.await(() -> updateDialogs(main).size() == 1);
        tap(mine.findViewById(R.id.tv_update));
        // The tap adds a second dialog, the one at index 1.
        TestSupport.await(() -> updateDialogs(main).size() == 2);
        View shown = updateDialogs(main).get(1).getView();
        assertEquals("发现新版本 1_1_0", ((TextView) shown.findViewById(R.id.tv_version)).getText().toString());

        // The stand-in answers from its data file: make its version the app's own (1_0_0) for a while.
        Field data = ApiServer.class.getDeclaredField("data");
        // The data field is not accessible otherwise; its version object is what the update check
        // compares the app against.
        data.setAccessible(true);
        JsonObject version = ((JsonObject) data.get(TestSupport.server())).getAsJsonObject("version");
        try {
            // With the server's version equal to the app's, the check shows a toast and adds no
            // dialog, so the count stays at 2.
            version.addProperty("version", "1_0_0");
            tap(mine.findViewById(R.id.tv_update));
            TestSupport.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(2, updateDialogs(main).size());
        } finally {
            // Restored even when an assertion above fails, so the version data goes back to 1_1_0.
            version.addProperty("version", "1_1_0");
        }
    }
}
