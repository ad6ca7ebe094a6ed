package com.prinodex.gateway;

import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AndroidKeyStoreStandIn;

/**
 * Runs the app under Robolectric for a while, not a test (surefire's default run skips the name):
 * {@code mvn -o -q test -Dtest=AppRunner -Dgateway.base_url=http://127.0.0.1:8080/ [-Dgateway.token=gw_...]
 * [-Dgateway.seconds=60]}. Starts MainActivity with the real application, the main looper running,
 * prints the screen's text whenever it changes, types the token (if given) into the pairing screen
 * and presses Connect, starts the gateway service when the app asks, and acts as the radio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceHost.Radio.class)
public class AppRunner {
    @Test
    public void run() throws Exception {
        AndroidKeyStoreStandIn.install();
        DeviceHost host = new DeviceHost();
        String token = System.getProperty("gateway.token");
        long end = System.currentTimeMillis() + 1000L * Long.getLong("gateway.seconds", 60L);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String shown = "";
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            host.step(50);
            View root = activity.getWindow().getDecorView();
            EditText field = find(root, EditText.class);
            if (token != null && field != null) {
                field.setText(token);
                token = null;
                pressConnect((ViewGroup) field.getParent());
            }
            String text = activity.screenText();
            if (!text.equals(shown)) {
                shown = text;
                System.out.printf("---- screen at %.1f s%n%s", (System.currentTimeMillis() - start) / 1000.0, text);
            }
        }
        host.stopService();
        controller.pause().stop().destroy();
    }

    private static void pressConnect(ViewGroup screen) {
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals("Connect")) {
                child.performClick();
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
