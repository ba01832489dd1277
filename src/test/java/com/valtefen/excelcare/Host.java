/*
 * Shared test helpers: a cache of StubServers keyed by data directory, a writer into the app's
 * preference file, and a loop that drives the paused main looper.
 */
package com.valtefen.excelcare;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import utils.common_functions.Common_SharedPreference;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host, Robolectric here, does for the tests and the start: runs the stand-in server,
 * stores preferences as a signed-in phone holds them, and runs the main looper.
 */
final class Host {

    /**
     * Maps each data directory to its server's address, so one server per directory serves every
     * later test in the same JVM.
     */
    private static final Map<String, String> servers = new HashMap<>();

    /** Points the server setting at a stand-in server answering from dataDir, started once. */
    static void useStubServer(String dataDir) throws IOException {
        String address = servers.get(dataDir);
        if (address == null) {
            address = new StubServer(new File(dataDir)).address();
            servers.put(dataDir, address);
        }
        // Set on every call, even when the server is reused, so that a test can switch between
        // data directories.
        System.setProperty("excelcare.server", address);
    }

    static void store(String key, String value) {
        // commit writes synchronously, so the next activity setup reads the value at once.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(Common_SharedPreference.PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /** Runs the main looper, as a device would, until done holds or millis have passed. */
    static void loopUntil(long millis, BooleanSupplier done) throws InterruptedException {
        // Each pass moves the looper's clock forward 10 ms and sleeps 10 ms of real time, so that
        // network threads can finish and post their results.
        long end = System.currentTimeMillis() + millis;
        // done is checked first, so a true condition returns at once, while () -> false simply
        // waits the full time.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
