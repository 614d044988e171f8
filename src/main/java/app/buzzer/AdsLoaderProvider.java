/*
 * The ads-loader provider that AdActivity gives its media source factory: for an item's ads
 * configuration it hands back the activity's adsLoader.
 */
package app.buzzer;

import java.util.function.Function;

import org.solrono.triviakitv.AdActivity;

public final class AdsLoaderProvider implements Function<Object, Object> {
    public final AdActivity activity;

    public AdsLoaderProvider(AdActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object adsConfiguration) {
        return this.activity.adsLoader;
    }
}
