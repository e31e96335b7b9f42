/*
 * Polls a condition from the test thread, running tasks posted to the main looper between polls.
 */
package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until what a worker thread posted there has come true. */
final class MainLooper {
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // After 30 seconds the loop stops and the assertion below fails instead of hanging.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The sleep leaves worker threads time to post their results.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
