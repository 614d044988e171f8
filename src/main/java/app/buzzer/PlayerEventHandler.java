/*
 * Closes the held AdActivity's ad from two player listener callbacks: on every player error, and
 * when the playback state becomes STATE_ENDED; other states are ignored.
 */
package app.buzzer;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import org.solrono.triviakitv.AdActivity;

public final class PlayerEventHandler implements Player.Listener {
    public final AdActivity activity;
    public PlayerEventHandler(AdActivity activity) { this.activity = activity; }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.activity.closeAd();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            this.activity.closeAd();
        }
    }
}
