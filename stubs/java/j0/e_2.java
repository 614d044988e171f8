/*
 * Stand-in: media3 1.4.1's BandwidthMeter.EventListener.EventDispatcher, R8-renamed.
 */
package j0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class e_2 {
    public final CopyOnWriteArrayList h = new CopyOnWriteArrayList();
}
