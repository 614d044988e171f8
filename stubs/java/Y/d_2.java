/*
 * Stand-in: media3 1.4.1's DefaultAnalyticsCollector, R8-renamed: its handler and its listeners.
 */
package Y;

import T.u_2;

import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

public final class d_2 {
    public final u_2 n;
    public final ListenerSet<Object> k =
            new ListenerSet<>(Looper.myLooper(), Clock.DEFAULT, (l, f) -> {});

    public d_2(u_2 handler) { this.n = handler; }
}
