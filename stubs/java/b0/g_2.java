/*
 * Stand-in: the IMA extension's ImaAdsLoader, R8-renamed. It keeps its configuration and player and
 * requests no ads: the ad service is not rebuilt.
 */
package b0;

import X.G_2;

import X1.i_2;

import android.content.Context;

import androidx.media3.common.Player;

import java.util.HashMap;

public final class g_2 {
    public final h_2 a;
    public final Player.Listener d = new Player.Listener() {};
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public e_2 j;
    public G_2 l;

    public g_2(Context context, h_2 configuration, i_2 imaFactory) { this.a = configuration; }

    public void c(G_2 player) { this.l = player; }

    /** With no player, no ad tag loader is current. */
    public void b() {
        if (l == null) j = null;
    }
}
