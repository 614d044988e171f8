/*
 * Stand-in: media3 1.4.1's PlaylistTimeline, R8-renamed: one window a holder.
 */
package X;

import f0.V_2;

import java.util.ArrayList;
import java.util.List;

public final class h0_2 {
    public final List c;
    public final V_2 f;
    public final int d;

    public h0_2(List holders, V_2 shuffleOrder) {
        this.c = new ArrayList(holders); this.f = shuffleOrder; this.d = c.size();
    }

    public boolean p() { return d == 0; }

    public int a(boolean shuffled) { return d == 0 ? -1 : shuffled ? f.b[0] : 0; }
}
