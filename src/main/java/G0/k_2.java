/*
 * The ads-loader provider that AdActivity gives its media source factory: for an item's ads
 * configuration it hands back the activity's sessionManager.
 */
package G0;

import java.util.function.Function;

import org.solrono.triviakitv.AdActivity;

public final class k_2 implements Function<Object, Object> {
    public final AdActivity a;

    public k_2(AdActivity activity, int kind) {
        this.a = activity;
    }

    @Override
    public final Object apply(Object adsConfiguration) {
        return this.a.sessionManager;
    }
}
