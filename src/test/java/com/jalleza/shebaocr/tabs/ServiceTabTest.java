/*
 * Checks the service tab of MainActivity: the paged question list, the hotline dialog and the
 * feedback screen. It uses the TabScreens helpers to open the tab, pull lists, tap views and log
 * in. The list and its refresh layout are found on main directly, and each step that needs the
 * server waits through TestSupport.await. The feedback test first goes down the logged-out path to
 * LoginActivity, then logs in a fresh user made by TabScreens.newUser.
 */
package com.jalleza.shebaocr.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.dialog.HotLineDialog;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.service.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalleza.shebaocr.tabs.TabScreens.awaitRows;
import static com.jalleza.shebaocr.tabs.TabScreens.pull;
import static com.jalleza.shebaocr.tabs.TabScreens.row;
import static com.jalleza.shebaocr.tabs.TabScreens.scrollTo;
import static com.jalleza.shebaocr.tabs.TabScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service tab: the question list, the hotline and the feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    /** data.json has 11 questions: a full page, then a short one that ends load-more; refresh starts over. */
    @Test
    public void questionListPagesRefreshesAndOpensAQuestion() {
        MainActivity main = TabScreens.openTab(R.id.r_btn_service);
        RecyclerView list = main.findViewById(R.id.rcv_question);
        View layout = main.findViewById(R.id.srl_content);
        // The first page holds 10 questions.
        awaitRows(list, 10);

        // A pull up at the end loads the 11th; the next pull at the end returns 0 because the
        // short page ended load-more.
        scrollTo(list, true);
        assertTrue(pull(layout, false) > 0);
        awaitRows(list, 11);
        scrollTo(list, true);
        assertEquals(0, pull(layout, false));

        // Refresh goes back to 10 and turns load-more on again: a pull at the end brings the 11th
        // back.
        scrollTo(list, false);
        assertTrue(pull(layout, true) > 0);
        awaitRows(list, 10);
        scrollTo(list, true);
        assertTrue(pull(layout, false) > 0);
        awaitRows(list, 11);

        // Row 10 is the 11th question, from the second page; it opens WebViewActivity with its
        // link in the url extra.
        tap(row(list, 10).itemView);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example.com/faq/11.html", web.getStringExtra("url"));
    }

    @Test
    public void hotlineShowsTheConfiguredPhoneAndHoursAndDials() {
        MainActivity main = TabScreens.openTab(R.id.r_btn_service);
        tap(main.findViewById(R.id.tv_hotline));
        // Waits until the latest dialog is the HotLineDialog, which shows the hours and phone from
        // the server's config.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof HotLineDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("服务时间：工作日 9:00-18:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("呼叫 400-800-1234", ((TextView) dialog.findViewById(R.id.tv_dial)).getText().toString());

        // Dialing dismisses the dialog and starts ACTION_DIAL with a tel: URI of the same number.
        tap(dialog.findViewById(R.id.tv_dial));
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /** Logged out, feedback asks for the login; logged in, it sends title and content unless the content is empty. */
    @Test
    public void feedbackNeedsLoginRefusesEmptyContentThenSendsAndCloses() {
        MainActivity main = TabScreens.openTab(R.id.r_btn_service);
        // Logged out, feedback starts LoginActivity instead of FeedbackActivity.
        tap(main.findViewById(R.id.tv_feedback));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TabScreens.logIn(TabScreens.newUser());
        tap(main.findViewById(R.id.tv_feedback));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        ((EditText) feedback.findViewById(R.id.et_title)).setText("计算结果");
        tap(feedback.findViewById(R.id.tv_submit));
        TestSupport.await(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加更多城市");
        tap(feedback.findViewById(R.id.tv_submit));
        TestSupport.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
