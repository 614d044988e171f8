/*
 * Stand-in: media3 1.4.1's volume-changed event lambda, R8-renamed.
 */
package X;

import T.m_2;

import androidx.media3.common.Player;

public final class v_2 implements m_2 {
    public final float a;

    public v_2(float volume) { this.a = volume; }

    @Override
    public void a(Object listener) { ((Player.Listener) listener).onVolumeChanged(a); }
}
