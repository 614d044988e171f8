/*
 * Stand-in: media3 1.4.1's MediaItem.ClippingProperties, R8-renamed.
 */
package Q;

public final class A_2 {
    public A_2(y_2 builder) {}
}
