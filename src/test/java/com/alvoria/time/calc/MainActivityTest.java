package com.alvoria.time.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void launchesThePageWithBothBridges() {
        MainActivity activity = start();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/en/index.html", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        ObjPreferencesManager prefs = (ObjPreferencesManager) web.getJavascriptInterface("ObjPreferencesManager");
        assertEquals(activity.getSharedPreferences(activity.getPackageName(), 0), prefs.statSP);
        assertEquals(activity, ((JsToast) web.getJavascriptInterface("JsToast")).ma);
        assertNotNull(activity.menuButton);
    }
}
