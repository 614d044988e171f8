/*
 * Stand-in: media3 1.4.1's MediaItem.LocalConfiguration, R8-renamed: the uri and the ads
 * configuration.
 */
package Q;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class D_2 {
    public final Uri a;
    public final w_2 d;

    public D_2(Uri uri, String mimeType, Object drm, w_2 ads, List streamKeys, ImmutableList subtitles, long imageDurationMs) {
        this.a = uri; this.d = ads;
    }
}
