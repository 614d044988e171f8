/*
 * Hosts a trivia game page from the app's assets in a WebView and forwards TV remote keys to it as
 * short names through JavaScript. onCreate configures the view, exposes a BuzzerBridge to the page
 * as "TV" and loads game.html. onPause tells the page to pause, and onDestroy stops buzzerServer
 * when it is set.
 */
package org.solrono.triviakitv;

import app.buzzer.BuzzerBridge;
import app.buzzer.BuzzerServer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
    public WebView webView;
    public SharedPreferences prefs;
    public BuzzerServer buzzerServer;


    //Leer teclas del control remoto fisico
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int k = event.getKeyCode();
        // Only the first key-down (repeat count 0) is mapped.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            String name = null;
            switch (k) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    name = "ok"; break;
                case KeyEvent.KEYCODE_ESCAPE:
                case KeyEvent.KEYCODE_BACK:
                    name = "back"; break;
                case KeyEvent.KEYCODE_MENU:
                    name = "menu"; break;
                case KeyEvent.KEYCODE_PROG_RED:
                    name = "a0"; break;
                case KeyEvent.KEYCODE_PROG_GREEN:
                    name = "a1"; break;
                case KeyEvent.KEYCODE_PROG_YELLOW:
                    name = "a2"; break;
                case KeyEvent.KEYCODE_PROG_BLUE:
                    name = "a3"; break;
                default:
                    break;
            }
            if (name != null) {
                webView.evaluateJavascript(
                        "window.tvKey&&window.tvKey('" + name + "')", null);
                return true;
            }
        } else if (k == KeyEvent.KEYCODE_BACK || k == KeyEvent.KEYCODE_ESCAPE) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs = getSharedPreferences("triviaki", MODE_PRIVATE);
        webView = new WebView(this);
        webView.setBackgroundColor(Color.parseColor("#0b0e22"));
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(true);
        // Lets the page start media with sound without a user gesture, which a remote-driven TV
        // page would otherwise need.
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setTextZoom(100);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.addJavascriptInterface(new BuzzerBridge(this), "TV");
        setContentView(webView);
        webView.loadUrl("file:///android_asset/game.html");
        // Focus is requested so key events reach the view and this activity's dispatchKeyEvent
        // from launch.
        webView.requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Guarded like tvKey, so pausing does nothing when the page defines no tvPause.
        webView.evaluateJavascript("window.tvPause&&window.tvPause()", null);
    }

    @Override
    public final void onDestroy() {
        if (buzzerServer != null) {
            buzzerServer.stop();
        }
        super.onDestroy();
    }
}
