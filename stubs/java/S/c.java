/*
 * Stand-in: media3 1.4.1's CueGroup, R8-renamed.
 */
package S;

public final class c {
    public static final c b = new c();
}
