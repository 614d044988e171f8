/*
 * Stand-in: media3 1.4.1's player-error event lambda, R8-renamed: the release timed out.
 */
package A0;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class h_2 implements ListenerSet.Event<Player.Listener> {
    public final int b;

    public h_2(int kind) { this.b = kind; }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onPlayerError(new PlaybackException(
                "Player release timed out", null, PlaybackException.ERROR_CODE_TIMEOUT));
    }
}
