/*
 * Launches the app the way the launcher does under Robolectric: startApp resolves the launch
 * intent, builds the splash, waits until it has started an activity, checks that it is
 * MainActivity with the splash finishing, and builds MainActivity from that intent. The tests then
 * check the landing tab, that each tab button shows its own fragment alone, and the two back
 * presses that leave. Before each test the app is pointed at the API server the tests run.
 */
package com.jalleza.shebaocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalleza.shebaocr.ui.HomeFragment;
import com.jalleza.shebaocr.ui.InfoFragment;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.MineFragment;
import com.jalleza.shebaocr.ui.ServiceFragment;
import com.jalleza.shebaocr.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user starts the app: the launcher activity, through the splash, to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Parallel arrays: index i of each is the same tab, which the loop below relies on.
     */
    private static final int[] TABS = {R.id.r_btn_home, R.id.r_btn_service, R.id.r_btn_info, R.id.r_btn_mine};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, ServiceFragment.class, InfoFragment.class, MineFragment.class};

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        final Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts MainActivity only after looper work, so the looper is run until a
        // started activity is recorded.
        TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static boolean shown(MainActivity main, Class<?> type) {
        // Fragments are found by their simple class name as tag; one that is added but hidden
        // counts as not shown.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void launcherLeadsThroughSplashToHomeTab() throws Exception {
        MainActivity main = startApp();
        TestSupport.await(() -> shown(main, HomeFragment.class));
        assertTrue(main.findViewById(R.id.r_btn_home).isSelected());

        View root = main.getWindow().getDecorView();
        // The bitmap has the decor view's own size; the qualifier's 360 by 640 dp at xhdpi, twice
        // as many pixels each way, is 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory, whose target
        // directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachTabButtonShowsItsFragmentAndSelectsOnlyItself() {
        MainActivity main = startApp();
        // Going from the last tab back to the first means the first click already leaves the home
        // tab shown at start, so every click changes the tab.
        for (int i = TABS.length - 1; i >= 0; i--) {
            main.findViewById(TABS[i]).performClick();
            final Class<?> type = FRAGMENTS[i];
            TestSupport.await(() -> shown(main, type));
            for (int j = 0; j < TABS.length; j++) {
                // After each click both the button and the fragment are checked for all four tabs,
                // so a stale selection or a fragment left showing fails.
                assertEquals(i == j, main.findViewById(TABS[j]).isSelected());
                assertEquals(i == j, shown(main, FRAGMENTS[j]));
            }
        }
    }

    @Test
    public void oneBackPressShowsTheHintTwoWithinTwoSecondsLeave() {
        MainActivity main = startApp();
        main.onBackPressed();
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No looper time passes between the presses, so the second falls inside the window the
        // first opened.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
