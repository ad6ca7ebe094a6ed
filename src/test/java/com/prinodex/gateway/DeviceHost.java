package com.prinodex.gateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.prinodex.gateway.service.GatewayService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

/**
 * What the phone does around the app under Robolectric: runs the main looper in step with the
 * clock, starts and stops GatewayService as the app asks (Robolectric only records those requests),
 * and acts as the radio: every sent PendingIntent of an SMS is fired with RESULT_OK.
 */
public final class DeviceHost {
    private static final ConcurrentLinkedQueue<PendingIntent> sentResults = new ConcurrentLinkedQueue<>();
    private ServiceController<GatewayService> service;

    /** A phone with one SIM (slot 1, subscription 7) whose details the app may read. */
    public DeviceHost() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0)
                        .setDisplayName("GP").setNumber("+8801911111111").buildSubscriptionInfo());
    }

    /** Keeps every sent PendingIntent (the stock shadow keeps only the last message). */
    @Implements(SmsManager.class)
    public static class Radio extends ShadowSmsManager {
        @Implementation
        @Override
        protected void sendTextMessage(String destination, String sc, String text, PendingIntent sent, PendingIntent delivery) {
            super.sendTextMessage(destination, sc, text, sent, delivery);
            if (sent != null) {
                sentResults.add(sent);
            }
        }

        @Implementation
        @Override
        protected void sendMultipartTextMessage(String destination, String sc, ArrayList<String> parts,
                ArrayList<PendingIntent> sent, ArrayList<PendingIntent> delivery) {
            super.sendMultipartTextMessage(destination, sc, parts, sent, delivery);
            if (sent != null) {
                sentResults.addAll(sent);
            }
        }
    }

    /** One step of about ms milliseconds: services, radio, then the main looper. */
    public void step(long ms) throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null || !GatewayService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                service = Robolectric.buildService(GatewayService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            stopService();
        }
        PendingIntent sent;
        while ((sent = sentResults.poll()) != null) {
            sent.send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
        }
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Steps until the condition holds; false after timeoutMs. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step(20);
        }
        return true;
    }

    public void stopService() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    public boolean serviceRunning() {
        return service != null;
    }
}
