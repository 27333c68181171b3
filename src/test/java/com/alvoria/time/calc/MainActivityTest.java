package com.alvoria.time.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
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

    @Test
    public void menuButtonOpensBothPages() {
        MainActivity activity = start();
        activity.menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        Menu menu = popup.getMenu();
        assertEquals("Alvoria", menu.findItem(R.id.action_alvoria).getTitle().toString());
        assertEquals("Privacy policy", menu.findItem(R.id.action_privacy_policy).getTitle().toString());
        String[] urls = {"https://www.alvoria.com/", "https://www.alvoria.com/privacy-policy"};
        for (int i = 0; i < urls.length; i++) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }
}
