/*
 * Stand-in: media3 1.4.1's DefaultTrackSelector, R8-renamed: its lock, listener and bandwidth
 * meter. It wraps no spatializer, so h stays null.
 */
package i0;

public final class o_2 {
    public final Object c = new Object();
    public e1.b_2 h;
    public Object a;
    public Object b;

    public o_2(Object listener, Object bandwidthMeter) { this.a = listener; this.b = bandwidthMeter; }
}
