/*
 * Plays a video ad bundled with the app in a full-screen view, then closes itself. onCreate builds
 * the view and an ads loader wired to the event and error handlers. It then builds a player,
 * replaces the player's playlist with the single ad item, and starts it. Two delayed tasks on the
 * main-thread handler fire at 8 and 75 seconds. closeAd, reached from the back key, finishes the
 * activity only once. onDestroy tears down the player and the ads loader in place and nulls
 * both fields, so a repeated call skips that work.
 */
package org.solrono.triviakitv;

import app.buzzer.AdErrorHandler;
import app.buzzer.AdEventHandler;
import app.buzzer.AdTimeoutTask;
import app.buzzer.AdsLoaderProvider;
import app.buzzer.PlayerEventHandler;
import app.buzzer.ShutdownTask;

import Q.A_2;
import Q.C_2;
import Q.D_2;
import Q.u_2;
import Q.w_2;

import V0.H_2;

import X.F_2;
import X.G_2;
import X.I_2;
import X.L_2;
import X.a0_2;
import X.c0_2;
import X.e_2;
import X.h0_2;
import X.o_2;
import X.r_2;
import X.v_2;

import X1.i_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.DefaultExtractorsFactory;

import b0.g_2;
import b0.h_2;

import com.google.android.gms.internal.atv_ads_framework.n0_2;
import com.google.common.collect.ImmutableList;

import f0.V_2;
import f0.m_2;

