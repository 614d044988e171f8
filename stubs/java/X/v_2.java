/*
 * Stand-in: media3 1.4.1's volume-changed event lambda, R8-renamed.
 */
package X;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class v_2 implements ListenerSet.Event<Player.Listener> {
    public final float a;

    public v_2(float volume) { this.a = volume; }

    @Override
    public void invoke(Player.Listener listener) { listener.onVolumeChanged(a); }
}
