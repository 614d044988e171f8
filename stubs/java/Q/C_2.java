/*
 * Stand-in: media3 1.4.1's MediaItem.LiveConfiguration, R8-renamed.
 */
package Q;

public final class C_2 {
    public C_2(B_2 builder) {}
}