import i0.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdActivity extends Activity {
    public G_2 adPlayer;
    public g_2 adsLoader;
    public H_2 adView;
    public boolean adStarted;
    public boolean adFinished;
    /**
     * Bound to the main looper so the timeout tasks run on the UI thread; closeAd and onDestroy
     * cancel everything on it by passing a null token.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display stays awake while the ad plays without user input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        (adView = new H_2(this)).
                setBackgroundColor(Color.parseColor("#0b0e22"));
        adView.setUseController(false);
        setContentView(adView);
        Context curContext = this.getApplicationContext();
        AdEventHandler adEventHandler = new AdEventHandler(this);
        AdErrorHandler adErrorHandler = new AdErrorHandler(this);
        h_2 adListeners = new h_2(adErrorHandler, adEventHandler);
        this.adsLoader = new g_2(curContext,
                adListeners, new i_2(27));
        n0_2 dataSourceFactory = new n0_2(this);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        m_2 mediaSourceFactory = new m_2(dataSourceFactory, extractorsFactory);
        mediaSourceFactory.c = new AdsLoaderProvider(this, 8);
        mediaSourceFactory.d = adView;
        r_2 builder = new r_2(this);
        o_2 renderersFactory = new o_2(mediaSourceFactory, 0);
        Assertions.checkState(!builder.t);
        builder.d = renderersFactory;
        Assertions.checkState(!builder.t);
        builder.t = true;
        adPlayer = new G_2(builder);
        // The level 0.8 goes through Util.constrainValue with bounds 0 and 1. The player's g0
        // changes, and EVENT_VOLUME_CHANGED is sent to the r listeners, only when that level
        // differs from g0, so setting the same level again does nothing.
        float newVolume = Util.constrainValue(0.8f, 0.0f, 1.0f);
        adPlayer.V();
        if (adPlayer.g0 != newVolume) {
            adPlayer.g0 = newVolume;
            // The value passed on is the level scaled by H.f; for example, with H.f at 0.5 this
            // passes 0.4.
            adPlayer.L(adPlayer.H.f * newVolume, C.TRACK_TYPE_AUDIO, 2);
            v_2 volumeEvent = new v_2(newVolume);
            adPlayer.r.sendEvent(Player.EVENT_VOLUME_CHANGED, volumeEvent);
        }

        // The player is attached to the view, the ads loader and the PlayerEventHandler before
        // any media is queued, so they see every later state change.
        adView.setPlayer(adPlayer);
        adsLoader.c(adPlayer);
        adPlayer.r.add(new PlayerEventHandler(this));

        // Media item pointing at the bundled ad video
        Uri videoUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.ad);
        MediaItem.ClippingConfiguration.Builder clippingOptions =
                new MediaItem.ClippingConfiguration.Builder();
        List noKeys = Collections.emptyList();
        ImmutableList noEntries = ImmutableList.of();
        MediaItem.LiveConfiguration.Builder liveOptions = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        Uri blankUri = Uri.parse("");
        d1.k_2 blankConfigBuilder = new d1.k_2(8, false);
        blankConfigBuilder.h = blankUri;
        w_2 blankConfig = new w_2(blankConfigBuilder);
        D_2 localConfig = videoUri != null
                ? new D_2(videoUri, null, null, blankConfig, noKeys, noEntries, C.TIME_UNSET)
                : null;
        Q.G_2 mediaItem = new Q.G_2("", new A_2(clippingOptions), localConfig,
                new C_2(liveOptions), MediaMetadata.EMPTY, requestMetadata);

        // The one media item is wrapped in a list; each item is turned into a media source
        // through adPlayer.w.b.
        ImmutableList mediaItems = ImmutableList.of(mediaItem);
        adPlayer.V();
        ArrayList mediaSources = new ArrayList<>();
        for (int idx = 0; idx < mediaItems.size(); idx++) {
            mediaSources.add(adPlayer.w.b((Q.G_2) mediaItems.get(idx)));
        }
        adPlayer.V();
        adPlayer.y(
                adPlayer.o0);
        adPlayer.t();
        c0_2 newState;
        adPlayer.N++;
        ArrayList mediaSourceHolders = adPlayer.u;
        // Every existing holder is removed, walking from the end so earlier indices stay valid
        // while the list shrinks.
        if (!mediaSourceHolders.isEmpty()) {
            int removeCount = mediaSourceHolders.size();
            for (int idx = removeCount - 1; idx >= 0; idx--) {
                mediaSourceHolders.remove(idx);
            }
            // Rebuild the shuffle order without the removed entries
            V_2 shuffleOrder = adPlayer.R;
            int[] oldOrder = shuffleOrder.b;
            int[] newOrder = new int[oldOrder.length - removeCount];
            int removed = 0;
            for (int idx = 0; idx < oldOrder.length; idx++) {
                int value = oldOrder[idx];
                // Shuffle entries pointing at removed slots are dropped and the rest are shifted
                // down by removeCount; negative entries are kept as they are. Example: oldOrder
                // {1,0,3,2} with removeCount 2 drops 1 and 0, then maps 3 to 1 and 2 to 0, giving
                // {1,0}.
                if (value >= 0 && value < removeCount) {
                    removed++;
                } else {
                    int target = idx - removed;
                    if (value >= 0) {
                        value -= removeCount;
                    }
                    newOrder[target] = value;
                }
            }
            // The new order gets a fresh Random seeded from the old one, so its sequence still
            // derives from the original generator.
            long seed = shuffleOrder.a.nextLong();
            adPlayer.R = new V_2(newOrder, new Random(seed));
        }
        ArrayList holders = new ArrayList<>();
        for (int idx = 0; idx < mediaSources.size(); idx++) {
            a0_2 holder = new a0_2((f0.a_2) mediaSources.get(idx), adPlayer.v);
            holders.add(holder);
            // New holders are inserted from index 0 upward, so the ad sources sit at the front of
            // the list in their original order.
            mediaSourceHolders.add(idx, new F_2(holder.b, holder.a));
        }
        adPlayer.R = adPlayer.R.a(holders.size());
        h0_2 playlist = new h0_2(mediaSourceHolders, adPlayer.R);
        long startPosition = C.TIME_UNSET;
        // The playlist is used when p() is true or d is zero or more; otherwise u_2 is thrown and
        // setup stops.
        if (playlist.p() || -1 < playlist.d) {
            int startIndex = playlist.a(adPlayer.M);

            newState =
                    adPlayer.F(
                            adPlayer.o0,
                            playlist,
                            adPlayer.G(playlist, startIndex, C.TIME_UNSET));
            int state = newState.e;
            // When an index was found and the state is not idle, the state becomes ended if p() is
            // true or the index is past the end, and buffering otherwise. Example: one item, so d
            // is 1 and startIndex is 0, p() is false, which gives buffering.
            if (startIndex != -1 && state != Player.STATE_IDLE) {
                state = playlist.p() || startIndex >= playlist.d
                        ? Player.STATE_ENDED : Player.STATE_BUFFERING;
            }
            newState = newState.g(state);
            startPosition = Util.msToUs(C.TIME_UNSET);
            // Message 17 hands the holders, the shuffle order, the start index and the time value
            // to the handler at q.n; b() sends it.
            adPlayer.q.n.a(17, new I_2(holders, adPlayer.R, startIndex, startPosition)).b();
        } else {
            throw new u_2();
        }

        c0_2 oldState = adPlayer.o0;
        // positionDiscontinuity is true only when the first part of the state's b differs
        // between the old and new state and the old timeline a is not empty by p().
        boolean positionDiscontinuity = !oldState.b.a.equals(newState.b.a)
                && !adPlayer.o0.a.p();
        adPlayer.T(newState, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, positionDiscontinuity,
                Player.DISCONTINUITY_REASON_REMOVE, adPlayer.v(newState), -1, false);

        adPlayer.I();

        adPlayer.N(true);

        // AdTimeoutTask 0 runs after 8 seconds and task 1 after 75 seconds, unless closeAd or
        // onDestroy clears the handler first.
        handler.postDelayed(new AdTimeoutTask(this, 0), 8000L);
        handler.postDelayed(new AdTimeoutTask(this, 1), 75000L);
    }

    @Override
    public final void onDestroy() {
        // Pending timeouts are cancelled first so none can fire against a half-released player.
        handler.removeCallbacksAndMessages(null);
        if (adsLoader != null) {
            // The ads loader is detached from the player before the player is torn down.
            adsLoader.c(null);
        }
        G_2 player = this.adPlayer;
        if (player != null) {
            StringBuilder logLine =
                    new StringBuilder("Release ")
                            .append(Integer.toHexString(System.identityHashCode(player)))
                            .append(" [AndroidXMedia3/1.4.1] [")
                            .append(Util.DEVICE_DEBUG_INFO)
                            .append("] [");
            String registeredModules;
            // Q.H_2.b is read under the class lock, matching its guarded access elsewhere, before
            // it is appended to the release log line.
            synchronized (Q.H_2.class) {
                registeredModules = Q.H_2.b;
            }
            Log.i("ExoPlayerImpl", logLine.append(registeredModules).append("]").toString());
            player.V();
            AudioTrack audioTrack;
            // The AudioTrack held in V is released and cleared only when Util.SDK_INT is below 21.
            if (Util.SDK_INT < 21 && (audioTrack = player.V) != null) {
                audioTrack.release();
                player.V = null;
            }
            player.G.c();
            player.I.getClass();
            player.J.getClass();
            e_2 audioFocusManager = player.H;
            audioFocusManager.c = null;
            audioFocusManager.a();
            audioFocusManager.b(0);
            L_2 internalPlayer = player.q;
            boolean released;
            synchronized (internalPlayer) {
                // Under the internal player's lock, message 7 is sent and j0 is run only if F is
                // not yet set and the thread p is still alive. released then reports F, and is
                // true when nothing had to be done.
                if (!internalPlayer.F && internalPlayer.p.getThread().isAlive()) {
                    internalPlayer.n.e(7);
                    internalPlayer.j0(new o_2(internalPlayer, 1), internalPlayer.A);
                    released = internalPlayer.F;
                } else {
                    released = true;
                }
            }
            // If F was still false after the wait, EVENT_PLAYER_ERROR is sent to the listeners
            // before they are cleared.
            if (!released) {
                player.r.sendEvent(Player.EVENT_PLAYER_ERROR, new A0.h_2(18));
            }
            player.r.release();
            player.o.a.removeCallbacksAndMessages(null);
            j0.d_2 meter = player.z;
            Y.d_2 collector = player.x;
            CopyOnWriteArrayList meterListeners = ((j0.g_2) meter).b.h;
            // CopyOnWriteArrayList iterates over a snapshot, so removing matching entries inside
            // the loop does not disturb it. Entries tied to collector x are flagged through c and
            // dropped.
            for (j0.c entry : (CopyOnWriteArrayList<j0.c>) meterListeners) {
                if (entry.b == collector) {
                    entry.c = true;
                    meterListeners.remove(entry);
                }
            }
            c0_2 state = player.o0;
            // The state is reset in steps: a() runs when p is set, then g(STATE_IDLE), then b with
            // its own b; q is copied from s and r is zeroed.
            if (state.p) {
                player.o0 = state.a();
            }
            c0_2 idleState = player.o0.g(Player.STATE_IDLE);
            player.o0 = idleState;
            c0_2 resetState = idleState.b(idleState.b);
            player.o0 = resetState;
            resetState.q = resetState.s;
            player.o0.r = 0L;
            T.u_2 collectorHandler = collector.n;
            Assertions.checkStateNotNull(collectorHandler);
            collectorHandler.c(new ShutdownTask(collector, 5));
            i0.o_2 trackSelector = (i0.o_2) player.n;
            synchronized (trackSelector.c) {
                // When Util.SDK_INT is 32 or more, the spatializer listener is removed and its
                // handler is cleared. Fields c and d are nulled so a second pass skips this block.
                if (Util.SDK_INT >= 32) {
                    e1.b_2 spatializerHolder = trackSelector.h;
                    if (spatializerHolder != null) {
                        j_2 stateListener = spatializerHolder.d;
                        if (stateListener != null && spatializerHolder.c != null) {
                            spatializerHolder.b
                                    .removeOnSpatializerStateChangedListener(stateListener);
                            spatializerHolder.c.removeCallbacksAndMessages(null);
                            spatializerHolder.c = null;
                            spatializerHolder.d = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            player.K();
            // The held Surface is released and the field cleared so it is not released twice.
            Surface surface = player.X_3;
            if (surface != null) {
                surface.release();
                player.X_3 = null;
            }
            player.i0 = CueGroup.EMPTY_TIME_ZERO;
            // Nulling adPlayer makes a repeated onDestroy skip the whole player block.
            adPlayer = null;
        }
        if (adsLoader != null) {
            // When the ads loader still holds a player in l, J(d) is called on it, l is
            // cleared and b() runs. Every entry in maps f and e then gets W() before the map is
            // emptied.
            G_2 player2 = this.adsLoader.l;
            if (player2 != null) {
                player2.J(adsLoader.d);
                adsLoader.l = null;
                adsLoader.b();
            }
            adsLoader.j = null;
            HashMap values = adsLoader.f;
            Iterator iterator = values.values().iterator();
            while (iterator.hasNext()) {
                ((b0.e_2) iterator.next()).W();
            }
            values.clear();
            HashMap values2 = adsLoader.e;
            Iterator iterator2 = values2.values().iterator();
            while (iterator2.hasNext()) {
                ((b0.e_2) iterator2.next()).W();
            }
            values2.clear();
            adsLoader = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The ad closes when BACK is released. The back press then stops there, while its
        // key-down still reaches the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            closeAd();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void closeAd() {
        // adFinished makes repeated calls from the back key and the timeouts finish the activity
        // only once.
        if (adFinished) {
            return;
        }
        adFinished = true;
        handler.removeCallbacksAndMessages(null);
        finish();
        // Passing 0 for both animations closes the ad with no exit transition.
        overridePendingTransition(0, 0);
    }
}
