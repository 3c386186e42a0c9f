/*
 * Robolectric checks of app start-up: launching MainActivity must show the bundled index page in a
 * WebView, leave the "app" module and service registered, and receive a registration id. Lookups
 * of known and unknown routes, and registering a missing module, are checked as well.
 */
package com.velvoza.ziubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.common.module.ModuleRegistry;
import lib.common.push.PushManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Also the README's start: App, then MainActivity, and what it shows. */
    @Test
    public void startsAppAndShowsStartPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling the main looper runs work posted during start-up, such as broadcast delivery,
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView is expected as the first child of the content frame, which is where
        // setContentView places it.
        String page = shadowOf((WebView) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getLastLoadedUrl();
        System.out.println("MainActivity shows " + page);
        assertEquals("file:///android_asset/index.html", page);
        assertTrue(ModuleRegistry.getModule("app") instanceof AppModule);
        // The push service's registration broadcast reached JiGuangReceiver.onRegister.
        assertEquals(32, PushManager.getRegistrationId().length());
    }

    @Test
    public void looksUpRoutesAndServices() {
        assertEquals(MainActivity.class, ModuleRegistry.getModule("app").findActivity("main"));
        assertNull(ModuleRegistry.getModule("app").findActivity("nowhere"));
        assertTrue(ModuleRegistry.getService("app") instanceof PushBridge);
        try {
            // register builds com.velvoza.nosuch.AppModule, and Class.forName throws
            // ClassNotFoundException for that name.
            ModuleRegistry.register("nosuch");
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof ClassNotFoundException);
        }
    }
}
