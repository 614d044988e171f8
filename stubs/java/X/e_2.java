/*
 * Stand-in: media3 1.4.1's AudioFocusManager, R8-renamed. It asks the device for no focus, so there
 * is none to abandon.
 */
package X;

public final class e_2 {
    public Object c;
    public float f = 1f;
    public int d;

    public void a() {}

    public void b(int focusState) { d = focusState; }
}
