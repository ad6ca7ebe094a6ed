/*
 * Drives MainActivity under Robolectric against a GatewayServer started fresh for each test, while
 * DeviceHost steps the main looper, runs GatewayService when the app starts it and reports every
 * sent SMS as sent. setUp creates one device on that server. tearDown stops the service, the
 * screen, the database, the WorkManager delegate and the server, and clears the base URL property.
 * Each test launches the screen, presses buttons by their label and then waits on
 * activity.screenText() or on server state. The service and network work only finish as host steps
 * pass.
 */
package com.prinodex.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.work.impl.WorkManagerImpl;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.prinodex.gateway.data.db.AppDatabase;
import com.prinodex.gateway.server.GatewayServer;
import com.prinodex.gateway.service.GatewayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ApiClient;
import unnamed.ScanCamera;
import unnamed.SecureStorage;

/** The app as its user meets it: pairing, dashboard, settings, unpair, notice and update cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceHost.Radio.class)
public class MainActivityTest {
    private GatewayServer server;
    private GatewayServer.Device device;
    private DeviceHost host;
    /**
     * Set by launch. Tests that relaunch destroy the old screen first, and tearDown destroys
     * whichever screen is live last.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Clears the database instance that a previous test left in the static field; tearDown
        // closes the one this test ends with.
        AppDatabase.instance = null;
        host = new DeviceHost();
        server = GatewayServer.start(0);
        // The server's base URL goes into the system property named by
        // ApiClient.BASE_URL_PROPERTY; tearDown clears it again after stopping the server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        // The single device every test pairs with: its token is typed, its qrPayload is scanned
        // and its id is used to queue jobs.
        device = server.createDevice("Phone", null, "Gateway user", 20, 3000L);
    }

    @After
    public void tearDown() {
        host.stopService();
        // Null if a test destroyed its screen and set the field to null without launching again.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Closes the database opened during this test, matching the reset of the static field in
        // setUp.
        AppDatabase.instance.close();
        // WorkManager is process-wide; the next test's application gets its own.
        WorkManagerImpl.setDelegate(null);
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private SharedPreferences prefs() {
        return SecureStorage.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    /**
     * Searches depth-first in child order and returns the first view of the type whose text
     * matches, or null if none matches. A non-null text may only be given when type is Button or a
     * subclass, because the match casts to Button.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((Button) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(MainActivity activity, String label) throws Exception {
        // Throws NullPointerException if no button has this label, which fails the test at once.
        // The 20 ms step lets the looper run the work the click posted.
        find(activity.getWindow().getDecorView(), Button.class, label).performClick();
        host.step(20);
    }

    private void waitFor(MainActivity activity, String text) throws Exception {
        // Steps the host until the text appears, for up to 10 s. The screen text is the assertion
        // message, so a failure shows what was on screen instead.
        boolean shown = host.runUntil(() -> activity.screenText().contains(text), 10_000);
        assertTrue(activity.screenText(), shown);
    }

    private MainActivity pairByToken() throws Exception {
        MainActivity activity = launch();
        // The token is upper-cased and padded with spaces, so pairing must still succeed with both
        // changes.
        find(activity.getWindow().getDecorView(), EditText.class, null).setText("  " + device.token.toUpperCase() + " ");
        click(activity, "Connect");
        // Sent today: 0 appears only once the dashboard has replaced the pairing screen.
        waitFor(activity, "Sent today: 0");
        return activity;
    }

    @Test
    public void typedTokenPairsAndStartsTheService() throws Exception {
        MainActivity activity = launch();
        // gw_123 is not a token the server issued, so Connect must show an error and leave the app
        // unpaired.
        find(activity.getWindow().getDecorView(), EditText.class, null).setText("gw_123");
        click(activity, "Connect");
        assertTrue(activity.screenText().contains("Invalid device token"));
        assertFalse(SecureStorage.getInstance(activity).isPaired());

        // The rejected screen is destroyed and controller cleared before pairByToken launches a
        // new one.
        controller.pause().stop().destroy();
        controller = null;
        pairByToken();
        // The token is stored equal to device.token, even though it was typed padded and
        // upper-cased.
        assertEquals(device.token, prefs().getString("device_token", null));
        // The service only starts once host steps handle the start request the app made.
        assertTrue(host.runUntil(host::serviceRunning, 5_000));
    }

    @Test
    public void scannedQrCodePairsAndOtherCodesAreIgnored() throws Exception {
        MainActivity activity = launch();
        click(activity, "Scan QR code");
        // An EAN-13 code carrying the real payload must be ignored, so the scanner prompt stays on
        // screen.
        assertTrue(ScanCamera.show(Barcode.FORMAT_EAN_13, device.qrPayload));
        host.step(100);
        assertTrue(activity.screenText().contains("Point the camera"));

        assertTrue(ScanCamera.show(Barcode.FORMAT_QR_CODE, device.qrPayload));
        waitFor(activity, "Sent today: 0");
        assertEquals(device.token, prefs().getString("device_token", null));
        // Pairing by scan also releases the camera.
        assertFalse(ScanCamera.isBound());
    }

    @Test
    public void dashboardCountsJobsTheServiceRan() throws Exception {
        MainActivity activity = pairByToken();
        // The two dialable numbers, one in international and one in local form, should send, and
        // 12345 should fail as INVALID_NUMBER, giving 2 sent and 1 failed.
        long first = server.queueJob(device.id, "+8801712345678", "Code 1111");
        server.queueJob(device.id, "01812345678", "Code 2222");
        server.queueJob(device.id, "12345", "Code 3333");

        waitFor(activity, "Sent today: 2");
        waitFor(activity, "Failed today: 1");
        String screen = activity.screenText();
        assertTrue(screen, screen.contains("Pending: 0"));
        assertTrue(screen, screen.contains("+8801712345678 · SENT"));
        assertTrue(screen, screen.contains("12345 · FAILED · INVALID_NUMBER"));
        assertFalse(screen, screen.contains("No messages yet"));
        // SIM 1 · GP comes from DeviceHost's single subscription, which sits at slot index 0 and
        // is named GP.
        assertTrue(screen, screen.contains("SIM 1 · GP"));
        // DeviceHost's radio reports RESULT_OK for each sent message, and the app must pass that
        // back to the server as sent.
        assertTrue(host.runUntil(() -> "sent".equals(server.jobStatus(first)), 15_000));
    }

    @Test
    public void settingsAreStoredAndShown() throws Exception {
        MainActivity activity = pairByToken();
        click(activity, "Pause sending");
        click(activity, "Turn auto-start off");
        // The checks below show that SIM 2 is stored as 2, not as a zero-based index, and that 15
        // s is stored as 15000 milliseconds.
        click(activity, "SIM 2");
        click(activity, "15 s");
        String screen = activity.screenText();
        assertTrue(screen, screen.contains("Sending: paused"));
        assertTrue(screen, screen.contains("Auto-start: off"));
        assertTrue(screen, screen.contains("Default SIM: SIM 2"));
        assertTrue(screen, screen.contains("Poll interval: 15 s"));
        assertFalse(prefs().getBoolean("auto_start", true));
        assertEquals(2, prefs().getInt("default_sim_slot", -1));
        assertEquals(15000L, prefs().getLong("poll_interval_ms", 0L));

        // Automatic removes the key instead of storing a value.
        click(activity, "Automatic");
        assertFalse(prefs().contains("default_sim_slot"));
        // After a relaunch, the screen must show the settings read back from storage.
        controller.pause().stop().destroy();
        activity = launch();
        screen = activity.screenText();
        assertTrue(screen, screen.contains("Auto-start: off"));
        assertTrue(screen, screen.contains("Default SIM: automatic"));
        assertTrue(screen, screen.contains("Poll interval: 15 s"));
    }

    @Test
    public void pausedSendingLeavesJobsQueuedAtTheServerUntilResumed() throws Exception {
        MainActivity activity = pairByToken();
        click(activity, "Pause sending");
        long jobId = server.queueJob(device.id, "+8801712345678", "Held");
        // The pause outlives the screen and the service.
        controller.pause().stop().destroy();
        // Stopping the service as well means a new one must start and still honour the pause.
        host.stopService();
        activity = launch();
        assertTrue(activity.screenText(), activity.screenText().contains("Sending: paused"));
        assertTrue(host.runUntil(host::serviceRunning, 5_000));
        // Always steps for the full 7 s, because the condition never holds; the result is ignored.
        host.runUntil(() -> false, 7_000);
        assertEquals("queued", server.jobStatus(jobId));
        // No report reaching the server means the job was never fetched or sent while paused.
        assertTrue(server.reports().isEmpty());

        click(activity, "Resume sending");
        assertTrue(host.runUntil(() -> "sent".equals(server.jobStatus(jobId)), 15_000));
    }

    @Test
    public void unpairStopsTheServiceAndForgetsTheToken() throws Exception {
        MainActivity activity = pairByToken();
        assertTrue(host.runUntil(host::serviceRunning, 5_000));
        click(activity, "Unpair");
        // Cancel closes the confirmation and keeps the dashboard; the next two Unpair clicks open
        // it again and confirm.
        click(activity, "Cancel");
        assertTrue(activity.screenText().contains("Sent today"));
        click(activity, "Unpair");
        click(activity, "Unpair");

        assertTrue(activity.screenText().contains("Pair this gateway"));
        assertFalse(prefs().getBoolean("is_paired", true));
        assertNull(prefs().getString("device_token", null));
        // The app stops the service, and the host notices this on a later step.
        assertTrue(host.runUntil(() -> !host.serviceRunning(), 5_000));
    }

    @Test
    public void noticeIsDismissedAndUpdateSkippedThenDownloadedAndChecked() throws Exception {
        // The notice and version 2 are set before pairing, so both appear on the first dashboard.
        server.setNotice("Maintenance", "Sending pauses tonight.");
        server.setUpdate(2, "2.0", new byte[] {1, 2, 3}, "Fixes");
        MainActivity activity = pairByToken();
        waitFor(activity, "Update available 2.0");
        assertTrue(activity.screenText().contains("Sending pauses tonight."));
        click(activity, "OK");
        assertFalse(activity.screenText().contains("Maintenance"));
        // The dismissal is recorded as a stored notice id, so the notice stays hidden.
        assertTrue(prefs().getInt("handled_notice_id", 0) > 0);
        click(activity, "Later");
        assertFalse(activity.screenText().contains("Update available"));

        byte[] apk = new byte[30_000];
        // Version 3.0 is served so that the app's check of the download fails: the screen reports
        // a damaged update and no installer activity starts.
        server.setUpdate(3, "3.0", apk, null, false, null, "0".repeat(64));
        waitFor(activity, "Update available 3.0");
        click(activity, "Update");
        waitFor(activity, "The downloaded update is damaged");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Served this way, the same bytes pass the check, and downloading starts the package
        // installer straight away and shows an Install button.
        server.setUpdate(4, "4.0", apk);
        waitFor(activity, "Update available 4.0");
        click(activity, "Update");
        waitFor(activity, "[Install]");
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Install starts the installer again for the same file.
        click(activity, "Install");
        assertEquals(installer.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }
}
