/*
 * Stand-in: media3 1.4.1's spatializer wrapper, R8-renamed: spatializer, handler and listener.
 */
package e1;

import android.media.Spatializer;
import android.os.Handler;

import i0.j_2;

public final class b_2 {
    public Spatializer b;
    public Handler c;
    public j_2 d;
}
