package com.alvoria.time.calc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * The start: shows the calculator page for the language in R.string.lang, with the settings and
 * toast bridges registered for its script.
 */
public class MainActivity extends Activity {
    WebView webView;
    View menuButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webkit);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(
                new ObjPreferencesManager(getSharedPreferences(getPackageName(), MODE_PRIVATE)),
                "ObjPreferencesManager");
        webView.addJavascriptInterface(new JsToast(this), "JsToast");
        webView.loadUrl("file:///android_asset/" + getString(R.string.lang) + "/index.html");
        menuButton = findViewById(R.id.image_button_menu);
    }
}
