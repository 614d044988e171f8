/*
 * Stand-in: the IMA extension's ImaUtil.Configuration, R8-renamed: the ad error and event
 * listeners.
 */
package b0;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class h_2 {
    public final AdErrorEvent.AdErrorListener a;
    public final AdEvent.AdEventListener b;

    public h_2(AdErrorEvent.AdErrorListener errors, AdEvent.AdEventListener events) { this.a = errors; this.b = events; }
}
