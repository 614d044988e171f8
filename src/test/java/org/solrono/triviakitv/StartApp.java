/*
 * Launches MainActivity in Robolectric through the same lifecycle as a real launch and prints the
 * page it loaded and the class registered as "TV". It asserts nothing; run as a test, it starts
 * the app.
 */
package org.solrono.triviakitv;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The start, not a test: launches MainActivity in Robolectric as Android's launcher does. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Runs create, start, resume and then visible in order, as a launcher start does.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        ShadowWebView web = shadowOf(main.webView);
        System.out.println("MainActivity page: " + web.getLastLoadedUrl());
        System.out.println("MainActivity bridge TV: " + web.getJavascriptInterface("TV").getClass().getName());
    }
}
