/*
 * Stand-in: media3 1.4.1's MediaItem.LiveConfiguration, R8-renamed.
 */
package Q;

import androidx.media3.common.MediaItem;

public final class C_2 {
    public C_2(MediaItem.LiveConfiguration.Builder builder) {}
}
