/*
 * Robolectric tests that start MainActivity and check the loaded page, both bridges, and the
 * popup's intents. They also check that settings written through the preferences bridge are read
 * back by a newly started activity. runPage runs the page's inline script under Rhino against the
 * same bridge objects, so script calls reach the real Java code and its shared preferences. Tests
 * that call start() twice get two activities sharing one preferences file, which is how saving and
 * reloading are checked.
 */
package com.alvoria.time.calc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    static ObjPreferencesManager settings(MainActivity activity) {
        // Casts the bridge object the activity registered, so tests can read its statSP and statOP
        // fields directly.
        return (ObjPreferencesManager) shadowOf(activity.webView).getJavascriptInterface("ObjPreferencesManager");
    }

    /** Runs the loaded page's script against the registered bridges, faking only its elements. */
    static String runPage(MainActivity activity, String then) throws Exception {
        ShadowWebView web = shadowOf(activity.webView);
        String path = web.getLastLoadedUrl().substring("file:///android_asset/".length());
        String html = new String(activity.getAssets().open(path).readAllBytes(), UTF_8);
        Context cx = Context.enter();
        try {
            // Runs scripts in Rhino's interpreter instead of compiling them to classes.
            cx.setInterpretedMode(true);
            // Lets Java strings returned by bridge methods reach the script as plain JS strings,
            // not wrapped Java objects.
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            Scriptable scope = cx.initStandardObjects();
            for (String bridge : new String[] {"ObjPreferencesManager", "JsToast"}) {
                ScriptableObject.putProperty(scope, bridge, Context.javaToJS(web.getJavascriptInterface(bridge), scope));
            }
            // Each id maps to one cached object, so values the test sets stay visible to the page.
            // Ids containing "Selection" start at '0' and all other ids start empty.
            cx.evaluateString(scope, "var els = {}, document = {getElementById: function (id) {"
                    + " return els[id] || (els[id] = {value: /Selection/.test(id) ? '0' : ''}); }};", "fake", 1, null);
            // Runs only the text of the first script block; 8 is the length of "<script>".
            cx.evaluateString(scope, html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>")), path, 1, null);
            // The test's code runs in the same scope, so it can use the page's functions and the
            // fake elements.
            return Context.toString(cx.evaluateString(scope, then, "test", 1, null));
        } finally {
            // Leaves the Rhino context even when a script throws.
            Context.exit();
        }
    }

    @Test
    public void launchesThePageWithBothBridges() {
        MainActivity activity = start();
        assertEquals("file:///android_asset/en/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        // The bridge must wrap the same preferences file the activity opens by its package name.
        assertEquals(activity.getSharedPreferences(activity.getPackageName(), 0), settings(activity).statSP);
        assertEquals(activity, ((JsToast) shadowOf(activity.webView).getJavascriptInterface("JsToast")).ma);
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
        // Assumes item 0 is the Alvoria entry and item 1 the privacy policy, in the same order as
        // urls.
        for (int i = 0; i < urls.length; i++) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            // Each call takes the next started intent, so every loop pass checks only its own
            // click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void settingsComeBackOnTheNextStart() {
        ObjPreferences saved = new ObjPreferences();
        saved.existPreferences = saved.EXISTS;
        saved.topDate.setMathCatsDate(2024, 0, 15, 8, 30, 5);
        saved.bottomDate.setMathCatsDate(2025, 11, 31, 23, 59, 59);
        settings(start()).setObjPreferencesFromJSON(saved.toJSON());
        // The second start() creates a new activity, so equal JSON shows the settings came back
        // from storage.
        assertEquals(saved.toJSON(), settings(start()).getObjPreferencesJSON());
    }

    @Test
    public void nowSideAndMissingFlagStoreNoDates() {
        ObjPreferences saved = new ObjPreferences();
        saved.existPreferences = saved.EXISTS;
        saved.topSelection = saved.SELECTION_NOW;
        saved.topDate.setMathCatsDate(2024, 0, 15, 8, 30, 5);
        MainActivity activity = start();
        settings(activity).setObjPreferencesFromJSON(saved.toJSON());
        // With the top side set to "now", the upper date is not stored but the bottom date is.
        assertFalse(settings(activity).statSP.contains("UpperDateYear"));
        assertTrue(settings(activity).statSP.contains("BottomDateYear"));
        ObjPreferences loaded = settings(start()).statOP;
        assertEquals(saved.SELECTION_NOW, loaded.topSelection);
        // After reload the top date keeps its default year of 0.
        assertEquals(0, loaded.topDate.myear);

        // Cleared so the next check sees only keys written by the next save.
        settings(activity).statSP.edit().clear().commit();
        saved.existPreferences = saved.NOTEXISTS;
        settings(activity).setObjPreferencesFromJSON(saved.toJSON());
        // With the flag marked as not existing, the save writes only the flag key.
        assertEquals(Collections.singleton("ExistsPreference"), settings(activity).statSP.getAll().keySet());
    }

    @Test
    public void pageShowsSavesAndLoadsTheDifference() throws Exception {
        // Uses the page's $ helper. From 2024-01-01 00:00 to 2024-01-02 01:02:03 is 1 day, 1 hour,
        // 2 minutes and 3 seconds.
        assertEquals("1 days, 1 hours, 2 minutes, 3 seconds", runPage(start(), "$('topDate').value = '2024-01-01T00:00';"
                + " $('bottomDate').value = '2024-01-02T01:02:03'; calculate(); $('result').textContent"));
        // A fresh page restores the dates saved by the calculation above, now shown with seconds.
        assertEquals("2024-01-01T00:00:00 2024-01-02T01:02:03", runPage(start(), "$('topDate').value + ' ' + $('bottomDate').value"));
    }

    @Test
    public void pageToastsOnAnEmptyFieldAndSavesNothing() throws Exception {
        MainActivity activity = start();
        // topDate keeps the fake's empty value, so the calculation should refuse.
        runPage(activity, "$('bottomDate').value = '2024-01-02T01:02:03'; calculate()");
        assertEquals("Please enter a date and time", ShadowToast.getTextOfLatestToast());
        // The refused calculation must not write the flag key.
        assertFalse(settings(activity).statSP.contains("ExistsPreference"));
    }
}
