/*
 * Drives the home tab, the city picker, the premium calculator's city choice, the customer cases
 * and the update offer through Robolectric, against the server that TestSupport.server() starts
 * before each test, then checks the rules those jobs rest on: city fallbacks, search and the
 * letter index. Each test builds its own activities and waits with TestSupport.await for answers
 * that arrive asynchronously. The index requests are read back from the "in_http" log, so their
 * order shows which city each load used. The located city is given through the
 * "shebao.location.city" system property, which is set before each test and cleared after it.
 */
package com.jalleza.shebaocr.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.JsonObject;
import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.model.bean.CityItemBean;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.dialog.UpdateDialog;
import com.jalleza.shebaocr.ui.home.CalInsuranceActivity;
import com.jalleza.shebaocr.ui.home.CalLoanActivity;
import com.jalleza.shebaocr.ui.home.CityActivity;
import com.jalleza.shebaocr.ui.home.UserCaseActivity;
import com.jalleza.shebaocr.ui.home.adapter.CityListAdapter;
import com.jalleza.shebaocr.ui.view.banner.Banner;
import com.jalleza.shebaocr.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's jobs against the stand-in server, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // The server has to be running before any activity sends its first request.
        TestSupport.server();
        // The location reports this city, so once permission is granted the home tab reloads its
        // index for 北京市.
        System.setProperty("shebao.location.city", "北京市");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing this keeps the located city from reaching
        // tests that run later in the same JVM.
        System.clearProperty("shebao.location.city");
    }

    /** Starts the main screen and waits until the home tab shows the service phone. */
    private static MainActivity home() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_tel is filled from the index answer, so a non-empty phone number means the first
        // index load has arrived.
        TestSupport.await(() -> text(main, R.id.tv_tel).length() > 0);
        // Clearing the started intents means later getNextStartedActivity calls see only what the
        // test's own taps start.
        shadowOf(main).clearNextStartedActivities(); // the location permission request
        return main;
    }

    /** Answers the screen's last permission request as the user would. */
    private static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (allow) {
            // Granting on the application as well keeps later permission checks in line with the
            // answer given here.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, and every
        // requested permission gets the same answer.
        Arrays.fill(results, allow ? 0 : -1);
        // Robolectric shows no system dialog, so the callback is invoked directly and the activity
        // reacts as it would to the user's choice.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The city_id of each index request the app sent, in order (the request log holds the plain parameters). */
    private static List<String> indexCities() {
        List<String> cities = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("in_http")) {
            // Only the first line of each logged message is read, because that is the line
            // carrying the path and the parameters.
            String line = item.msg.split("\n")[0];
            if (line.contains(" : HomePage/index : {")) {
                // The regex keeps only the value of city_id, so "city_id":"成都市" gives 成都市. A
                // request without city_id is recorded as null, so it still counts in the order.
                cities.add(line.contains("city_id") ? line.replaceAll(".*\"city_id\":\"([^\"]*)\".*", "$1") : null);
            }
        }
        return cities;
    }

    /** Lets answers on their way arrive. */
    private static void settle() {
        // This waits about 300 ms of wall-clock time while await keeps the main looper going. It
        // only gives answers already in flight a chance to land.
        final long until = System.currentTimeMillis() + 300;
        TestSupport.await(() -> System.currentTimeMillis() > until);
    }

    /** Touches the letter bar (定位, 热门, A-Z) on its index-th entry. */
    private static void touchLetter(View bar, int index) {
        long now = SystemClock.uptimeMillis();
        // The bar is split into 28 equal slots (定位, 热门 and A-Z), and the touch lands in the middle
        // of slot index. For example, index 1 on an 840-pixel bar gives y = 840 × 1.5 / 28 = 45.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * (index + 0.5f) / 28, 0));
    }

    private static CityActivity openCityPicker(Intent intent) {
        final CityActivity picker = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // More than two rows means the cities have arrived below the header rows at the top of the
        // list.
        TestSupport.await(() -> ((ListView) picker.findViewById(R.id.listview_all_city)).getCount() > 2);
        return picker;
    }

    private static String startedUrl(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null return lets callers assert that a tap opened nothing. The intent is consumed
        // here, so the next call does not see it again.
        if (next == null) return null;
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    // ---- the jobs ----

    @Test
    public void homePageForTheLocatedCity() {
        MainActivity main = home();
        // Before the permission is answered, the home tab shows the default city.
        assertEquals("厦门市", text(main, R.id.tv_city));
        answerPermissions(main, true);
        // There are two index loads: the first for the default city, then one for the located 北京市
        // after permission is granted.
        TestSupport.await(() -> indexCities().equals(Arrays.asList("厦门市", "北京市")));
        assertEquals("北京市", text(main, R.id.tv_city));
        // The located city is also saved under file_common/common_city, which cityFallbacks shows
        // a later launch using.
        assertEquals("北京市", PrefsUtil.getString("file_common", "common_city"));

        assertEquals("400-800-1234", text(main, R.id.tv_tel));
        assertEquals("工作日 9:00-18:00", text(main, R.id.tv_time));
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rcv_insurance)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rcv_self_service)).getAdapter().getItemCount());
        final Banner banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getPointsView().getChildCount());
        // auto-play turns to the second page and its dot
        TestSupport.await(() -> banner.getPointsView().getChildAt(1).isEnabled());

        ViewSwitcher cases = main.findViewById(R.id.view_switcher);
        assertEquals("王女士", ((TextView) cases.getCurrentView().findViewById(R.id.tv_name)).getText().toString());
        // idleFor advances the main looper's clock by 3 seconds, and the switcher has rotated to
        // the next case by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("李先生", ((TextView) cases.getCurrentView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void pickCityForHomeReloadsTheIndex() {
        MainActivity main = home();
        main.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Request code 99 marks a pick for the home tab; the premium calculator uses 88.
        assertEquals(99, started.requestCode);
        CityActivity picker = openCityPicker(started.intent);

        ListView list = picker.findViewById(R.id.listview_all_city);
        // Row 0 is the located-city header and row 1 the hot-city grid. The cities start at row 2,
        // hence the i + 2 below.
        View located = list.getChildAt(0);
        assertEquals("厦门市", ((TextView) located.findViewById(R.id.tv_located_city)).getText().toString());
        RecyclerView hot = list.getChildAt(1).findViewById(R.id.gridview_hot_city);
        assertEquals(5, hot.getAdapter().getItemCount());
        // all cities by letter: 北京 under B, 上海 opens S, 深圳 follows without a letter
        String[] names = {"北京市", "成都市", "广州市", "杭州市", "上海市", "深圳市", "厦门市"};
        String[] letters = {"B", "C", "G", "H", "S", null, "X"};
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i + 2, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_item_city_listview_name)).getText().toString());
            TextView letter = row.findViewById(R.id.tv_item_city_listview_letter);
            // A letter shows only on the first city of its group, so 深圳市 after 上海市 has none. A
            // hidden letter is recorded as null.
            assertEquals(letters[i], letter.getVisibility() == View.VISIBLE ? letter.getText().toString() : null);
        }

        // the letter bar: 热门 jumps to the hot row and shows the overlay
        touchLetter(picker.findViewById(R.id.side_letter_bar), 1);
        TextView overlay = picker.findViewById(R.id.tv_letter_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("热门", overlay.getText().toString());
        // The jump scrolls the list, so the test waits until row 1 is the first visible row.
        TestSupport.await(() -> list.getFirstVisiblePosition() == 1);

        ((EditText) picker.findViewById(R.id.et_search)).setText("成");
        // 成 matches only 成都市: the two header rows plus one city.
        assertEquals(3, list.getCount());
        // Clicking the name of the first match ends the picker with the chosen city as its result.
        list.getAdapter().getView(2, null, list).findViewById(R.id.tv_item_city_listview_name).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the home screen by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The default city's load comes first, then the reload for the picked city.
        TestSupport.await(() -> indexCities().equals(Arrays.asList("厦门市", "成都市")));
        assertEquals("成都市", text(main, R.id.tv_city));
        // the second index load keeps the rotating cases going
        ViewSwitcher cases = main.findViewById(R.id.view_switcher);
        TestSupport.await(() -> "王女士".equals(((TextView) cases.getCurrentView().findViewById(R.id.tv_name)).getText().toString()));
        // The reload has to leave the switcher with exactly its two views.
        assertEquals(2, cases.getChildCount());
    }

    @Test
    public void pickCityForThePremiumCalculator() {
        // The calculator is started with the same kind of extras the home tab puts on its intent:
        // a title and the city.
        final CalInsuranceActivity calculator = Robolectric.buildActivity(CalInsuranceActivity.class,
                new Intent().putExtra("title", "五险一金计算").putExtra("city", "厦门市")).setup().get();
        // The calculator shows the city without its trailing 市.
        TestSupport.await(() -> "厦门".equals(text(calculator, R.id.tv_city)));
        calculator.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult started = shadowOf(calculator).getNextStartedActivityForResult();
        assertEquals(88, started.requestCode);
        CityActivity picker = openCityPicker(started.intent);

        // no located city: the hot grid comes first
        ListView list = picker.findViewById(R.id.listview_all_city);
        RecyclerView hot = list.getChildAt(0).findViewById(R.id.gridview_hot_city);
        // With no located-city row, the hot grid is row 0. Its position 1 is the city that comes
        // back as 上海.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        // As in pickCityForHomeReloadsTheIndex, the picker's result is delivered by hand.
        shadowOf(calculator).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.await(() -> "上海".equals(text(calculator, R.id.tv_city)));
    }

    @Test
    public void customerCases() {
        MainActivity main = home();
        // Tapping the rotating cases opens the full list of customer cases.
        main.findViewById(R.id.view_switcher).performClick();
        final UserCaseActivity cases = Robolectric.buildActivity(UserCaseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView list = cases.findViewById(R.id.rcv_content);
        // The wait covers both all four cases and row 1 being laid out, because
        // findViewHolderForAdapterPosition returns null until then.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("李先生", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Banner, insurance and self-service items open their web page or calculator by type. */
    @Test
    public void webPagesAndCalculators() {
        MainActivity main = home();
        RecyclerView insurance = main.findViewById(R.id.rcv_insurance);
        insurance.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://help.example.com/insurance/medical.html", startedUrl(main));

        RecyclerView services = main.findViewById(R.id.rcv_self_service);
        services.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://help.example.com/query/gjj.html", startedUrl(main));
        // Self-service item 3 opens the premium calculator and passes it the home tab's current
        // city.
        services.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(CalInsuranceActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("厦门市", premium.getStringExtra("city"));
        services.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(CalLoanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        services.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Item 5 starts nothing at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        // banner pages: type 1 opens nothing, types 2 and 3 their aim_url
        ViewGroup pager = (ViewGroup) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        // Each pager child holds the page view as its first child. The same URL can come from more
        // than one child, so each URL is kept only once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ((ViewGroup) pager.getChildAt(i)).getChildAt(0).performClick();
            String url = startedUrl(main);
            if (!opened.contains(url)) opened.add(url);
        }
        // String.valueOf turns null into "null", so the type 1 page's null sorts after both https
        // URLs.
        opened.sort((a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
        assertEquals(Arrays.asList("https://help.example.com/topic/new-rates.html",
                "https://help.example.com/topic/transfer.html", null), opened);
    }

    private static UpdateDialog updateDialog(MainActivity main) {
        // This looks through the fragments held by the main screen's manager and returns null when
        // no update offer was added.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateDialog) return (UpdateDialog) fragment;
        }
        return null;
    }

    @Test
    public void updateOfferedOnlyForANewerVersion() throws Exception {
        final MainActivity main = home();
        // The server reports version 1_1_0, which is newer than the app's 1_0_0, so an offer is
        // expected once the version answer arrives.
        TestSupport.await(() -> updateDialog(main) != null);
        UpdateDialog offer = updateDialog(main);
        assertEquals("发现新版本 1_1_0", ((TextView) offer.getView().findViewById(R.id.tv_version)).getText().toString());
        // not cancelable: back leaves it up
        offer.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // This gives the back key time to act before the test checks that the dialog is still up.
        settle();
        assertTrue(offer.isAdded() && offer.getDialog().isShowing());

        // the server's version is the app's own (1_0_0): nothing is offered
        Field field = TestSupport.server().getClass().getDeclaredField("data");
        field.setAccessible(true);
        JsonObject version = ((JsonObject) field.get(TestSupport.server())).getAsJsonObject("version");
        version.addProperty("version", "1_0_0");
        try {
            final MainActivity again = home();
            // The log keeps the first screen's version answer too, so a count of two means this
            // screen's check has also been answered.
            TestSupport.await(() -> ShadowLog.getLogsForTag("in_http").stream().filter(l -> l.msg.contains("newResponse") && l.msg.contains("app_url")).count() == 2);
            settle();
            assertNull(updateDialog(again));
        } finally {
            // This is restored in finally, so the server's data is back to 1_1_0 for later tests
            // even if an assertion fails.
            version.addProperty("version", "1_1_0");
        }
    }

    // ---- the rules ----

    /** Without the location the saved city is used, else the default; a failed fix falls back the same way. */
    @Test
    public void cityFallbacks() {
        MainActivity main = home();
        // Denying the permission leaves the default city and shows the permission toast.
        answerPermissions(main, false);
        assertEquals("请允许定位所需要的权限", ShadowToast.getTextOfLatestToast());
        assertEquals("厦门市", text(main, R.id.tv_city));

        // A saved city replaces the default city on the next launch.
        PrefsUtil.put("file_common", "common_city", "广州市");
        main = home();
        assertEquals("广州市", text(main, R.id.tv_city));

        // Without the property, locating fails and the app falls back to the saved city.
        System.clearProperty("shebao.location.city");
        answerPermissions(main, true);
        // The index loads in order: the default city for the first screen, then 广州市 at the second
        // launch, and 广州市 again after locating fails.
        TestSupport.await(() -> indexCities().equals(Arrays.asList("厦门市", "广州市", "广州市")));
        assertEquals("广州市", text(main, R.id.tv_city));
    }

    /** Search matches the letter (either case) or the Chinese name; the header rows are never matched or duplicated. */
    @Test
    public void citySearchAndLetterIndex() {
        // The picker is opened with a located city, so row 0 holds 厦门市 whatever the query.
        CityActivity picker = Robolectric.buildActivity(CityActivity.class, new Intent().putExtra("location", "厦门市")).setup().get();
        final ListView list = picker.findViewById(R.id.listview_all_city);
        // the letter bar before the cities arrive
        touchLetter(picker.findViewById(R.id.side_letter_bar), 3);
        TestSupport.await(() -> list.getCount() > 2);
        EditText search = picker.findViewById(R.id.et_search);
        // Single letters match in either case. 热 is the hot header's label and must match no city,
        // and q matches nothing.
        String[][] cases = {{"厦", "厦门市"}, {"s", "上海市 深圳市"}, {"S", "上海市 深圳市"}, {"州", "广州市 杭州市"},
                {"热", ""}, {"q", ""}};
        for (String[] c : cases) {
            search.setText(c[0]);
            StringBuilder found = new StringBuilder();
            // Rows 0 and 1 are the headers, so the matches start at row 2.
            for (int i = 2; i < list.getCount(); i++) {
                found.append(found.length() > 0 ? " " : "").append(((CityItemBean) list.getItemAtPosition(i)).getCityName());
            }
            assertEquals(c[0], c[1], found.toString());
            assertEquals("厦门市", ((CityItemBean) list.getItemAtPosition(0)).getCityName());
        }
        search.setText("");
        // An empty query brings back all seven cities plus the two header rows.
        assertEquals(9, list.getCount());

        // letter index: 定位 "0", 热门 "1", then each letter's first city; a letter without cities none
        CityListAdapter adapter = (CityListAdapter) list.getAdapter();
        String[] keys = {"0", "1", "B", "S", "X", "A"};
        // B is 北京市 at row 2, S is 上海市 at row 6 and X is 厦门市 at row 8. A has no city, hence -1.
        int[] positions = {0, 1, 2, 6, 8, -1};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], positions[i], adapter.getPositionForLetter(keys[i]));
        }
    }
}
