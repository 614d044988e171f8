/*
 * Stand-in: media3 1.4.1's PlaybackInfo, R8-renamed: timeline, period, state and positions; copies
 * change one thing.
 */
package X;

public final class c0_2 {
    public final h0_2 a;
    public final F_2 b;
    public final int e;
    public final boolean p;
    public final long s;
    public long q;
    public long r;

    public c0_2(h0_2 timeline, F_2 period, int state, boolean sleeping, long positionUs) {
        this.a = timeline; this.b = period; this.e = state; this.p = sleeping; this.s = positionUs; this.q = positionUs;
    }

    /**
     * Unlike media3's PlaybackInfo, no copy here can change timeline or position.
     */
    private c0_2 c(F_2 period, int state, boolean sleeping) {
        c0_2 copy = new c0_2(a, period, state, sleeping, s);
        copy.q = q; copy.r = r;
        return copy;
    }

    public c0_2 g(int state) { return c(b, state, p); }

    public c0_2 a() { return c(b, e, false); }

    public c0_2 b(F_2 period) { return c(period, e, p); }
}
