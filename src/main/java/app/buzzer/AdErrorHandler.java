/*
 * Closes the held AdActivity's ad on every ad error event, whatever the error's type or code.
 */
package app.buzzer;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import org.solrono.triviakitv.AdActivity;

public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {
    public final AdActivity activity;
    public AdErrorHandler(AdActivity activity) { this.activity = activity; }

    @Override
    public final void onAdError(AdErrorEvent e) {
        this.activity.closeAd();
    }
}
