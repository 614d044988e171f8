/*
 * Stand-in: media3 1.4.1's DefaultBandwidthMeter, R8-renamed: it measures nothing and keeps its
 * event listeners.
 */
package j0;

public final class g_2 implements d_2 {
    public final e_2 b = new e_2();
}
