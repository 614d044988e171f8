/*
 * Stand-in: media3 1.4.1's ExoPlayer.Builder, R8-renamed: the media source factory supplier and the
 * built flag.
 */
package X;

import android.content.Context;

import java.util.function.Supplier;

public final class r_2 {
    public Supplier d;
    public boolean t;

    public r_2(Context context) {}
}
