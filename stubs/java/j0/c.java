/*
 * Stand-in: media3 1.4.1's bandwidth event listener entry, R8-renamed: a listener and its released
 * flag.
 */
package j0;

public final class c {
    public final Object b;
    public boolean c;

    public c(Object listener) { this.b = listener; }
}
