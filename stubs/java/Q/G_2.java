/*
 * Stand-in: media3 1.4.1's MediaItem, R8-renamed: it keeps its local configuration.
 */
package Q;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

public final class G_2 {
    public final D_2 b;

    public G_2(String mediaId, A_2 clipping, D_2 local, C_2 live, MediaMetadata metadata,
            MediaItem.RequestMetadata requestMetadata) {
        this.b = local;
    }
}
