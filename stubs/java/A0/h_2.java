/*
 * Stand-in: media3 1.4.1's player-error event lambda, R8-renamed: the release timed out.
 */
package A0;

import T.m_2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class h_2 implements m_2 {
    public final int b;

    public h_2(int kind) { this.b = kind; }

    @Override
    public void a(Object listener) {
        ((Player.Listener) listener).onPlayerError(new PlaybackException(
                "Player release timed out", null, PlaybackException.ERROR_CODE_TIMEOUT));
    }
}
