/*
 * Robolectric tests for AdActivity, which plays the bundled ad through the player and the ad
 * loader it builds. They reach into the player's and loader's fields to fire ad events, error
 * events and player state changes as the ad library would, then check whether the activity
 * finishes. Timers are tested by advancing the main looper's clock. Because finishing cannot be
 * undone, each case that closes runs on its own new activity.
 */
package org.solrono.triviakitv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.F_2;
import X.G_2;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.buzzer.AdErrorHandler;
import app.buzzer.AdEventHandler;
import app.buzzer.PlayerEventHandler;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    final ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
    final AdActivity ad = controller.get();

    /** An ad event as the IMA SDK hands it to the ads loader's listener. */
    static void adEvent(AdActivity a, AdEventType type) {
        // The loader's configuration keeps the error listener in a and the event listener in b.
        a.adsLoader.a.b.onAdEvent(new AdEvent() {
            public Ad getAd() { return null; }
            public AdEventType getType() { return type; }
            public Map<String, String> getAdData() { return null; }
        });
    }

    static void idle(int seconds) {
        // Runs every main-looper task that falls due within that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playsTheBundledAdWithTheAdsLoaderAndHandlersWired() throws Exception {
        assertSame(ad.adView, shadowOf(ad).getContentView());
        G_2 player = ad.adPlayer;
        assertSame(player, ad.adView.a);
        // The player's volume is 0.8.
        assertEquals(0.8f, player.g0, 0f);
        assertTrue(ad.adsLoader.a.a instanceof AdErrorHandler && ad.adsLoader.a.b instanceof AdEventHandler);
        assertEquals(1, player.r.size());
        // The event only reaches the one listener, and the check runs inside the dispatch.
        player.r.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,
                l -> assertTrue(l instanceof PlayerEventHandler));
        // The first playlist entry holds the media source; its item's uri is the raw ad resource.
        f0.a_2 source = (f0.a_2) ((F_2) player.u.get(0)).b;
        assertEquals("android.resource://org.solrono.triviakitv/" + R.raw.ad, source.a.b.a.toString());
        assertTrue(ad.getResources().openRawResource(R.raw.ad).available() > 0);
        // The source gets its ads loader from the activity, through the provider.
        assertSame(ad.adsLoader, source.b);
        // State 2 is STATE_BUFFERING, so the player was prepared with media, and play-when-ready
        // is on.
        assertEquals(2, player.o0.e);
        assertTrue(player.l);
    }

    @Test
    public void closesAfter8sUnlessStartedAndAfter75sAnyway() {
        // An ad that has not started within 8 seconds closes the activity.
        idle(7);
        assertFalse(ad.isFinishing());
        idle(1);
        assertTrue(ad.isFinishing());
        AdActivity started = Robolectric.buildActivity(AdActivity.class).setup().get();
        // STARTED cancels the 8-second close, leaving the 75-second limit.
        adEvent(started, AdEventType.STARTED);
        idle(74);
        assertFalse(started.isFinishing());
        idle(1);
        assertTrue(started.isFinishing());
    }

    @Test
    public void backClosesOnKeyUp() {
        // Back does nothing on key down and closes on key up.
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ad.isFinishing());
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void handlersCloseOnEndsAndErrorsAndIgnoreTheRest() {
        // PAUSED and a READY state must not close.
        adEvent(ad, AdEventType.PAUSED);
        ad.adPlayer.r.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,
                l -> l.onPlaybackStateChanged(Player.STATE_READY));
        assertFalse(ad.isFinishing());
        AdErrorEvent error = new AdErrorEvent() {
            public AdError getError() { return null; }
            public Object getUserRequestContext() { return null; }
        };
        List<Consumer<AdActivity>> closers = List.of(
                a -> adEvent(a, AdEventType.ALL_ADS_COMPLETED),
                a -> adEvent(a, AdEventType.SKIPPED),
                a -> a.adsLoader.a.a.onAdError(error),
                a -> a.adPlayer.r.sendEvent(Player.EVENT_PLAYER_ERROR, l -> l.onPlayerError(
                        new PlaybackException("decoder failed", null,
                                PlaybackException.ERROR_CODE_DECODING_FAILED))),
                a -> a.adPlayer.r.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,
                        l -> l.onPlaybackStateChanged(Player.STATE_ENDED)));
        for (Consumer<AdActivity> close : closers) {
            AdActivity a = Robolectric.buildActivity(AdActivity.class).setup().get();
            close.accept(a);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void destroyTearsDownOnceAndASecondCallSkipsIt() {
        G_2 player = ad.adPlayer;
        controller.pause().stop().destroy();
        assertNull(ad.adPlayer);
        assertNull(ad.adsLoader);
        // Destroy sends the release message, which sets this flag and ends the playback thread;
        // listeners are removed and the state returns to 1, STATE_IDLE.
        assertTrue(player.q.F);
        assertEquals(0, player.r.size());
        assertEquals(1, player.o0.e);
        // The timers were cancelled, so 75 seconds later nothing finishes.
        idle(75);
        assertFalse(ad.isFinishing());
        // With the player and loader already null, a second destroy must not throw.
        ad.onDestroy();
    }
}
