/*
 * Stand-in: media3 1.4.1's player-error event lambda, R8-renamed: the release timed out.
 */
package A0;

import Q.O_2;
import Q.T_2;

import T.m_2;

public final class h_2 implements m_2 {
    public final int b;

    public h_2(int kind) { this.b = kind; }

    @Override
    public void a(Object listener) { ((T_2) listener).E(new O_2("Player release timed out")); }
}
