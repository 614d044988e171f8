/*
 * Stand-in: media3 1.4.1's MediaMetadata, R8-renamed.
 */
package Q;

public final class J_2 {
    public static final J_2 y = new J_2();
}
