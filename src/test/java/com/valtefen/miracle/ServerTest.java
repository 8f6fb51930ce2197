/*
 * Gives Robolectric tests a fresh HospitalServer for each test. Before each test it starts one,
 * publishes its url in the miracle.server system property and stores its patient through
 * StartApp.storePatient, so every screen built afterwards talks to it. After the test it clears
 * the property and stops the server. Subclasses drive the app, then call waitFor, which keeps
 * running main-looper work until their condition holds.
 */
package com.valtefen.miracle;

import android.os.Looper;

import com.valtefen.miracle.host.StartApp;
import com.valtefen.miracle.server.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the hospital server stand-in for each test, points the app at it and stores its patient
 * as sign-in would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected HospitalServer server;

    @Before
    public void startServer() {
        server = HospitalServer.start(0);
        // This is set before any screen is built; a test may overwrite it, and the @After clears
        // whatever value is left.
        System.setProperty("miracle.server", server.url());
        StartApp.storePatient(server);
    }

    @After
    public void stopServer() {
        System.clearProperty("miracle.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                // Idling runs the callbacks posted to the main looper, such as request results;
                // without it, a condition that waits on them would never turn true.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // The deadline is checked after the condition, so a condition met on the last pass
                // still succeeds.
                if (System.currentTimeMillis() > deadline) {
                    fail("condition not met in time");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the condition or from an interrupted sleep become AssertionErrors;
            // the AssertionError thrown by fail is an Error, not an Exception, so it passes
            // through unwrapped.
            throw new AssertionError(e);
        }
    }
}
