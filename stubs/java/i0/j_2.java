/*
 * Stand-in: media3 1.4.1's spatializer state listener, R8-renamed.
 */
package i0;

import android.media.Spatializer;

public interface j_2 extends Spatializer.OnSpatializerStateChangedListener {}
