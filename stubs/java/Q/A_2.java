/*
 * Stand-in: media3 1.4.1's MediaItem.ClippingProperties, R8-renamed.
 */
package Q;

import androidx.media3.common.MediaItem;

public final class A_2 {
    public A_2(MediaItem.ClippingConfiguration.Builder builder) {}
}
