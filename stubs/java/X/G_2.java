/*
 * Stand-in: media3 1.4.1's ExoPlayer implementation, R8-renamed. It keeps the playlist, shuffle
 * order, playback state and listeners that AdActivity drives and hands messages to its playback
 * thread, but decodes, renders and plays nothing.
 */
package X;

import T.u_2;

import Y.d_2;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import f0.V_2;
import f0.m_2;

import i0.o_2;

import j0.g_2;

import java.util.ArrayList;
import java.util.Random;

public final class G_2 {
    public final ListenerSet<Player.Listener> r =
            new ListenerSet<>(Looper.myLooper(), Clock.DEFAULT, (l, f) -> {});
    public final m_2 w;
    public final L_2 q;
    public final u_2 o;
    public final ArrayList u = new ArrayList();
    public V_2 R = new V_2(new int[0], new Random());
    public final boolean v = true;
    public boolean M;
    public boolean l;
    public int N;
    public c0_2 o0;
    public float g0 = 1f;
    public final e_2 H = new e_2();
    public final b_2 G = new b_2();
    public final Object I = new Object();
    public final Object J = new Object();
    public final d_2 x;
    public final j0.d_2 z;
    public final o_2 n;
    public AudioTrack V;
    public Surface X_3;
    public CueGroup i0 = CueGroup.EMPTY_TIME_ZERO;

    public G_2(r_2 builder) {
        this.w = (m_2) builder.d.get();
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        this.q = new L_2(thread.getLooper());
        this.o = new u_2(new Handler(Looper.myLooper()));
        this.o0 = new c0_2(new h0_2(u, R), new F_2(new Object(), 0L), 1, false, 0L);
        this.x = new d_2(o);
        g_2 meter = new g_2();
        meter.b.h.add(new j0.c(x));
        this.z = meter;
        this.n = new o_2(q, meter);
        H.c = this;
    }

    /** The player is used on the thread that built it. */
    public void V() { Assertions.checkState(Looper.myLooper() == o.a.getLooper()); }

    public void L(float value, int trackType, int what) { q.n.a(what, value).b(); }

    public int y(c0_2 info) { return info.a.p() ? 0 : info.a.a(M); }

    public long t() { return o0.s / 1000; }

    public long v(c0_2 info) { return info.s; }

    /** The period at a window of the timeline, with the position asked for. */
    public F_2 G(h0_2 timeline, int window, long positionMs) {
        return new F_2(timeline.p() ? new Object() : ((F_2) timeline.c.get(window)).a, positionMs);
    }

    public c0_2 F(c0_2 info, h0_2 timeline, F_2 period) {
        return new c0_2(timeline, period, info.e, info.p, Math.max(0L, Util.msToUs((Long) period.b)));
    }

    public void T(c0_2 info, int timelineReason, boolean discontinuity, int discontinuityReason, long discontinuityUs, int oldWindow, boolean repeat) {
        int old = o0.e;
        o0 = info;
        if (old != info.e) {
            r.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, l -> l.onPlaybackStateChanged(info.e));
        }
    }

    /** Prepares: buffering with media, ended without. */
    public void I() {
        if (o0.e != Player.STATE_IDLE) return;
        q.n.e(0);
        T(o0.g(o0.a.p() ? Player.STATE_ENDED : Player.STATE_BUFFERING),
                Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, false,
                Player.DISCONTINUITY_REASON_INTERNAL, o0.s, -1, false);
    }

    public void N(boolean playWhenReady) {
        l = playWhenReady;
        q.n.a(1, playWhenReady).b();
    }

    public void J(Player.Listener listener) { r.remove(listener); }

    /** It adds no surface callbacks, so there are none to remove. */
    public void K() {}
}
