/*
 * Relays ad events to the held AdActivity: STARTED sets its ready flag, which AdTimeoutTask with
 * action 0 checks, and ALL_ADS_COMPLETED or SKIPPED closes the ad.
 */
package app.buzzer;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import org.solrono.triviakitv.AdActivity;

public final class AdEventHandler implements AdEvent.AdEventListener {
    public final AdActivity activity;
    public AdEventHandler(AdActivity activity) { this.activity = activity; }

    @Override
    public final void onAdEvent(AdEvent e) {
        AdActivity a = this.activity;
        AdEvent.AdEventType t = e.getType();
        if (t == AdEvent.AdEventType.STARTED) a.adStarted = true;
        if (t == AdEvent.AdEventType.ALL_ADS_COMPLETED || t == AdEvent.AdEventType.SKIPPED) a.closeAd();
    }
}
