/*
 * Stand-in: media3 1.4.1's MediaSourceListUpdateMessage, R8-renamed.
 */
package X;

import f0.V_2;

import java.util.ArrayList;

public final class I_2 {
    public I_2(ArrayList holders, V_2 shuffleOrder, int windowIndex, long positionUs) {}
}
