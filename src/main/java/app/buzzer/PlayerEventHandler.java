/*
 * Closes the held AdActivity's ad from two T_2 callbacks: on every call to E, and on calls to x
 * whose code is exactly 4; other codes are ignored.
 */
package app.buzzer;

import Q.O_2;
import Q.T_2;

import org.solrono.triviakitv.AdActivity;

public final class PlayerEventHandler implements T_2 {
    public final AdActivity activity;
    public PlayerEventHandler(AdActivity activity) { this.activity = activity; }

    @Override
    public final void E(O_2 error) {
        this.activity.closeAd();
    }

    @Override
    public final void x(int code) {
        if (code == 4) {
            this.activity.closeAd();
        }
    }
}
