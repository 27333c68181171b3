/*
 * Shows a WebView page bundled in the app's assets, with the folder chosen by the R.string.lang
 * resource, and lets that page's script call two Java objects: one wrapping this app's private
 * shared preferences and one that shows toasts. The menu button opens a popup whose items each
 * open a web address with a view intent.
 */
package com.alvoria.time.calc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

/**
 * The start: shows the calculator page for the language in R.string.lang, with the settings and
 * toast bridges registered for its script, and the menu button's popup.
 */
public class MainActivity extends Activity {
    static final String URL_ALVORIA = "https://www.alvoria.com/";
    static final String URL_PRIVACY_POLICY = "https://www.alvoria.com/privacy-policy";

    WebView webView;
    View menuButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webkit);
        // Bridges are registered before loadUrl because an added JavaScript interface only appears
        // to pages loaded after it is added.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(
                new ObjPreferencesManager(getSharedPreferences(getPackageName(), MODE_PRIVATE)),
                "ObjPreferencesManager");
        webView.addJavascriptInterface(new JsToast(this), "JsToast");
        webView.loadUrl("file:///android_asset/" + getString(R.string.lang) + "/index.html");
        menuButton = findViewById(R.id.image_button_menu);
        menuButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.inflate(R.menu.menu_time_calculator);
            popup.setOnMenuItemClickListener(item -> {
                // Any item other than action_alvoria opens the privacy policy address.
                String url = item.getItemId() == R.id.action_alvoria ? URL_ALVORIA : URL_PRIVACY_POLICY;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // Returning true marks the click as handled.
                return true;
            });
            popup.show();
        });
    }
}
