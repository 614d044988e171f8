/*
 * Stand-in: media3 1.4.1's AudioBecomingNoisyManager, R8-renamed. It registers no receiver, so
 * disabling it leaves nothing to undo.
 */
package X;

public final class b_2 {
    public boolean a;

    public void c() { a = false; }
}
