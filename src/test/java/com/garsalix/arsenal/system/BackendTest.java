package com.garsalix.arsenal.system;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.server.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: the backend replacement runs on 127.0.0.1 and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static Server server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("app.base.url", server.baseUrl());
        }
        server.store().reset();
    }

    /** Runs the main looper until the condition holds, letting the requests finish; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
