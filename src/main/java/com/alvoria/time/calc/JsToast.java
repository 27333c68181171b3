/*
 * Gives WebView JavaScript a show method that pops a short Android toast; the constructor's
 * context must be a MainActivity, or the cast throws.
 */
package com.alvoria.time.calc;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsToast {
    Context m_context;
    MainActivity ma;

    public JsToast(Context context) {
        m_context = context;
        ma = (MainActivity)context;
    }
    @JavascriptInterface
    public void show(String s){
        Toast.makeText(ma.getBaseContext(),s,Toast.LENGTH_SHORT).show();
    }
}
