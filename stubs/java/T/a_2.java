/*
 * Stand-in: media3 1.4.1's Assertions and Log, R8-renamed.
 */
package T;

import android.util.Log;

public final class a_2 {
    public static void i(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static Object j(Object reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static void q(String tag, String message) { Log.i(tag, message); }
}
