/*
 * Stand-in: media3 1.4.1's Util, R8-renamed: SDK level, device info, clamping and time units.
 */
package T;

import android.os.Build;

public final class y_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    public static float g(float value, float min, float max) { return Math.max(min, Math.min(value, max)); }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long G(long ms) { return ms == -9223372036854775807L ? ms : ms * 1000; }
}
