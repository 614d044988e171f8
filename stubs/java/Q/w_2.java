/*
 * Stand-in: media3 1.4.1's MediaItem.AdsConfiguration, R8-renamed: its ad tag uri.
 */
package Q;

import android.net.Uri;

public final class w_2 {
    public final Uri a;

    public w_2(d1.k_2 builder) { this.a = builder.h; }
}
