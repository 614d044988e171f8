/*
 * Checks that launching MainActivity loads the bundled game page from the app assets and registers
 * the bridge under the name "TV" that the page's script calls.
 */
package org.solrono.triviakitv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.buzzer.BuzzerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLoadsTheGamePageWithTheBridge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView web = shadowOf(main.webView);
        assertEquals("file:///android_asset/game.html", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("TV") instanceof BuzzerBridge);
    }
}
