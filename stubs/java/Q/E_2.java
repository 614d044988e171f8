/*
 * Stand-in: media3 1.4.1's MediaItem.RequestMetadata, R8-renamed.
 */
package Q;

public final class E_2 {
    public static final E_2 a = new E_2();
}
