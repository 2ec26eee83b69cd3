package com.jalleza.shebaocr.tabs;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.http.response.InsuranceHttpResponse;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.util.RxSchedulers;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertTrue;

/**
 * What the tab tests do as a user: open a tab, pull a list, have an account and log in.
 */
class TabScreens {
    static final String PASSWORD = "abc123";

    /** The main screen with the tab of the button tabId shown. */
    static MainActivity openTab(int tabId) {
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tabId));
        return main;
    }

    /**
     * Taps the view and runs what the tap posted (ButterKnife takes the next tap only after that).
     */
    static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drags the refresh layout 150dp down (or up) and lets go, as a finger does; returns how far the
     * content followed the finger (0 when the layout did not take the drag).
     */
    static int pull(View layout, boolean down) {
        float dy = (down ? 150 : -150) * layout.getResources().getDisplayMetrics().density;
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        int followed = Math.abs(layout.getScrollY());
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        return followed;
    }

    /** Scrolls the list to its last (or first) row and waits for the layout. */
    static void scrollTo(RecyclerView list, boolean end) {
        int row = end ? list.getAdapter().getItemCount() - 1 : 0;
        list.scrollToPosition(row);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(row) != null && !list.canScrollVertically(end ? 1 : -1));
    }

    /** The list's row at position, scrolled into view. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits until the list holds count rows. */
    static void awaitRows(RecyclerView list, int count) {
        TestSupport.await(() -> list.getAdapter().getItemCount() == count);
    }

    /**
     * A phone registered on the server the way the app registers (SMS code, register, password),
     * through the app's repository; the app itself is left logged out.
     */
    static String newUser() {
        TestSupport.server();
        String tel = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
        DataRepository repository = App.getInstance().getComponent().getDataManager();
        Map<String, Object> params = new HashMap<>();
        params.put("tel", tel);
        params.put("send_key", "USER_REGISTER_CODE");
        call(repository.requestOperationWithParams("user/sendSms", params));
        params.put("sms_code", ApiServer.lastSmsCode(tel));
        call(repository.requestOperationWithParams("user/register", params));
        params.clear();
        params.put("password", PASSWORD);
        call(repository.requestOperationWithParams("user/setPwd", params));
        return tel;
    }

    private static void call(Observable<InsuranceHttpResponse<Object>> request) {
        boolean[] done = {false};
        request.compose(RxSchedulers.ioTransformer()).compose(RxSchedulers.mainTransformer())
                .subscribeWith(new HttpObserver<Object>(null, "test") {
                    @Override
                    public void onNext(Object o) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, Object msg) {
                        throw new AssertionError(code + " " + msg);
                    }
                });
        TestSupport.await(() -> done[0]);
    }

    /** Logs tel in on the login screen, as the user does. */
    static void logIn(String tel) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        tap(login.findViewById(R.id.tv_login));
        TestSupport.await(login::isFinishing);
        assertTrue(login.isFinishing());
    }
}
