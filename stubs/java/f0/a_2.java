/*
 * Stand-in: media3 1.4.1's media source, R8-renamed: a media item and the ads loader wrapped around
 * it, if any.
 */
package f0;

public final class a_2 {
    public final Q.G_2 a;
    public final Object b;

    public a_2(Q.G_2 item, Object adsLoader) { this.a = item; this.b = adsLoader; }
}
