/*
 * Stand-in: media3 1.4.1's DefaultMediaSourceFactory, R8-renamed: an item with an ads configuration
 * gets its ads loader from the provider c.
 */
package f0;

import Q.w_2;

import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.gms.internal.atv_ads_framework.n0_2;

import java.util.function.Function;

public final class m_2 {
    public Function c;
    public Object d;

    public m_2(n0_2 dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {}

    public a_2 b(Q.G_2 item) {
        w_2 ads = item.b == null ? null : item.b.d;
        return new a_2(item, ads == null ? null : c.apply(ads));
    }
}
