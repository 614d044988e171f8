/*
 * Stand-in: media3 1.4.1's PlaybackException, R8-renamed.
 */
package Q;

public class O_2 extends Exception {
    public O_2(String message) { super(message); }
}
