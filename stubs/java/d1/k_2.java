/*
 * Stand-in: media3 1.4.1's MediaItem.AdsConfiguration.Builder, R8-renamed: the ad tag uri.
 */
package d1;

import android.net.Uri;

public final class k_2 {
    public Uri h;

    public k_2(int kind, boolean flag) {}
}
