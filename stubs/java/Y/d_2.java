/*
 * Stand-in: media3 1.4.1's DefaultAnalyticsCollector, R8-renamed: its handler and its listeners.
 */
package Y;

import T.n_2;
import T.u_2;

public final class d_2 {
    public final u_2 n;
    public final n_2 k = new n_2();

    public d_2(u_2 handler) { this.n = handler; }
}
