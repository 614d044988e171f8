/*
 * Stand-in: the media data source factory that AdActivity builds, R8-renamed.
 */
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

public final class n0_2 {
    public n0_2(Context context) {}
}
