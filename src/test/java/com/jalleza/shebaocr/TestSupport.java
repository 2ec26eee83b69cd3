package com.jalleza.shebaocr;

import com.jalleza.shebaocr.stubserver.ApiServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Helpers for all tests: the stand-in API server and waiting for asynchronous work.
 */
public class TestSupport {
    private static ApiServer server;

    /**
     * Starts the stand-in once (per class loader: Robolectric gives each sandbox its own) on a free
     * port and points the app at it through the system property "shebao.api.url".
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        // Set on every call: another sandbox may have pointed the app at its own server since.
        System.setProperty("shebao.api.url", server.url());
        return server;
    }

    /**
     * Runs the main looper's tasks until done holds; fails after 10 s.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("not done within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
